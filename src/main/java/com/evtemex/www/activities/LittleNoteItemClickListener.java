package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;

import com.evtemex.www.ui.activity.ChatActivity;

/**
 * Opens the chat with the note's peer. Notes are conversations with people who are not contacts, so
 * the chat is not opened as a friend's; the peer's chat name stands in for the nickname.
 */
class LittleNoteItemClickListener implements AdapterView.OnItemClickListener {

	final LittleNoteActivity activity;

	LittleNoteItemClickListener(LittleNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = (EMConversation) activity.adapter.getItem(position);
		String username = conversation.getUserName();
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("avatar", "");
		intent.putExtra("nickName", username);
		intent.putExtra("userId", username);
		intent.putExtra("isfriend", false);
		activity.startActivity(intent);
	}

}
