/*
 * Backs a list of pre-sale items whose checked state lives on each PreSaleAdapterDataBean rather
 * than in the row views. setChecked and setCheckedChanged change those flags and then redraw the
 * whole list. convert reads the flag back each time a row is bound, so a reused row shows the
 * right checkbox, and it also shows a duration badge formatted by change.
 */
package com.garnetor.mall.module.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.PreSaleAdapterDataBean;

import java.util.ArrayList;

public class PreSaleDetailsAdapter extends BaseQuickAdapter<PreSaleAdapterDataBean, BaseViewHolder> {

    /**
     * Starts from an empty mutable list so data can be added later through the base adapter.
     */
    public PreSaleDetailsAdapter() {
        super(R.layout.item_pre_sales_details, new ArrayList<>());
    }

    /**
     * 设置全部选中/取消，无动画刷新
     *
     * @param flag 是否选中
     */
    public void setChecked(boolean flag) {
        // An empty list is left alone with no redraw.
        if (getData() != null && getData().size() > 0) {
            for (PreSaleAdapterDataBean dataBean : getData()) {
                dataBean.setChecked(flag);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 切换指定位置（从1开始计数）的选中状态
     *
     * @param position 位置
     */
    public void setCheckedChanged(int position) {
        if (getData() != null && getData().size() > 0) {
            // The counter goes up before the compare, so position 2 toggles the second bean; a
            // position below 1 or past the end toggles nothing but still redraws.
            int index = 0;
            for (PreSaleAdapterDataBean dataBean : getData()) {
                index += 1;
                if (index == position) {
                    dataBean.setChecked(!dataBean.isChecked());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleAdapterDataBean item) {
        ImageView imgGoods = helper.getView(R.id.img_pre_sale_goods);
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        RelativeLayout rlVideoFlag = helper.getView(R.id.rl_video_flag);
        ImageView imgVideoFlag = helper.getView(R.id.img_video_flag);
        TextView tvDuring = helper.getView(R.id.tv_video_duration);
        // Only the exact string "0" hides the badge; any other value, including null or
        // non-digits, reaches parseInt and throws NumberFormatException.
        if ("0".equals(item.getVideoDuring())) {
            rlVideoFlag.setVisibility(View.GONE);
        } else {
            rlVideoFlag.setVisibility(View.VISIBLE);
            tvDuring.setText(change(Integer.parseInt(item.getVideoDuring())));
        }
        imgGoods.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .load(item.getShowSourceUrl())
                .into(imgGoods);
        cbCheck.setChecked(item.isChecked());
        // The checkbox click is reported through the adapter's child-click listener and the bean
        // is not changed here, so the next bind resets the box unless a caller updates the bean.
        helper.addOnClickListener(R.id.cb_check);
    }

    /**
     * 将秒数转换为"分:秒"格式（超过一小时时只取不足一小时的部分）
     *
     * @param second 秒数
     * @return 分:秒
     */
    public String change(int second) {
        int h = 0;
        int d = 0;
        int s = 0;
        // Example: 3725 gives temp 125, minutes 2 and seconds 5, returned as "2:5"; seconds are
        // not zero-padded, and exactly 3600 takes the else branch and gives "60:0".
        int temp = second % 3600;
        if (second > 3600) {
            h = second / 3600;
            if (temp != 0) {
                if (temp > 60) {
                    d = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                } else {
                    s = temp;
                }
            }
        } else {
            d = second / 60;
            if (second % 60 != 0) {
                s = second % 60;
            }
        }
        return d + ":" + s;
    }
}
