/*
 * Lays out up to nine square image cells in a grid. setAdapter creates one ImageView per item and
 * lets the adapter load the image. onMeasure then picks the column count and cell size from the
 * child count, and onLayout places the cells using the values measure stored in columns and
 * cellSize. Clicks report the image's position through the listener, and getImageViews exposes the
 * views by position.
 */
package com.garnetor.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnetor.mall.view.adapter.NineImageAdapter;

/**
 * 九宫格图片：最多9张，4张排成两列，其余每行3列；单张图占三分之二宽。
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private final int spacing;
    /**
     * Maps a position to its ImageView. It is rebuilt on each setAdapter call.
     */
    private final SparseArray<ImageView> imageViews = new SparseArray<>();
    private OnImageClickListener mOnImageClickListener;
    private int columns;
    private int cellSize;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineImageAdapter adapter) {
        // Old children and the position map are cleared first, so calling this again fully
        // replaces the grid.
        removeAllViews();
        imageViews.clear();
        // Adapter items beyond MAX_COUNT are ignored. An adapter with 12 items shows 9.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // Each click lambda captures its own copy of the loop index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(position, v);
                }
            });
            imageViews.put(i, imageView);
            addView(imageView);
            // The view is added to the grid before the adapter loads its image.
            adapter.onDisplayImage(imageView, i);
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public SparseArray<ImageView> getImageViews() {
        return imageViews;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int available = width - getPaddingLeft() - getPaddingRight();
            // One image uses a single column, four use a 2×2 layout, and any other count uses
            // three columns.
            columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
            // For example, with 300px available and 12px spacing, a grid cell is (300 − 24) / 3 =
            // 92px, while a single image gets 300 × 2 / 3 = 200px. Four images still use
            // one-third-width cells.
            cellSize = count == 1 ? available * 2 / 3 : (available - spacing * 2) / 3;
            // This is ceiling division. Five images in three columns give (5 + 2) / 3 = 2 rows.
            int rows = (count + columns - 1) / columns;
            int childSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
            // Rows plus the gaps between them plus vertical padding. For example, 2 rows of 92px
            // with 12px spacing give 196px before padding.
            height = rows * cellSize + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the columns and cellSize saved by the last onMeasure, so layout depends on a
            // measure pass having run first. The index maps to column i % columns and row i /
            // columns.
            int left = getPaddingLeft() + (i % columns) * (cellSize + spacing);
            int top = getPaddingTop() + (i / columns) * (cellSize + spacing);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
