/*
 * Keeps the chat input box's background in step with its focus. It uses the active drawable while
 * the box has focus and the normal drawable after focus leaves.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

class ChatInputFocusListener implements View.OnFocusChangeListener {
	final HXChatActivity activity;

	ChatInputFocusListener(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View arg0, boolean hasFocus) {
		if (hasFocus)
			activity.inputBox.setBackgroundResource(R.drawable.input_bar_bg_active);
		else
			activity.inputBox.setBackgroundResource(R.drawable.input_bar_bg_normal);
	}
}
