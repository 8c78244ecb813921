/*
 * Routes taps on the profile list rows to an action: a dialog for avatar, sex or blood type, or a
 * sub-screen started for a result with the current value and user ID. Rows 0 and 5 are section
 * titles in ProfileItemAdapter and have no case, so tapping them does nothing.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class EditProfileItemClickListener implements AdapterView.OnItemClickListener {
	final EditProfileActivity activity;

	EditProfileItemClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
			// Positions match the row layout of ProfileItemAdapter; request codes 3 to 6 tell the
			// activity's result handling which screen returned.
			case 1:
				activity.avatarDialog.show();
				break;
			case 2:
				Intent intent = new Intent(activity, ChangeNicknameActivity.class);
				intent.putExtra("nickname", activity.userInfo.getNickName());
				intent.putExtra("userID", activity.userInfo.getUserID());
				activity.startActivityForResult(intent, 3);
				break;
			case 3:
				intent = new Intent(activity, ChangeDesActivity.class);
				// A missing description is sent as an empty string.
				intent.putExtra("des", activity.userInfo.getDes() == null ? "" : activity.userInfo.getDes());
				intent.putExtra("userID", activity.userInfo.getUserID());
				activity.startActivityForResult(intent, 4);
				break;
			case 4:
				intent = new Intent(activity, TagsActivity.class);
				intent.putExtra("tags", activity.userInfo.getTags());
				intent.putExtra("userID", activity.userInfo.getUserID());
				activity.startActivityForResult(intent, 5);
				break;
			case 6:
				activity.sexDialog.show();
				break;
			// The birthday and constellation rows both open the same screen, since both values are
			// edited there.
			case 7:
			case 8:
				intent = new Intent(activity, SelectBirthdayActivity.class);
				intent.putExtra("birth", activity.userInfo.getBirthday());
				Integer constellation = activity.userInfo.getConstellation();
				// A stored 0 and null both mean no constellation, so either one is passed as null.
				if (constellation == null || constellation == 0) {
					constellation = null;
				}
				intent.putExtra("constellation", constellation);
				intent.putExtra("userID", activity.userInfo.getUserID());
				activity.startActivityForResult(intent, 6);
				break;
			case 9:
				activity.bloodTypeDialog.show();
				break;
		}
	}
}
