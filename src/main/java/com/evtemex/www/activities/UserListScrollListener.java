/*
 * Calls loadData(false) when scrolling stops with the last loaded item visible. Two separate
 * checks run on each idle state, and each can start a load.
 */
package com.evtemex.www.activities;

import android.widget.AbsListView;
import android.widget.Toast;

// ListView 滚动监听器
class UserListScrollListener implements AbsListView.OnScrollListener {
	UserListActivity activity;
	/**
	 * Last visible position recorded at the previous idle state.
	 */
	public int lastPosition;

	UserListScrollListener(UserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动到列表底部，加载更多
		if (scrollState == SCROLL_STATE_IDLE) {
			int id = view.getLastVisiblePosition();
			// Fires once a full page is loaded and the last item shows. For example, pageSize 20
			// with 20 items fires when position 19 is visible.
			if (activity.items.size() >= activity.pageSize
					&& id == activity.items.size() - 1) {
				if (activity.DEBUG)
					Toast.makeText(activity, "加载更多", Toast.LENGTH_SHORT).show();
				activity.loadData(false);
			}
		}

		if (scrollState == SCROLL_STATE_IDLE) {
			int id = view.getLastVisiblePosition();
			// Fires only when the last position changed since the previous idle state and neither
			// flag is set; noMoreData is set at once, so the next idle state does not repeat the
			// request.
			if (id != lastPosition && id == activity.items.size() - 1
					&& !activity.loading && !activity.noMoreData) {
				activity.noMoreData = true;
				activity.loadData(false);
			}
			lastPosition = id;
		}
	}

}
