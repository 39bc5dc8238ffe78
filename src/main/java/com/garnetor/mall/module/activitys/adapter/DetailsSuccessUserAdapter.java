/*
 * Fills each item_group_success_user row with the user's avatar and a nickname passed through
 * CommonUtils.nikeNameIphertext. It also adds a "succeeded some time ago" label whose wording
 * depends on whether the adapter was built for group buying or bargaining.
 */
package com.garnetor.mall.module.activitys.adapter;

import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.utils.CommonUtils;

import java.util.ArrayList;

public class DetailsSuccessUserAdapter extends BaseQuickAdapter<GoodsDetailsBean.JoinSuccessListBean, BaseViewHolder> {

    /**
     * Set once in the constructor: true picks the 拼团 wording and false the 砍价 wording for every
     * row.
     */
    private final boolean isGroup;

    public DetailsSuccessUserAdapter(boolean isGroup) {
        super(R.layout.item_group_success_user, new ArrayList<GoodsDetailsBean.JoinSuccessListBean>());
        this.isGroup = isGroup;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.JoinSuccessListBean item) {
        YLCircleImageView imgGroupUserHeadPic = helper.getView(R.id.img_group_user_head_pic);
        TextView tvGroupUserName = helper.getView(R.id.tv_group_user_name);
        TextView tvGroupSuccessTime = helper.getView(R.id.tv_group_success_time);
        RequestOptions options = RequestOptions
                .placeholderOf(R.drawable.morenhead)
                .error(R.drawable.morenhead);
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(imgGroupUserHeadPic);
        tvGroupUserName.setText(CommonUtils.nikeNameIphertext(item.getNickName()));

        // getSuccessTimeAgo is read as minutes. 400 gives 400 / 60 above 5 and the fixed 6-hour
        // text. 120 gives 2 and "2小时前…". 0 gives the 1-minute text, 30 gives "30分钟前…", and a
        // negative value falls to the last branch and shows just "1".
        if ((item.getSuccessTimeAgo() / 60) > 5) {
            //>5小时
            tvGroupSuccessTime.setText(isGroup ? "6小时前拼团成功" : "6小时前砍价成功");
        } else if ((item.getSuccessTimeAgo() / 60) >= 1 && (item.getSuccessTimeAgo() / 60) <= 5) {
            //1-5小时前
            tvGroupSuccessTime.setText((item.getSuccessTimeAgo() / 60) + (isGroup ? "小时前拼团成功" : "小时前砍价成功"));
        } else if (item.getSuccessTimeAgo() == 0) {
            //不足一分钟
            tvGroupSuccessTime.setText(isGroup ? "1分钟前拼团成功" : "1分钟前砍价成功");
        } else {
            //1-59分钟
            tvGroupSuccessTime.setText(item.getSuccessTimeAgo() > 0 ? (item.getSuccessTimeAgo() + (isGroup ? "分钟前拼团成功" : "分钟前砍价成功")) : "1");
        }
    }
}
