/*
 * Gives every RecyclerView item the same spacing on all four sides.
 */
package com.obsalor.xdpx.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项四周留出 space 像素的间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * In pixels.
     */
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets space on every side, so the gap between neighbours is 2 × space and the
        // gap at the list edges is space.
        outRect.set(space, space, space, space);
    }
}
