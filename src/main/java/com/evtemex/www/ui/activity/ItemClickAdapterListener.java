package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.adapter.BaseRecyclerAdapter;

/**
 * Passes the adapter's item clicks to the screen's onItemClick.
 */
class ItemClickAdapterListener implements BaseRecyclerAdapter.OnItemClickListener {

    final BaseRecyclerActivity activity;

    ItemClickAdapterListener(BaseRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.onItemClick(view, position);
    }
}
