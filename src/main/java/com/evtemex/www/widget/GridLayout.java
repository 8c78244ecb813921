package com.evtemex.www.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical grid layout manager of the lists with a fixed column count.
 */
public class GridLayout extends GridLayoutManager {

    public GridLayout(Context context, int spanCount) {
        super(context, spanCount);
    }
}
