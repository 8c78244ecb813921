package com.evtemex.www.hx;

import android.app.Activity;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 环信管理：联系人列表，以及在前台的聊天界面
 */
public class ChatEventRegistry extends HXSDKHelper {

	private Map<String, HXUser> contactList;
	private final List<Activity> activityList = new ArrayList<Activity>();

	public void setContactList(Map<String, HXUser> contactList) {
		this.contactList = contactList;
	}

	public Map<String, HXUser> getContactList() {
		if (contactList == null) {
			contactList = new HashMap<String, HXUser>();
		}
		return contactList;
	}

	public void pushActivity(Activity activity) {
		if (!activityList.contains(activity)) {
			activityList.add(0, activity);
		}
	}

	public void popActivity(Activity activity) {
		activityList.remove(activity);
	}

	@Override
	public void logout(EMCallBack callback) {
		setContactList(null);
		super.logout(callback);
	}
}
