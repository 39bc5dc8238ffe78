/*
 * Shows the user's invite code and a sideways strip of posters, and lets the user share a link or
 * a poster or save a poster. initData asks the presenter for the banner data, and the presenter
 * calls back bindInviteFriendBannerData. That callback stores the bean, fills the code label and
 * gives the poster list to the adapter. Taps on the strip only record posterIndex. The share and
 * save buttons then read the stored bean and turn that index into a poster URL through
 * getPosterUrl.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.adapter.InviteBannerAdapter;
import com.garnetor.mall.module.user.contact.InviteFriendView;
import com.garnetor.mall.module.user.entity.InviteFriendBannerBean;
import com.garnetor.mall.module.user.presenter.InviteFriendPresenter;
import com.garnetor.mall.view.popupwindow.InviteFriendSharePopupWindow;

/**
 * 邀请好友：邀请码、海报，分享链接或海报到微信，保存海报
 */
public class InviteFriendsActivity extends KBaseActivity<InviteFriendPresenter> implements InviteFriendView {
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.rcv_poster)
    RecyclerView rcvPoster;

    private InviteBannerAdapter inviteBannerAdapter;
    /**
     * Set only by bindInviteFriendBannerData with a non-null bean; onClick and getPosterUrl read
     * it, and while it is null every button does nothing.
     */
    private InviteFriendBannerBean bannerBean;
    /**
     * The poster last tapped; the first one until the user picks another.
     */
    private int posterIndex = 0;

    public static void jumpInviteFriendsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initView() {
        initToolBar(true, "邀请好友");
        // Horizontal and not reversed, so the first poster sits at the left and matches
        // posterIndex 0.
        rcvPoster.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        inviteBannerAdapter = new InviteBannerAdapter();
        rcvPoster.setAdapter(inviteBannerAdapter);
        inviteBannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is only stored; nothing is shared or saved until one of the buttons
                // is pressed.
                posterIndex = position;
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getInviteFriendBanner();
    }

    @Override
    public InviteFriendPresenter initPresenter() {
        return new InviteFriendPresenter(this);
    }

    @Override
    public void bindInviteFriendBannerData(InviteFriendBannerBean bannerBean) {
        // A null result keeps any bean and screen content from an earlier call unchanged.
        if (bannerBean == null) {
            return;
        }
        this.bannerBean = bannerBean;
        tvInviteCode.setText("邀请码：" + bannerBean.getInviteCode());
        inviteBannerAdapter.setNewData(bannerBean.getPoster());
    }

    private String getPosterUrl() {
        // Returns null when no data, no poster list or too short a list is held; for example,
        // index 2 with a list of 2 posters gives null, and that null is passed on to the popup or
        // the download.
        if (bannerBean == null || bannerBean.getPoster() == null || bannerBean.getPoster().size() <= posterIndex) {
            return null;
        }
        return bannerBean.getPoster().get(posterIndex).getPoster();
    }

    @OnClick({R.id.tv_share_link, R.id.tv_share_poster, R.id.tv_save_poster})
    public void onClick(View view) {
        if (bannerBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_share_link:
                // The popup gets the invite link, false for the link button (true for the poster
                // button below) and the chosen poster URL.
                new XPopup.Builder(this).asCustom(new InviteFriendSharePopupWindow(this, bannerBean.getUrl(), false, getPosterUrl())).show();
                break;
            case R.id.tv_share_poster:
                new XPopup.Builder(this).asCustom(new InviteFriendSharePopupWindow(this, bannerBean.getUrl(), true, getPosterUrl())).show();
                break;
            case R.id.tv_save_poster:
                // Saves the poster at the chosen index; getPosterUrl may hand over null.
                presenter.downloadImg(getPosterUrl());
                break;
        }
    }
}
