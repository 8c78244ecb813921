/*
 * Handler that sets the smile button's image to smileDrawables[msg.what]. Each message's what must
 * be a valid index into that array.
 */
package com.evtemex.www.activities;

import android.os.Handler;
import android.os.Message;

class ChatSmileHandler extends Handler {
	final HXChatActivity activity;

	ChatSmileHandler(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.smileButton.setImageDrawable(activity.smileDrawables[msg.what]);
	}
}
