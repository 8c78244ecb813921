/*
 * Callback for a tapped topic row, given its view and adapter position.
 */
package com.evtemex.www.adapter;

import android.view.View;

public interface TopicClickCallback {
    public void onItemClick(View view, int position);
}
