/*
 * Opens the profile screen of the topic's author when the avatar is tapped, passing the author's
 * customer ID as the "id" extra.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

class AvatarClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	AvatarClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Taps before the topic has loaded do nothing.
		if (activity.topic != null) {
			Intent intent = new Intent(activity, UserInfoActivity.class);
			intent.putExtra("id", activity.topic.getCustomerID());
			activity.startActivity(intent);
		}
	}

}
