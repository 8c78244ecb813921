/*
 * Holds one feedback grid tile; its image view is filled by FeedbackImageAdapter.bindItem, and the
 * overlay view from the layout is hidden as soon as the holder is created.
 */
package com.evtemex.www.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evtemex.www.R;

public class FeedbackImageViewHolder extends RecyclerView.ViewHolder {
	final FeedbackImageAdapter adapter;

	ImageView image;

	private View overlay;

	public FeedbackImageViewHolder(FeedbackImageAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		image = (ImageView) view.findViewById(R.id.item_img);
		overlay = view.findViewById(R.id.overlay);
		overlay.setVisibility(View.GONE);
	}
}
