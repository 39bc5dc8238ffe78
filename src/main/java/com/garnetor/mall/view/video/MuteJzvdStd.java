/*
 * A JzvdStd player with a volume switch and an optional Download button in the top bar. The volume
 * setting is stored and applied to the media player whenever playback starts, and at once if
 * playback is already running. The Download button hands the last URL given to setVideoUrl to the
 * listener.
 */
package com.garnetor.mall.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

/**
 * 可静音的播放器：setVolume(false) 时静音播放；可在顶栏显示"下载"按钮，点击把视频地址交给监听。
 */
public class MuteJzvdStd extends JzvdStd {
    /**
     * Defaults to false, so playback is muted until setVolume(true) is called.
     */
    private boolean volumeOn;
    private String videoUrl = "";
    private TextView tvDownload;
    private DownloadListenner mDownloadListenner;

    public MuteJzvdStd(Context context) {
        super(context);
    }

    public MuteJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param volumeOn true 有声，false 静音
     */
    public void setVolume(boolean volumeOn) {
        this.volumeOn = volumeOn;
        // The setting is applied directly only while playing with a media interface present. In
        // any other state it is only stored and takes effect in onStatePlaying.
        if (state == STATE_PLAYING && mediaInterface != null) {
            mediaInterface.setVolume(volumeOn ? 1f : 0f, volumeOn ? 1f : 0f);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The base class sets up playing state first, and then the stored volume is applied, so
        // each start of playback keeps the chosen mute state.
        mediaInterface.setVolume(volumeOn ? 1f : 0f, volumeOn ? 1f : 0f);
    }

    public void setShowDownload(boolean showDownload) {
        // The button is created only once, on the first call with true. Later calls only change
        // its visibility, and a false before any true does nothing.
        if (showDownload && tvDownload == null) {
            // Padding of 10dp in pixels; at density 3.0 it comes to 30 pixels.
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            tvDownload = new TextView(getContext());
            tvDownload.setText("下载");
            tvDownload.setTextColor(Color.WHITE);
            tvDownload.setPadding(padding, padding, padding, padding);
            tvDownload.setOnClickListener(v -> {
                if (mDownloadListenner != null) {
                    // The URL is read at click time, so setVideoUrl can be called before or after
                    // the button is shown.
                    mDownloadListenner.onDownload(videoUrl);
                }
            });
            topContainer.addView(tvDownload);
        }
        if (tvDownload != null) {
            tvDownload.setVisibility(showDownload ? VISIBLE : GONE);
        }
    }

    public void setDownloadListenner(DownloadListenner downloadListenner) {
        mDownloadListenner = downloadListenner;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public interface DownloadListenner {
        void onDownload(String url);
    }
}
