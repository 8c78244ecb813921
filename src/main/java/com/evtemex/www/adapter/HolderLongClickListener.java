/*
 * Forwards a long press on a recommended-friend row to the adapter's long-click callback, passing
 * the row's item view and its current adapter position. It returns true even when no callback is
 * set, so the press is always consumed.
 */
package com.evtemex.www.adapter;

import android.view.View;

class HolderLongClickListener implements View.OnLongClickListener {
    final RecommendFriendAdapter adapter;
    final PhotoViewHolder holder;

    HolderLongClickListener(RecommendFriendAdapter recommendFriendAdapter, PhotoViewHolder photoViewHolder) {
        adapter = recommendFriendAdapter;
        holder = photoViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.longClickListener != null) {
            adapter.longClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition());
        }
        return true;
    }
}
