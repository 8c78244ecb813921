/*
 * Any touch on the watched view hides the keyboard and collapses the chat panels back to plain
 * input, like ChatPanelResetListener.
 */
package com.evtemex.www.activities;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
	final HXChatActivity activity;

	ChatTouchListener(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		activity.hideKeyboard();
		activity.smilePanel.setVisibility(View.GONE);
		activity.inputPanel.setVisibility(View.VISIBLE);
		activity.extraPanel.setVisibility(View.INVISIBLE);
		activity.moreMenu.setVisibility(View.GONE);
		activity.smileGrid.setVisibility(View.GONE);
		// Returning false leaves the touch unconsumed, so the view still handles it after the
		// panels collapse.
		return false;
	}
}
