package com.evtemex.www.hx;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.evtemex.www.event.ChatRefreshEvent;
import com.evtemex.www.event.ContactAddedEvent;
import com.evtemex.www.event.ContactRemovedEvent;
import com.evtemex.www.event.ConversationChangedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 环信管理：联系人列表，以及在前台的聊天界面；登录后把好友的增删发到 EventBus
 */
public class ChatEventRegistry extends HXSDKHelper implements EMConnectionListener, EMContactListener {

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
	public synchronized boolean onInit(Context context) {
		if (!super.onInit(context)) {
			return false;
		}
		EMChatManager.getInstance().addConnectionListener(this);
		return true;
	}

	@Override
	public void onConnected() {
		EMContactManager.getInstance().setContactListener(this);
	}

	@Override
	public void onDisconnected(int error) {
	}

	@Override
	public void onContactAdded(List<String> usernameList) {
		EventBus.getDefault().post(new ContactAddedEvent(usernameList));
		EventBus.getDefault().post(new ChatRefreshEvent(usernameList));
	}

	@Override
	public void onContactDeleted(List<String> usernameList) {
		EventBus.getDefault().post(new ContactRemovedEvent(usernameList));
		EventBus.getDefault().post(new ConversationChangedEvent(usernameList));
	}

	@Override
	public void onContactInvited(String username, String reason) {
	}

	@Override
	public void onContactAgreed(String username) {
	}

	@Override
	public void onContactRefused(String username) {
	}

	@Override
	public void logout(EMCallBack callback) {
		setContactList(null);
		super.logout(callback);
	}
}
