package com.evtemex.www.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.widget.ListView;
import android.widget.Toast;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.adapter.ConversationAdapter;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.views.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The contacts-only counterpart of the little-note list: only conversations whose id is a contact
 * key are shown, ordered by last-message time.
 */
public class MessageActivity extends Activity implements Handler.Callback, EMEventListener {

	private List<EMConversation> conversations;
	private ListView listView;
	ConversationAdapter adapter;
	private Toast exitToast;
	private long lastBackPressTime;
	
	public MessageActivity() {
		conversations = new ArrayList<EMConversation>();
	}

	private void sortConversations(List<Pair<Long, EMConversation>> conversations) {
		Collections.sort(conversations, new MessageTimeComparator(this));
	}

	private List<EMConversation> loadConversations() {
		List<EMConversation> oldConversations = new ArrayList<EMConversation>();
		EMChatManager.getInstance().getAllConversations();
		Map<String, HXUser> contactMap = NewleApplication.getInstance().getContacts();

		// 只取联系人的会话
		for (String id : contactMap.keySet()) {
			// One conversation is taken per contact id. Those with no messages are dropped below.
			oldConversations.add(EMChatManager.getInstance().getConversation(id));
		}

		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		synchronized (oldConversations) {
			for (EMConversation conversation : oldConversations) {
				if (conversation.getAllMessages().size() != 0) {
					sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
				}
			}
		}
		// A failed sort is only logged, and the list keeps contact-map order.
		try {
			sortConversations(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List<EMConversation> conversations = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			conversations.add(sortItem.second);
		}
		return conversations;
	}

	private void initViews() {
		TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setOnRightButtonClick(new OpenContactsClickListener(this));		
		conversations.addAll(loadConversations());
		listView = (ListView) findViewById(R.id.list_conversation);
		adapter = new ConversationAdapter(this, conversations);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ConversationItemClickListener(this));
	}

	public void requestRefresh() {
		// 发送消息0，由handleMessage刷新会话列表
		com.mob.tools.utils.UIHandler.sendEmptyMessage(0, this);
	}

	/**
	 * Refills the list instance the adapter was built on, then notifies it. Returning false lets
	 * the Handler's own handleMessage also run.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			conversations.clear();
			conversations.addAll(loadConversations());
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// A second press within 2000 ms exits. lastBackPressTime starts at 0, so the first press
		// always shows the toast. The toast is cancelled only if its view is attached to a window.
		if ((lastBackPressTime + 2000) > System.currentTimeMillis()) {
			if (exitToast.getView().getWindowToken() != null) {
				exitToast.cancel();
			}
			super.onBackPressed();
		} else {
			exitToast.show();
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_message);
		// Created once so that onBackPressed can cancel the same toast it showed.
		exitToast = Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT);
		initViews();
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage: {
			EMMessage message = (EMMessage) event.getData();
			HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
			requestRefresh();
			break;
		}
		case EventOfflineMessage: {
			requestRefresh();
			break;
		}
		case EventConversationListChanged:
			requestRefresh();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("MessageActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("MessageActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		((ChatEventRegistry) ChatEventRegistry.getInstance()).pushActivity(this);
		// Listens only while started. The refresh below catches changes missed while stopped.
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
				EMNotifierEvent.Event.EventConversationListChanged });
		requestRefresh();
	}

	@Override
	protected void onStop() {
		super.onStop();
		EMChatManager.getInstance().unregisterEventListener(this);
		((ChatEventRegistry) ChatEventRegistry.getInstance()).popActivity(this);
	}
}
