/*
 * Routes taps on the message list. Row 0 opens notifications and row 1 opens little notes. Any
 * later row opens ChatActivity for that conversation's user, passing avatar, display name, user id
 * and a friend flag as extras.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.ui.activity.ChatActivity;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {

	final MessageActivity activity;

	ConversationItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			Intent intent = new Intent(activity, NotificationActivity.class);
			activity.startActivity(intent);
		} else if (position == 1) {
			Intent intent = new Intent(activity, LittleNoteActivity.class);
			activity.startActivity(intent);
		} else {
			// Rows from index 2 onward are read from the adapter at the same position; a null item
			// does nothing.
			EMConversation conversation = (EMConversation) activity.adapter.getItem(position);
			if (conversation != null) {
				String username = conversation.getUserName();
				HXUser user = NewleApplication.getInstance().getContacts().get(username);
				String avatar = null;
				String nickName = null;
				if (user != null) {
					// The contact's sort key is passed as the avatar, because UserInfoHandler
					// stores the avatar URL in that field.
					avatar = user.getSortKey();
					nickName = user.getNick();
				}
				Intent intent = new Intent(activity, ChatActivity.class);
				// An unknown contact gets an empty avatar and its username as the nickname; for
				// example, user "abc" with no contact entry opens a chat titled "abc".
				if (avatar == null) {
					avatar = "";
				}
				intent.putExtra("avatar", avatar);
				if (TextUtils.isEmpty(nickName)) {
					nickName = username;
				}
				intent.putExtra("nickName", nickName);
				intent.putExtra("userId", username);
				// Chats opened from this list are always marked as friends.
				intent.putExtra("isfriend", true);
				activity.startActivity(intent);
			}
		}
	}

}
