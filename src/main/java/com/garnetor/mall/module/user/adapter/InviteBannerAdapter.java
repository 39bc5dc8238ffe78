/*
 * Shows poster images for a list of InviteFriendBannerBean.PosterBean items. Each poster is loaded
 * as a bitmap with Glide and placed in the row's rounded image view.
 */
package com.garnetor.mall.module.user.adapter;

import android.graphics.Bitmap;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.InviteFriendBannerBean;

import java.util.ArrayList;

/**
 * 邀请好友海报 banner adapter
 */

public class InviteBannerAdapter extends BaseQuickAdapter<InviteFriendBannerBean.PosterBean, BaseViewHolder> {

    public InviteBannerAdapter() {
        super(R.layout.item_invite_banner, new ArrayList<>());

    }

    @Override
    protected void convert(final BaseViewHolder helper, InviteFriendBannerBean.PosterBean item) {
        final YLCircleImageView bannerImg = helper.getView(R.id.banner_img);
        // The bitmap goes to a SimpleTarget rather than straight into the view, so the callback
        // sets the image itself and leaves the view unchanged when the delivered resource is null.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPoster())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            bannerImg.setImageBitmap(resource);
                        }
                    }
                });

    }

}
