/*
 * Caches a row's cover image, badge image and title text, each looked up once in the given item
 * view. It also keeps the RecommendFriendAdapter it belongs to. HolderLongClickListener reads this
 * holder's itemView and position.
 */
package com.evtemex.www.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;

class PhotoViewHolder extends RecyclerView.ViewHolder {
    final RecommendFriendAdapter adapter;
    ImageView cover, badge;
    TextView title;

    public PhotoViewHolder(RecommendFriendAdapter recommendFriendAdapter, View view) {
        super(view);
        adapter = recommendFriendAdapter;
        cover = (ImageView) view.findViewById(R.integer.old_id_photo_cover);
        badge = (ImageView) view.findViewById(R.integer.old_id_photo_badge);
        title = (TextView) view.findViewById(R.integer.old_id_photo_title);
    }
}
