/*
 * Runs on the UI thread after a message's send status changes. It tells the user about a failure
 * and redraws the list so each row reflects the new status.
 */
package com.evtemex.www.hx;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.evtemex.www.R;

class MessageStatusRunnable implements Runnable {

	/**
	 * 当前的Adapter
	 */
	final HXMessageAdapter adapter;

	final EMMessage message;

	final MessageViewHolder holder;

	
	MessageStatusRunnable(HXMessageAdapter adapter, EMMessage message,
			MessageViewHolder holder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void run() {
		
		// Video rows show a percentage while uploading, and it is hidden here whatever the
		// outcome.
		if (message.getType() == EMMessage.Type.VIDEO)
			holder.percentText.setVisibility(View.GONE);
		EMLog.d("HXMessageAdapter", "message status : " + message.status);
		if (message.status == EMMessage.Status.FAIL) {
			Toast.makeText(adapter.activity, adapter.activity.getString(R.string.send_fail)
					+ adapter.activity.getString(R.string.connect_failuer_toast), 0).show();
		}

		adapter.notifyDataSetChanged();
	}

}
