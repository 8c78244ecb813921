package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

class ChatBackClickListener implements View.OnClickListener {
	final HXChatActivity activity;

	ChatBackClickListener(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// From main, the one MainActivity (singleTask) returns; otherwise CLEAR_TOP clears activities above an
		// existing LittleNoteActivity. Either way this screen finishes.
		if (activity.fromMain) {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, LittleNoteActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
