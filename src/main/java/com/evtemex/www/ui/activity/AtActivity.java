/*
 * Lists the users the current user follows, so some can be picked for an @ mention. getUrl points
 * at /user/focus/list, and onSuccess parses the "list" array into AtUser objects.
 * groupUsersByInitial then buckets them by the first letter of their nickname, sorts the buckets
 * and shows them all expanded. Those steps rely on the adapter, groups and the preselected users
 * from the "atusers" extra, all set up in initView. Touching a letter on the side index jumps to
 * that group and shows the letter in a popup until release.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.AtListAdapter;
import com.evtemex.www.bean.AtGroup;
import com.evtemex.www.bean.AtUser;
import com.evtemex.www.util.PinyinUtil;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.AssortView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AtActivity extends BaseActivity implements AssortView.OnTouchAssortListener {

	@Bind(R.id.expand_list)
	ExpandableListView expandableListView;

	@Bind(R.id.assort_view)
	AssortView assortView;

	private PopupWindow popupWindow;
	private View popupView;
	private TextView popupText;
	private float density;

	AtListAdapter adapter;
	private ArrayList<AtGroup> groups;

	private ArrayList<AtUser> preselectedUsers;

	/**
	 * Names that PinyinUtil does not report as starting with a letter go under "#". Within a
	 * bucket, users keep the response order.
	 */
	private void groupUsersByInitial(ArrayList<AtUser> users) {
		Map<String, List<AtUser>> dataMap = new HashMap<>();
		for (AtUser user : users) {
			char initial = PinyinUtil.getFirstLetter(user.nickname);
			if (!PinyinUtil.isLetter(initial)) {
				initial = '#';
			}
			String key = String.valueOf(initial);
			List<AtUser> l = dataMap.get(key);
			if (l == null) {
				l = new ArrayList<>();
				dataMap.put(key, l);
			}
			l.add(user);
		}

		// HashMap order is arbitrary, so groups are sorted afterwards by AtGroup's natural order.
		Set<String> keys = dataMap.keySet();
		for (String key : keys) {
			AtGroup group = new AtGroup();
			group.name = key;
			// The cast holds because every list in dataMap was created as an ArrayList above.
			group.list = (ArrayList<AtUser>) dataMap.get(key);
			// groups is not cleared first, so each call adds its buckets after any already there.
			groups.add(group);
		}

		Collections.sort(groups);
		adapter.setGroups(groups);

		// Preselection is applied after setGroups, once the adapter holds the users.
		if (preselectedUsers != null) {
			adapter.setSelectedUsers(preselectedUsers);
		}

		// Every group is expanded so all users show without tapping headers.
		int groupCount = adapter.getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			expandableListView.expandGroup(i);
		}
	}

	@Override
	public int getLayoutId() {

		return R.layout.activity_at;
	}

	@Override
	public String getUrl() {

		return ApiUrls.getUrl(this, "/user/focus/list", false);
	}

	@Override
	protected synchronized void onSuccess(JSONObject data) {

		super.onSuccess(data);

		try {
			JSONArray array = data.getJSONArray("list");
			ArrayList<AtUser> users = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject itemj = array.getJSONObject(i);
					JSONObject commentItemJson = itemj.getJSONObject("focusedCustomer");
					AtUser user = new AtUser();
					user.id = commentItemJson.getInt("id");
					user.avatar = commentItemJson.getString("avatar");
					user.nickname = commentItemJson.getString("nickName");
					user.selected = false;
					user.level = commentItemJson.getInt("level");
					users.add(user);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			groupUsersByInitial(users);
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showToast(this, R.string.data_parse_error);
		}

	}

	@Override
	public void initView() {

		super.initView();

		setTitleRes(R.string.at_friends);

		setLeftButton(R.drawable.back, new AtBackClickListener(this));
		setRightTextButton("确定", new AtConfirmClickListener(this));

		groups = new ArrayList<>();
		adapter = new AtListAdapter(this);
		expandableListView.setAdapter(adapter);
		assortView.setOnTouchAssortListener(this);

		// Inflated once; every popup reuses this view and its text field.
		popupView = View.inflate(this, R.layout.popup_window, null);
		popupText = (TextView) popupView.findViewById(R.id.content);
		density = getResources().getDisplayMetrics().density;

		Intent intent = this.getIntent();
		preselectedUsers = intent.getParcelableArrayListExtra("atusers");
	}

	// 根据字符确定要定位那一组
	@Override
	public void onLetterSelected(String letter) {

		popupText.setText(letter);
		// The popup is created and shown on the first letter only. After that only its text
		// changes, until onLetterReleased dismisses it.
		if (popupWindow == null) {
			// The 80 is in dp: with density 2.0 the popup is 160 by 160 pixels.
			int w = Math.round(80 * density);
			int h = Math.round(80 * density);
			popupWindow = new PopupWindow(popupView, w, h);
			// Shown centered horizontally and offset h pixels down from the top of the window.
			popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, h);
		}
		// A letter with no group leaves position 0, so the list jumps to the first group.
		int position = 0;
		for (int i = 0; i < groups.size(); i++) {
			if (letter.equals(groups.get(i).name)) {
				position = i;
				break;
			}
		}
		expandableListView.setSelectedGroup(position);
	}

	@Override
	public void onLetterReleased() {

		if (null != popupWindow) {
			popupWindow.dismiss();
			// Nulling the field lets the next touch create and show a new popup.
			popupWindow = null;
		}
	}

}
