/*
 * Lists the user's coupons in two modes fixed at construction: plain browsing with a use-now
 * button, or a selection mode with a check image per row. In selection mode setChoosedCoupon moves
 * a coupon to the front and flags it, and getChoosedCoupon returns the first flagged coupon in
 * list order. convert reads the item's status through CouponStatusEnum to choose the badge, the
 * background and whether actions are shown, and formats amounts with DecimalFormat.
 */
package com.garnetor.mall.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.CouponStatusEnum;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MineCouponAdapter extends BaseQuickAdapter<MineCouponBean, BaseViewHolder> {

    /**
     * True turns on selection mode: check images shown, use-now button and designated-goods label
     * hidden.
     */
    private final boolean isShowRadio;

    public MineCouponAdapter(boolean isShowRadio) {
        super(R.layout.item_mine_coupon, new ArrayList());
        this.isShowRadio = isShowRadio;
    }

    //将选中的优惠券移到列表首位并置为选中
    public void setChoosedCoupon(MineCouponBean coupon) {
        // Matching is by identity, so only the same object already in the list is moved; an equal
        // copy leaves the list unchanged. For a list [A, B, C] and coupon C, C is removed and put
        // at index 0, giving [C, A, B] with C flagged; other items' flags are not changed here.
        // The list is refreshed whenever it is not empty.
        if (!EmptyUtils.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                if (coupon == getData().get(i)) {
                    getData().remove(i);
                    getData().add(0, coupon);
                    getData().get(0).setChoose(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    public MineCouponBean getChoosedCoupon() {
        // Returns the first item whose choose flag is set, or null when the list is empty or
        // nothing is flagged.
        if (!EmptyUtils.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).isChoose()) {
                    return getData().get(i);
                }
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCouponBean item) {
        helper.addOnClickListener(R.id.tv_use_at_onece);
        helper.addOnClickListener(R.id.img_check);
        TextView tv_use_at_onece = helper.getView(R.id.tv_use_at_onece);
        ImageView img_coupon_status = helper.getView(R.id.img_coupon_status);
        LinearLayout ll_coupon_status = helper.getView(R.id.ll_coupon_status);
        TextView tv_coupon_size = helper.getView(R.id.tv_coupon_size);
        TextView tv_full_amount_used = helper.getView(R.id.tv_full_amount_used);
        TextView tv_is_all_goods_use = helper.getView(R.id.tv_is_all_goods_use);
        TextView tv_coupon_name = helper.getView(R.id.tv_coupon_name);
        TextView tv_coupon_remark = helper.getView(R.id.tv_coupon_remark);
        TextView tv_coupon_expried_date = helper.getView(R.id.tv_coupon_expried_date);
        ImageView img_check = helper.getView(R.id.img_check);

        if (isShowRadio) {
            tv_use_at_onece.setVisibility(View.GONE);
            img_check.setVisibility(View.VISIBLE);
            img_check.setImageResource(item.isChoose() ? R.mipmap.ic_checked : R.mipmap.ic_unchecked);
        } else {
            img_check.setVisibility(View.GONE);
            // Use-now appears only when the status matches UNUSED and the use time is above zero;
            // every other case hides it.
            if (CouponStatusEnum.UNUSED.getStatus().equals(item.getCouponStatus()) && item.getUseTime() > 0) {
                tv_use_at_onece.setVisibility(View.VISIBLE);
            } else {
                tv_use_at_onece.setVisibility(View.GONE);
            }
        }

        // A zero resource from getStatusImg means there is no badge for that status, so the image
        // is hidden rather than set to 0.
        if (CouponStatusEnum.getStatusImg(item.getCouponStatus()) != 0) {
            img_coupon_status.setVisibility(View.VISIBLE);
            img_coupon_status.setImageResource(CouponStatusEnum.getStatusImg(item.getCouponStatus()));
        } else {
            img_coupon_status.setVisibility(View.GONE);
        }
        // The background is set only for a non-zero resource; otherwise the row keeps whatever
        // background its view already has.
        if (CouponStatusEnum.getllBg(item.getCouponStatus()) != 0) {
            ll_coupon_status.setBackgroundResource(CouponStatusEnum.getllBg(item.getCouponStatus()));
        }


        tv_coupon_name.setText(item.getCouponName());
        // This pattern keeps at most two decimal places and drops trailing zeros: 10.50 gives
        // "10.5" and 20.0 gives "20".
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        tv_coupon_size.setText(decimalFormat.format(item.getDiscountedPrice()));
        tv_full_amount_used.setText(String.format("满%s元可用", decimalFormat.format(item.getSinglePrice())));
        // The designated-goods label shows only outside selection mode, greyed out for EXPIRED
        // coupons and in the main colour otherwise.
        if ("designated".equals(item.getGoodsRange()) && !isShowRadio) {
            tv_is_all_goods_use.setTextColor(CouponStatusEnum.EXPIRED.getStatus().equals(item.getCouponStatus()) ?
                    mContext.getResources().getColor(R.color.colorc4c4c4) :
                    mContext.getResources().getColor(R.color.colormain)
            );
            tv_is_all_goods_use.setVisibility(View.VISIBLE);
        } else {
            tv_is_all_goods_use.setVisibility(View.GONE);
        }
        tv_coupon_remark.setText(item.getUseRemark());
        // The validity period is the start and end times joined as they are, with no date
        // formatting.
        tv_coupon_expried_date.setText(item.getStartTime() + "至" + item.getEndTime());

    }

}
