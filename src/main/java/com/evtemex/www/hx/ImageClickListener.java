/*
 * Click handler for an image message in the chat list. It opens HXShowBigImage with either the
 * local file or the remote data, and for a received, unacknowledged one-to-one message it sends a
 * read receipt first.
 */
package com.evtemex.www.hx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.EMLog;
import com.evtemex.www.activities.HXShowBigImage;

import java.io.File;

class ImageClickListener implements View.OnClickListener {

	/**
	 * 当前的Adapter
	 */
	final HXMessageAdapter adapter;

	final String localPath;

	final EMMessage message;

	final String remotePath;


	ImageClickListener(HXMessageAdapter adapter, String localPath, EMMessage message,
			String remotePath) {
		this.adapter = adapter;
		this.localPath = localPath;
		this.message = message;
		this.remotePath = remotePath;
	}

	@Override
	public void onClick(View v) {
		EMLog.d("HXMessageAdapter", "image view on click");
		Intent intent = new Intent(adapter.activity, HXShowBigImage.class);
		File file = new File(localPath);
		// A file that exists is passed as a file Uri; otherwise the body's secret and remotePath
		// are passed instead.
		if (file.exists()) {
			Uri uri = Uri.fromFile(file);
			intent.putExtra("uri", uri);
			EMLog.d("HXMessageAdapter", "here need to check why download everytime");
		} else {
			intent.putExtra("secret", ((ImageMessageBody) message.getBody())
					.getSecret());
			intent.putExtra("remotepath", remotePath);
		}
		// Group and chat-room messages get no receipt. isAcked is set only after ackMessageRead
		// returns, so a call that throws leaves it false and the next click tries again.
		if (message != null && message.direct == EMMessage.Direct.RECEIVE
				&& !message.isAcked && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom) {
			try {
				//发送已读回执
				EMChatManager.getInstance().ackMessageRead(message.getFrom(),
						message.getMsgId());
				message.isAcked = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adapter.activity.startActivity(intent);
	}

}
