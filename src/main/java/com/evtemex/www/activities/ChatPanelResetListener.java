/*
 * On click, returns the chat screen to plain text input: the input box looks active, the input
 * panel shows, and the smile panel, smile grid and more-menu collapse.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

class ChatPanelResetListener implements View.OnClickListener {
	final HXChatActivity activity;

	ChatPanelResetListener(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputBox.setBackgroundResource(R.drawable.input_bar_bg_active);
		activity.smilePanel.setVisibility(View.GONE);
		activity.inputPanel.setVisibility(View.VISIBLE);
		// INVISIBLE hides the extra panel but keeps its layout space, while the other panels use
		// GONE and give their space up.
		activity.extraPanel.setVisibility(View.INVISIBLE);
		activity.moreMenu.setVisibility(View.GONE);
		activity.smileGrid.setVisibility(View.GONE);
	}
}
