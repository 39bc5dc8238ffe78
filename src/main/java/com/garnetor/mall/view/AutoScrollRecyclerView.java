/*
 * A RecyclerView that ignores all user touch on itself, so only programmatic scrolling moves it.
 * Its children still receive taps because the view never intercepts events.
 */
package com.garnetor.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表：只由外部的定时任务滚动，手指拖动不滚动，子控件的点击照常响应。
 */
public class AutoScrollRecyclerView extends RecyclerView {

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never intercepting leaves every touch to the child under the finger, so item clicks keep
        // working.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Declining the event means drags are never consumed here, so a finger drag cannot scroll
        // the list.
        return false;
    }
}
