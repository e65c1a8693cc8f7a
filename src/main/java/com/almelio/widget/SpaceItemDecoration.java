/*
 * Adds a gap of space pixels before every RecyclerView item except the first. The gap is on top
 * for a vertical LinearLayoutManager and on the left otherwise.
 */
package com.almelio.widget;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels between neighbouring items, along the list's orientation.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, and neither does NO_POSITION (-1), so gaps fall only between
        // items.
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager that is not a vertical LinearLayoutManager, a horizontal one
        // included, gets the gap on the left.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
