/*
 * Tapping the chat text field switches it to the active background. Losing focus, which
 * ChatFieldFocusListener handles, is the only shown way it returns to normal.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

class ChatFieldClickListener implements View.OnClickListener {
	final HXChatActivity activity;

	ChatFieldClickListener(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.textField.setBackgroundResource(R.drawable.input_bar_bg_active);
	}
}
