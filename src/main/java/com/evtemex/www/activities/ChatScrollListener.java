/*
 * Loads older chat history from the local database when the list stops scrolling at its top row.
 * The activity's isLoading and hasMore flags are shared with it, so it does not load twice at once
 * or load past the end.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

class ChatScrollListener implements AbsListView.OnScrollListener {
	final HXChatActivity activity;

	ChatScrollListener(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{}

	// 下拉加载
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// All three checks must pass: the first row is visible, no load is running, more
			// history is expected, and the conversation already has at least one message to page
			// back from.
			if (view.getFirstVisiblePosition() == 0
					&& !activity.isLoading && activity.hasMore
					&& activity.conversation.getAllMessages().size() != 0) {
				// The flag is set before the load so that another idle event during it is ignored.
				activity.isLoading = true;
				activity.loadingView.setVisibility(View.VISIBLE);

				// The oldest message held in memory is the anchor, and up to 20 messages older
				// than its id are requested.
				EMMessage firstMessage =
						activity.conversation.getAllMessages().get(0);
				List<EMMessage> messages;
				// 到顶时去db里拿更多
				try {
					// 获取顶部消息id
					messages = activity.conversation.loadMoreMsgFromDB(
							firstMessage.getMsgId(), 20);
				} catch (Exception e) {
					// A failed load undoes the loading state and returns without changing hasMore,
					// so a later scroll to the top can try again.
					activity.loadingView.setVisibility(View.GONE);
					activity.isLoading = false;
					return;
				}
				try {
					// Pauses the listener's thread for 300 ms before the result is applied. An
					// interrupt only cuts the pause short.
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}

				if (messages.size() != 0) {
					// 刷新ui
					if (messages.size() > 0) {
						// Passes the index of the last newly loaded message. With 20 loaded, this
						// is 19.
						activity.adapterHelper.scrollTo(messages.size() - 1);
					}
					// A short page means the history is used up. For example, 12 returned sets
					// hasMore to false, while exactly 20 keeps paging on.
					if (messages.size() != 20)
						activity.hasMore = false;
				} else
					activity.hasMore = false;
					
				activity.loadingView.setVisibility(View.GONE);
				activity.isLoading = false;
			}
			break;
		default:
			break;
		}
	}
}
