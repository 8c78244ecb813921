package com.evtemex.www.ui.fragment;

import android.view.View;

import com.evtemex.www.adapter.BaseRecyclerAdapter;

/**
 * Hands a long press on a list row, which the adapter reports as a child click, to the fragment's
 * onItemLongClick.
 */
class ItemLongClickHandler implements BaseRecyclerAdapter.OnItemChildClickListener {
    final BaseRecyclerFragment fragment;

    ItemLongClickHandler(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        fragment.onItemLongClick(view, position);
    }
}
