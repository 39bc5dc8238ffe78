/*
 * A grid decoration whose adapter position 0 is a header row. The header gets no offsets. Every
 * later item is shifted down by one index and passed to the parent's spacing logic, so the first
 * grid cell after the header is treated as grid index 0.
 */
package com.garnetor.mall.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距(列表第一项是整行的头部)：头部不留间距，其后的格子按网格排间距。
 */
public class GridItemDecoration extends GridItemDecorationNoHeader {

    public GridItemDecoration(int space) {
        super(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 4 with two spans becomes grid index 3, which is column 1 of the second grid
        // row.
        if (position > 0) {
            setOffsets(outRect, position - 1, parent);
        }
    }
}
