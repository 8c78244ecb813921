/*
 * Opens search results for one tag. Each tag view gets its own listener holding the tag name,
 * which is sent as the "tagname" extra.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

class TagClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	final String tagName;

	TagClickListener(TopicDetailActivity activity, String tagName) {
		this.activity = activity;
		this.tagName = tagName;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, SearchResultActivity.class);
		intent.putExtra("tagname", tagName);
		activity.startActivity(intent);
	}

}
