/*
 * Plays one diary's audio or video from a URL in the launching intent and shows its cover image,
 * text and, when allowed, a share button. Every value arrives as a string extra and is read back
 * by key when needed, and no presenter backs the screen. Playback starts as soon as the views are
 * set up, and every JZVideo player is released when the screen pauses.
 */
package com.garnetor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.view.popupwindow.SharePopupWindow;

/**
 * 播放日记的音频/视频，可分享(仅代理可见的日记不可分享)
 */
public class MediaPlayerActivity extends KBaseActivity {

    /**
     * Each argument is stored as a string extra under its own parameter name, and getExtra reads
     * it back by that key; a null argument simply comes back as null.
     */
    public static void jumpMediaPlayerActivity(Activity activity, String url, String diaryId, String content, String faceImg, String watchAuth, String forwardTitle) {
        Intent intent = new Intent(activity, MediaPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("diaryId", diaryId);
        intent.putExtra("content", content);
        intent.putExtra("faceImg", faceImg);
        intent.putExtra("watchAuth", watchAuth);
        intent.putExtra("forwardTitle", forwardTitle);
        activity.startActivity(intent);
    }

    private String getExtra(String key) {
        return getIntent().getStringExtra(key);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_media_player;
    }

    @Override
    protected void initView() {
        initToolBar(true, "");
        JzvdStd jzVideo = findViewById(R.id.jz_video);
        jzVideo.setUp(getExtra("url"), "");
        // The cover image is loaded into the player's poster view.
        Glide.with(this).load(getExtra("faceImg")).into(jzVideo.posterImageView);
        ((TextView) findViewById(R.id.tv_content)).setText(getExtra("content"));
        TextView tvShare = findViewById(R.id.tv_share);
        // The share button is hidden when watchAuth is "agent_auth"; any other value, including
        // null, shows it.
        tvShare.setVisibility("agent_auth".equals(getExtra("watchAuth")) ? View.GONE : View.VISIBLE);
        // The share popup uses forwardTitle as its text and the cover image as its picture,
        // whereas the diary details screen shares the diary content.
        tvShare.setOnClickListener(v -> new SharePopupWindow(this, getExtra("diaryId"), getExtra("forwardTitle"), getExtra("faceImg"))
                .showAtLocation((FrameLayout) findViewById(R.id.fl_media_container), Gravity.BOTTOM, 0, 0));
        jzVideo.startVideo();
    }

    @Override
    protected void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback from continuing once the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for example by leaving
        // fullscreen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
