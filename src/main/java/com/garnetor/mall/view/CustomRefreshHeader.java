/*
 * A pull-to-refresh header made of one centered TextView, built in code. The refresh layout calls
 * onStateChanged as the gesture progresses, and four of those states swap the label. Every other
 * state leaves the previous label showing.
 */
package com.garnetor.mall.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头：一行文字跟随下拉状态变化。
 */
public class CustomRefreshHeader extends SimpleComponent implements RefreshHeader {
    private final TextView tvState;

    public CustomRefreshHeader(Context context) {
        // Built with no attribute set, so the header is configured only by the code below.
        super(context, null, 0);
        // The vertical padding is 16dp in pixels. With the text's own height, it sets the header's
        // height.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tvState = new TextView(context);
        tvState.setGravity(Gravity.CENTER);
        tvState.setPadding(0, padding, 0, padding);
        tvState.setTextColor(Color.parseColor("#999999"));
        tvState.setText("下拉刷新");
        // The label fills the header's width and wraps its height, so the header is as tall as the
        // text plus its padding.
        addView(tvState, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only these four states change the text. Other states fall to default and keep whatever
        // was last shown.
        switch (newState) {
            case PullDownToRefresh:
                tvState.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                tvState.setText("释放立即刷新");
                break;
            case Refreshing:
                tvState.setText("正在刷新...");
                break;
            case RefreshFinish:
                tvState.setText("刷新完成");
                break;
            default:
                break;
        }
    }
}
