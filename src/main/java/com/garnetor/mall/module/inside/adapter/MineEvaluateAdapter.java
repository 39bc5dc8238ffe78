/*
 * Binds each evaluation row: comment text and time, the commenter's avatar loaded with Glide, and
 * the nickname passed through CommonUtils.nikeNameIphertext before display.
 */
package com.garnetor.mall.module.inside.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.entity.MineEvaluateBean;
import com.garnetor.mall.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MineEvaluateAdapter extends BaseQuickAdapter<MineEvaluateBean.CommentContentBean.RowsBean, BaseViewHolder> {

    public MineEvaluateAdapter() {
        // Starts with an empty mutable list so rows can be added or replaced later.
        super(R.layout.item_mine_evaluate, new ArrayList<>());
    }

    /**
     * Delegates unchanged to the base class and returns its result.
     */
    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineEvaluateBean.CommentContentBean.RowsBean item) {
        CircleImageView imgUserHeaderPic = helper.getView(R.id.img_ip_user_head_pic);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvUserEvaluateContent = helper.getView(R.id.tv_evaluate_content);
        TextView tvUserEvaluateDate = helper.getView(R.id.tv_evaluate_date);

        tvUserEvaluateContent.setText(item.getContent());
        tvUserEvaluateDate.setText(item.getCommentTime());
        imgUserHeaderPic.setScaleType(ImageView.ScaleType.CENTER_CROP); //将图片显示的中间并且填充控件
        // Glide is tied to the adapter's context, and the load is aimed at this row's avatar view.
        Glide.with(mContext).load(item.getAvatarImg()).into(imgUserHeaderPic);
        tvUserName.setText(CommonUtils.nikeNameIphertext(item.getNickName()));
    }
}
