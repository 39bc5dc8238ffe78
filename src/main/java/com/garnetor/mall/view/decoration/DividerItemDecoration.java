/*
 * Adds a divider gap after every list item except the last. getItemOffsets reserves the gap, and
 * onDraw paints a rectangle into that gap beneath the items. Vertical lists get the gap below each
 * row, and any other orientation value puts it to the right of each column.
 */
package com.garnetor.mall.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：竖直列表画在每行下方，水平列表画在每列右侧，最后一项不画。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation   RecyclerView.VERTICAL 或 RecyclerView.HORIZONTAL
     * @param dividerColor  分割线颜色值
     * @param dividerHeight 分割线粗细(px)
     */
    public DividerItemDecoration(Context context, int orientation, int dividerColor, int dividerHeight) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Compares against the total item count from RecyclerView.State, so the last item gets no
        // gap even when only part of the list is laid out.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            // Reserves mDividerHeight pixels below the row, and onDraw fills exactly that strip.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses the same last-item check as getItemOffsets, so no bar is drawn into space that
            // was never reserved.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                // The bar spans the list's inner width, between left and right padding, starting
                // at the child's bottom edge.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + mDividerHeight, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
