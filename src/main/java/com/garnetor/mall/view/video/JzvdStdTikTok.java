/*
 * A JzvdStd player with the top bar, bottom bar and bottom progress bar always hidden. A tap on
 * the video runs the start button's action, which pauses or resumes, instead of toggling the
 * controls.
 */
package com.garnetor.mall.view.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 抖音式播放器：不显示顶栏、底栏和底部进度条，点一下画面暂停，再点继续。
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClickUiToggle() {
        clickStart();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // Every visibility update from the base player goes through here, so the three bars are
        // forced to GONE whatever state asks for them. The other controls keep the values they
        // were given.
        super.setAllControlsVisiblity(GONE, GONE, startBtn, loadingPro, posterImg, GONE, retryLayout);
    }
}
