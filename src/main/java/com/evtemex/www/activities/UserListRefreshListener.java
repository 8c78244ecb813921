/*
 * Pull-to-refresh calls loadData(true), so the reply handler clears the old items before adding
 * the new page.
 */
package com.evtemex.www.activities;

class UserListRefreshListener implements com.baoyz.widget.PullRefreshLayout.OnRefreshListener {
	UserListActivity activity;

	UserListRefreshListener(UserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadData(true);
	}

}
