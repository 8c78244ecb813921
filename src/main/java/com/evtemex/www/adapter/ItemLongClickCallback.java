/*
 * Callback for a long press on a list row, given the view and its position.
 */
package com.evtemex.www.adapter;

import android.view.View;

public interface ItemLongClickCallback {
    public void onItemLongClick(View view, int position);
}
