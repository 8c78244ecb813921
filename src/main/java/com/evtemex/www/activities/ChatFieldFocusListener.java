/*
 * Keeps the chat text field's background in step with its focus. It uses the active drawable while
 * the field has focus and the normal drawable after focus leaves.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

class ChatFieldFocusListener implements View.OnFocusChangeListener {
	final HXChatActivity activity;

	ChatFieldFocusListener(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View arg0, boolean hasFocus) {
		if (hasFocus)
			activity.textField.setBackgroundResource(R.drawable.input_bar_bg_active);
		else
			activity.textField.setBackgroundResource(R.drawable.input_bar_bg_normal);
	}
}
