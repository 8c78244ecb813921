/*
 * Callback for a tap on a list row, given the view and its position.
 */
package com.evtemex.www.adapter;

import android.view.View;

public interface ItemClickCallback {
    public void onItemClick(View view, int position);
}
