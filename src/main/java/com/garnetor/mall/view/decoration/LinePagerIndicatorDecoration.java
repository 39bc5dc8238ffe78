/*
 * Draws a row of short line segments, one per adapter item, centered in a strip at the bottom of
 * the list, with the current item's segment highlighted. getItemOffsets reserves that strip under
 * every item, and onDrawOver paints over the items once per frame, using the linear layout manager
 * to find the current position.
 */
package com.garnetor.mall.view.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向翻页列表底部的指示条：每页一段短线，当前页的线高亮。
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Sizes come from the system display density, not from the list's own context.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (16 * density);
    private final float itemLength = 12 * density;
    private final float itemPadding = 4 * density;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        mPaint.setStrokeWidth(2 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the indicator strip's height added below it, so the lines never overlap
        // item content.
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // An indicator is skipped for zero or one item, or when the layout manager is not linear.
        if (itemCount <= 1 || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // At density 2, three items give 24 × 3 + 8 × 2 = 88px. startX centers that run across the
        // list width.
        float totalLength = itemLength * itemCount + itemPadding * (itemCount - 1);
        float startX = (parent.getWidth() - totalLength) / 2f;
        // The lines sit at the vertical middle of the reserved bottom strip.
        float y = parent.getHeight() - indicatorHeight / 2f;
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        // 滑动途中没有完整可见的项时，取第一个可见项
        int active = manager.findFirstCompletelyVisibleItemPosition();
        if (active == RecyclerView.NO_POSITION) {
            active = manager.findFirstVisibleItemPosition();
        }
        for (int i = 0; i < itemCount; i++) {
            float x = startX + i * (itemLength + itemPadding);
            // Only the segment whose index matches the active position uses the highlight color.
            mPaint.setColor(i == active ? Color.parseColor("#7FC2D0") : Color.parseColor("#33000000"));
            c.drawLine(x, y, x + itemLength, y, mPaint);
        }
    }
}
