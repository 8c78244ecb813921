/*
 * Feeds the feedback screen's image grid from the activity's photoPaths list: each path is shown
 * as a thumbnail, and while fewer than three are chosen an add tile follows them. getItemCount
 * refreshes canAddMore, which bindItem and FeedbackImageClickListener then read to tell the add
 * tile from a photo.
 */
package com.evtemex.www.activities;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;

import java.io.File;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageViewHolder> {
	final FeedbackActivity activity;
	/**
	 * True while fewer than 3 photos are chosen; the last position is then the add tile.
	 */
	boolean canAddMore = true;

	private Context context;

	private LayoutInflater inflater;

	public FeedbackImageAdapter(FeedbackActivity activity, Context context) {
		this.activity = activity;
		canAddMore = activity.photoPaths.size() < 3;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void bindItem(FeedbackImageViewHolder holder, int position) {
		if (canAddMore && position == activity.photoPaths.size()) {
			holder.image.setImageResource(R.drawable.avatar_add_photo_selector);
		} else {
			Uri uri = Uri.fromFile(new File(activity.photoPaths.get(position)));
			Glide.with(context).load(uri).centerCrop().thumbnail(0.1f).placeholder(R.drawable.ic_launcher).error(R.drawable.empty_photo).into(holder.image);
		}
		// Each bind sets a new listener carrying this position, so after a removal the rebinding
		// gives every tile its current index.
		holder.image.setOnClickListener(new FeedbackImageClickListener(this, position));
	}

	public FeedbackImageViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.grid_item_feedback_img, parent, false);
		return new FeedbackImageViewHolder(this, view);
	}

	@Override
	public int getItemCount() {
		// Example: with 2 paths the count is 3 and position 2 is the add tile; with 3 paths the
		// count is also 3 and every position is a photo.
		canAddMore = activity.photoPaths.size() < 3;
		return canAddMore ? activity.photoPaths.size() + 1 : activity.photoPaths.size();
	}

	@Override
	public FeedbackImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(FeedbackImageViewHolder holder, int position) {
		bindItem(holder, position);
	}
}
