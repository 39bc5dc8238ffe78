/*
 * Holds one RecyclerView row and finds its MuteJzvdStd player by id once, so the adapter can reuse
 * it on every bind.
 */
package com.garnetor.mall.module.main.fragment.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.view.video.MuteJzvdStd;

public class VideoHolder extends RecyclerView.ViewHolder {
    public MuteJzvdStd player;

    public VideoHolder(View view) {
        super(view);
        player = view.findViewById(R.id.video_jzvd);
    }
}
