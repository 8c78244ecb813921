package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.adapter.BaseRecyclerAdapter;

/**
 * Passes clicks on views inside an item to the screen's onItemChildClick.
 */
class ItemChildClickAdapterListener implements BaseRecyclerAdapter.OnItemChildClickListener {

    final BaseRecyclerActivity activity;

    ItemChildClickAdapterListener(BaseRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        activity.onItemChildClick(view, position);
    }
}
