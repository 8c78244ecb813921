/*
 * Builds the ten fixed rows of the profile edit list from EditProfileActivity's userInfo and
 * avatar state. Rows 0 and 5 are titles, row 1 is the avatar, and the rest are title and value
 * pairs; EditProfileItemClickListener maps taps by the same positions, and the response handlers
 * call notifyDataSetChanged to redraw after a change.
 */
package com.evtemex.www.activities;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;

import java.io.File;

public class ProfileItemAdapter extends BaseAdapter {
	final EditProfileActivity activity;

	public ProfileItemAdapter(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 10;
	}

	@Override
	public Object getItem(int position) {
		// Rows read their data from the activity directly, so no item object is returned.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (position == 0 || position == 5) {
			view = activity.inflater.inflate(R.layout.list_item_profile_title, parent, false);
		} else if (position == 1) {
			view =  activity.inflater.inflate(R.layout.list_item_profile_avatar, parent, false);
			ImageView avatar = (ImageView) view.findViewById(R.id.item_avatar);
			// A set avatarUrl is displayed in preference to the avatar stored in userInfo.
			if (activity.avatarUrl != null) {
				File file = activity.imageLoader.getDiskCache().get(activity.avatarUrl);
				// The cached file for this URL is dropped so the loader fetches it again, since
				// the image behind the same URL may have changed.
				if (file != null && file.exists()) {
					activity.imageLoader.getDiskCache().remove(activity.avatarUrl);
				}
				activity.imageLoader.displayImage(activity.avatarUrl, avatar, activity.displayOptions);
			} else if (activity.userInfo != null) {
				activity.imageLoader.displayImage(activity.userInfo.getAvatar(), avatar, activity.displayOptions);
			}
		} else {
			view =  activity.inflater.inflate(R.layout.list_item_profile_common, parent, false);
			TextView title = (TextView) view.findViewById(R.id.item_title);
			TextView content = (TextView) view.findViewById(R.id.item_content);
			switch (position) {
				case 2:
					title.setText("昵称");
					content.setText(activity.userInfo.getNickName());
					break;
				case 3:
					title.setText("简介");
					content.setText(activity.userInfo.getDes());
					break;
				case 4:
					title.setText("标签");
					// The tags row shows only its title; nothing is written into content.
					break;
				case 6:
					title.setText("性别");
					Integer sex = activity.userInfo.getSex();
					if (sex == null) {
						content.setText("未设置");
					} else {
						// Sex is 0-based and indexes R.array.old_sex directly: the male option sends 0
						// and the female option sends 1.
						content.setText(activity.getResources().getStringArray(R.array.old_sex)[sex]);
					}
					break;
				case 7: {
					title.setText("生日");
					String birth = activity.userInfo.getBirthday();
					// An empty or missing birthday shows the unset text.
					if (!TextUtils.isEmpty(birth)) {
						content.setText(birth);
					} else {
						content.setText("未设置");
					}
					break;
				}
				case 8: {
					title.setText("星座");
					Integer constellation = activity.userInfo.getConstellation();
					if (constellation == null || constellation == 0) {
						content.setText("未设置");
					} else {
						// Constellation values start at 1: a value of 3 reads index 2 of
						// R.array.constellation.
						content.setText(activity.getResources().getStringArray(R.array.constellation)[constellation-1]);
					}
					break;
				}
				case 9:
					title.setText("血型");
					Integer bloodType = activity.userInfo.getBloodType();
					if (bloodType == null) {
						content.setText("未设置");
					} else {
						// Blood type codes 1 to 5 from BloodTypeOptionClickListener map to indexes
						// 0 to 4, so code 2 reads index 1.
						content.setText(activity.getResources().getStringArray(R.array.bloodType)[bloodType-1]);
					}
					break;
			}
		}
		return view;
	}
}
