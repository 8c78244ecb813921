/*
 * Requests the next page of Weibo friends when scrolling stops at the last loaded friend. The
 * field pageSize holds the last visible position from the previous idle state.
 */
package com.evtemex.www.activities;

import android.widget.AbsListView;
import android.widget.Toast;

// ListView 滚动监听器
class WeiboFriendsScrollListener implements AbsListView.OnScrollListener {

	WeiboFriendsActivity activity;

	WeiboFriendsScrollListener(WeiboFriendsActivity activity) {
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
			// Fires only when that position changed and points at the final friend; if noMoreData
			// is set, a toast is shown instead.
			if (id != activity.pageSize
					&& id == activity.friends.size() - 1) {
				if (activity.noMoreData) {
					Toast.makeText(activity, "已经到最后了", Toast.LENGTH_SHORT).show();
				} else {
					if (!activity.loading) {
						Toast.makeText(activity, "加载更多", Toast.LENGTH_SHORT).show();
						activity.loading = true;
						// The cursor is raised and loading is set before the call, so a failed or
						// cancelled fetch can step both back; each page asks for 50 friends.
						activity.weiboPlatform.listFriend(50, ++activity.friendCursor
								, null);
					}
				}
			}
			activity.pageSize = id;
		}
	}

}
