package com.evtemex.www.ui.fragment;

import android.view.View;

import com.evtemex.www.adapter.BaseRecyclerAdapter;

/**
 * Hands a tap on a list row to the fragment's onItemClick.
 */
class ItemClickHandler implements BaseRecyclerAdapter.OnItemClickListener {
    final BaseRecyclerFragment fragment;

    ItemClickHandler(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.onItemClick(view, position);
    }
}
