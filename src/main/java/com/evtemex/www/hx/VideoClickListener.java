/*
 * Click handler for a video message. It opens HXShowVideoActivity with the body's local path,
 * secret and remote URL, and sends a read receipt for a received, unacknowledged one-to-one
 * message.
 */
package com.evtemex.www.hx;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.easemob.util.EMLog;
import com.evtemex.www.activities.HXShowVideoActivity;

class VideoClickListener implements View.OnClickListener {

	/**
	 * 当前的Adapter
	 */
	final HXMessageAdapter adapter;

	final EMMessage message;

	VideoClickListener(HXMessageAdapter adapter, EMMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		
		VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
		
		EMLog.d("HXMessageAdapter", "video view is on click");
		Intent intent = new Intent(adapter.activity,
				HXShowVideoActivity.class);
		intent.putExtra("localpath", videoBody.getLocalUrl());
		intent.putExtra("secret", videoBody.getSecret());
		intent.putExtra("remotepath", videoBody.getRemoteUrl());
		if (message != null
				&& message.direct == EMMessage.Direct.RECEIVE
				&& !message.isAcked
				&& message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
			try {
				// isAcked is set before ackMessageRead. Even if the call throws, the message then
				// counts as acknowledged, and no later click sends the receipt again.
				message.isAcked = true;
				EMChatManager.getInstance().ackMessageRead(message.getFrom(),
						message.getMsgId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adapter.activity.startActivity(intent);
	}

}
