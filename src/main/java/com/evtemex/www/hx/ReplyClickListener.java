/*
 * Asks the user to confirm resending a message by opening HXAlertDialog for a result, with the
 * cancel button shown and the row position attached.
 */
package com.evtemex.www.hx;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.evtemex.www.R;

class ReplyClickListener implements View.OnClickListener {

	final HXMessageAdapter adapter;

	final int position;

	final EMMessage message;
	
	ReplyClickListener(HXMessageAdapter adapter, int position, EMMessage message) {
		this.adapter = adapter;
		this.position = position;
		this.message = message;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, HXAlertDialog.class);
		intent.putExtra("msg", adapter.activity.getString(R.string.Are_resend_messages));
		intent.putExtra("title", adapter.activity.getString(R.string.resend));
		intent.putExtra("cancel", true);
		// HXAlertDialog.ok echoes this position back. The request code chosen below by message
		// type (5 text, 6 voice, 7 image, 14 video) lets the result handler tell the types apart,
		// and any other type opens nothing.
		intent.putExtra("position", position);
		// 按消息类型使用不同的请求码
		if (message.getType() == EMMessage.Type.TXT)
			adapter.activity.startActivityForResult(intent, 5);
		else if (message.getType() == EMMessage.Type.VOICE)
			adapter.activity.startActivityForResult(intent, 6);
		else if (message.getType() == EMMessage.Type.IMAGE)
			adapter.activity.startActivityForResult(intent, 7);
		else if (message.getType() == EMMessage.Type.VIDEO)
			adapter.activity.startActivityForResult(intent, 14);
	}

}
