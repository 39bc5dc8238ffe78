/*
 * Spaces the cells of a GridLayoutManager list evenly. Each cell's horizontal offsets come from
 * its column index, so every column ends up with the same total inset. With includeEdge, the outer
 * edges and the first row's top also get space. Without it, only the gaps between cells do.
 * Subclasses reuse setOffsets with their own position mapping.
 */
package com.garnetor.mall.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距(列表没有头部)：列与列、行与行之间留 space；includeEdge 时四周边缘也留 space。
 */
public class GridItemDecorationNoHeader extends RecyclerView.ItemDecoration {
    protected final int space;
    private final boolean includeEdge;

    public GridItemDecorationNoHeader(int space) {
        this(space, false);
    }

    public GridItemDecorationNoHeader(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        setOffsets(outRect, parent.getChildAdapterPosition(view), parent);
    }

    /**
     * position 为网格内的序号(从0开始)，按列号平分间距，每格宽度一致。
     */
    protected void setOffsets(Rect outRect, int position, RecyclerView parent) {
        // A position of −1 (NO_POSITION) or a layout manager that is not a grid leaves the offsets
        // at zero.
        if (position < 0 || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        if (includeEdge) {
            // With 3 spans and a space of 30, columns 0, 1, and 2 get left/right insets of 30/10,
            // 20/20, and 10/30. Each column's insets total 40.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? space : 0;
            // With edges included, every row gets space below it and only the first row gets space
            // above.
            outRect.bottom = space;
        } else {
            // With 3 spans and a space of 30, the columns get 0/20, 10/10, and 20/0. Each column's
            // insets total 20, and neither outer edge gets any space.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Only rows after the first get top space, so no gap appears above the grid.
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
