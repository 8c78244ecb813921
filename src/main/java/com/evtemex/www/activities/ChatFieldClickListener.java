package com.evtemex.www.activities;

import android.view.View;

class ChatFieldClickListener implements View.OnClickListener {
	final HXChatActivity activity;

	ChatFieldClickListener(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// A click sets the background that ChatFieldFocusListener uses when focused.
		activity.textField.setBackgroundResource(2130837747);
	}
}
