/*
 * Shows the send button only while the input has text, and turns it into a red overflow counter
 * past 30 characters.
 */
package com.evtemex.www.activities;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ChatTextWatcher implements TextWatcher {
	final HXChatActivity activity;

	ChatTextWatcher(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0){}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3){}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		if (!TextUtils.isEmpty(arg0))
			activity.sendButton.setVisibility(View.VISIBLE);
		else
			activity.sendButton.setVisibility(View.GONE);

		// 超过30个字时显示超出的字数
		if (arg0.length() > 30) {
			// The label is 30 minus the length, so it is negative. For example, 35 characters
			// shows "-5" in red.
			activity.sendButton.setTextColor(Color.RED);
			activity.sendButton.setText("" + (30 - arg0.length()));
		} else {
			// At 30 characters or fewer, the label goes back to grey and the default send text.
			activity.sendButton.setTextColor(Color.rgb(0x66, 0x66, 0x66));
			activity.sendButton.setText("发送");
		}
	}
}
