/*
 * Toggles one friend's position in the adapter's selected list when its row is tapped. It then
 * redraws the whole list so the covers match the new selection, and reports the tap to the
 * adapter's click callback if one is set.
 */
package com.evtemex.www.adapter;

import android.view.View;

class ItemClickHandler implements View.OnClickListener {
    final RecommendFriendAdapter adapter;
    final int position;
    final PhotoViewHolder holder;

    ItemClickHandler(RecommendFriendAdapter adapter, int position, PhotoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selected.contains(position)) {
            // Boxing picks List.remove(Object), so the entry equal to position is removed, not the
            // element at index position.
            adapter.selected.remove(new Integer(position));
        } else {
            adapter.selected.add(position);
        }
        adapter.notifyDataSetChanged();
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
        }
    }
}
