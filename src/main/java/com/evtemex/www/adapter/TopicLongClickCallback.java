/*
 * Callback for a long-pressed topic row, given its view and adapter position.
 */
package com.evtemex.www.adapter;

import android.view.View;

public interface TopicLongClickCallback {
    public void onItemLongClick(View view, int position);
}
