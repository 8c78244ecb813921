/*
 * Opens the full-screen image pager at the tapped photo. It passes the topic's photo list as
 * "photos" and the grid position as "index".
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {

	final TopicPhotoAdapter adapter;

	final int position;

	PhotoItemClickListener(TopicPhotoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.activity, ImagePagerActivity.class);
		intent.putParcelableArrayListExtra(
				"photos",
				adapter.activity.topic.getPhotos());
		intent.putExtra("index", position);
		adapter.activity.startActivity(intent);	}

}
