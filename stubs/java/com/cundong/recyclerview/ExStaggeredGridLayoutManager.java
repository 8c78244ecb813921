/* Stand-in for cundong HeaderAndFooterRecyclerView's ExStaggeredGridLayoutManager: a support StaggeredGridLayoutManager. */
package com.cundong.recyclerview;

import android.support.v7.widget.StaggeredGridLayoutManager;

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
