package com.evtemex.www.activities;

class UserListRefreshListener implements com.baoyz.widget.q {
	UserListActivity activity;

	UserListRefreshListener(UserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// Reloads the list with true, as the scroll listener's second check does.
		activity.loadData(true);
	}

}
