/*
 * RecyclerView decoration that splits a fixed gap among grid cells so every column ends up the
 * same width, with or without an outer margin.
 */
package com.base.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间隔：列与列、行与行之间留出space，includeEdge为true时四周也留
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public GridDivider(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A layout manager that is not a GridLayoutManager is treated as a single column, so
        // column is always 0.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each item takes its share of the gaps so all columns keep the same width.
        if (includeEdge) {
            // Example with space 30, spanCount 3 and edges on: columns 0, 1 and 2 get left/right
            // of 30/10, 20/20 and 10/30, so each totals 40 and the gap between neighbours is 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                // Only the first row gets the top edge; every row gets a bottom gap, which also
                // leaves the outer bottom margin.
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Without edges the same example gives 0/20, 10/10 and 20/0, so each column loses 20
            // and the outer sides stay flush; the top gap before each later row takes the place of
            // a bottom gap.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
