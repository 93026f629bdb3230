/*
 * Gives each grid cell offsets so that the gaps between columns and between rows come out equal.
 * The spacing is split among the columns with integer arithmetic, based on the item's adapter
 * position. The stored activity is not read here.
 */
package com.belleren.art.polycoloring.MyWork;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    final MyWork activity;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(MyWork activity, int spanCount, int spacing, boolean includeEdge) {
        this.activity = activity ;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column



        // With edges included, column 0 of two with spacing 30 gets left 30 and right 15, and
        // column 1 gets left 15 and right 30. Each outer edge and the middle gap (15 + 15) are all
        // 30 px.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top offset; every row gets a bottom one, so each row still
            // has a gap above it.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges, the outer columns touch the sides. For two columns with spacing 30:
            // column 0 gets left 0 and right 15, and column 1 gets left 15 and right 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
