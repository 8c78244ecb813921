package com.evtemex.www.activities;

import android.view.View;

class ChatPanelResetListener implements View.OnClickListener {
	final HXChatActivity activity;

	ChatPanelResetListener(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Uses the focused background from ChatInputFocusListener and the same panel state as
		// ChatTouchListener, without hiding the keyboard.
		activity.inputBox.setBackgroundResource(2130837747);
		activity.smilePanel.setVisibility(View.GONE);
		activity.inputPanel.setVisibility(View.VISIBLE);
		activity.extraPanel.setVisibility(View.INVISIBLE);
		activity.moreMenu.setVisibility(View.GONE);
		activity.smileGrid.setVisibility(View.GONE);
	}
}
