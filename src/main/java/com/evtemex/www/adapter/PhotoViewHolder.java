package com.evtemex.www.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks each child view up once per inflated item; the casts throw ClassCastException if the
 * layout holds other view types under these ids.
 */
class PhotoViewHolder extends RecyclerView.ViewHolder {
    final RecommendFriendAdapter adapter;
    ImageView cover, badge;
    TextView title;

    public PhotoViewHolder(RecommendFriendAdapter recommendFriendAdapter, View view) {
        super(view);
        adapter = recommendFriendAdapter;
        cover = (ImageView) view.findViewById(2131558739);
        badge = (ImageView) view.findViewById(2131558720);
        title = (TextView) view.findViewById(2131558738);
    }
}
