/*
 * Offsets grid cells so that columns are separated by spacing while each row still runs flush to
 * both parent edges. The column is taken from the view's adapter position. The first row gets no
 * top offset, later rows get spacing on top, and no cell gets a bottom offset.
 */
package com.fenvolin.jalbelor.fellowship.home.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private int spanCount;

    /**
     * Carried over between calls. Middle-column offsets come from the position's own column, so
     * they do not depend on which cell was measured before.
     */
    private boolean pendingLeftOffset = false;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // itemW is the width each cell gives up so the gaps fit. With width 1000, spacing 30 and
        // three columns it is 333 - (int)(940 / 3f) = 333 - 313 = 20, about
        // spacing*(spanCount-1)/spanCount.
        int itemW = parent.getWidth() / spanCount - (int)(((float) parent.getWidth() - (float) spacing * (spanCount - 1)) / spanCount);
        int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewAdapterPosition();
        if (position < spanCount) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }

        // The first column stays flush left and gives up itemW on its right.
        if (position % spanCount == 0) {
            outRect.left = 0;
            outRect.right = itemW;
            pendingLeftOffset = true;
        } else if ((position + 1) % spanCount == 0) {
            pendingLeftOffset = false;
            outRect.right = 0;
            outRect.left = itemW;
        } else {
            // Column 1 takes spacing - itemW on the left, so that together with the first column's
            // itemW the gap totals spacing. With the numbers above, column 1 gets 10 on each side,
            // and 20 + 10 = 30.
            if (position % spanCount == 1) {
                pendingLeftOffset = false;
                outRect.left = spacing - itemW;
                if ((position + 2) % spanCount == 0) {
                    outRect.right = spacing - itemW;
                } else {
                    outRect.right = spacing / 2;
                }
            } else {
                if ((position + 2) % spanCount == 0) {
                    pendingLeftOffset = false;
                    outRect.left = spacing / 2;
                    outRect.right = spacing - itemW;
                } else {
                    pendingLeftOffset = false;
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }
            }
        }

        outRect.bottom = 0;
    }
}
