package com.evtemex.www.ui.activity;

import android.widget.AbsListView;

/**
 * When the list comes to rest on its last row, asks Weibo for the next page of friends, one
 * request at a time and not after an empty page.
 */
class FriendScrollListener implements AbsListView.OnScrollListener {

    final WeiboFriendsActivity activity;

    FriendScrollListener(WeiboFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == activity.friends.size() - 1
                && !activity.loading && !activity.noMoreData) {
            activity.loading = true;
            activity.platform.listFriend(200, ++activity.page, null);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
