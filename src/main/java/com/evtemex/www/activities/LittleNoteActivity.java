package com.evtemex.www.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.widget.ListView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.adapter.LittleNoteAdapter;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.hx.ChatHelper;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.views.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Lists only conversations whose peer id is not a key of the contact map, ordered by
 * ConversationTimeComparator over each conversation's last-message time.
 */
public class LittleNoteActivity extends BaseActivity implements Handler.Callback, EMEventListener {

	private List<EMConversation> conversations = new ArrayList<EMConversation>();
	ChatHelper chatHelper;
	private ListView listView;
	LittleNoteAdapter adapter;
	
	/**
	 * Only what == 0 does anything. The list is refilled in place because this same instance was
	 * handed to the adapter; the adapter is then notified. The null check covers a message handled
	 * before initViews has built the adapter.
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
		// Returning false means the Handler's own handleMessage still runs after this callback.
		return false;
	}

	private void sortConversations(List<Pair<Long, EMConversation>> conversations) {
		Collections.sort(conversations, new ConversationTimeComparator(this));
	}

	/**
	 * Conversations with no messages are dropped because they have no last message to supply a
	 * sort key. A peer that later becomes a contact moves out of this list on the next refresh.
	 */
	private List<EMConversation> loadConversations() {
		List<EMConversation> oldConversations = new ArrayList<EMConversation>();
		// Stored conversations are loaded first so that the following map also holds ones not yet
		// in memory.
		EMChatManager.getInstance().loadAllConversations();
		Hashtable<String, EMConversation> allConversations = EMChatManager.getInstance().getAllConversations();
		Map<String, HXUser> contactMap = NewleApplication.getInstance().getContacts();

		for (String id : contactMap.keySet()) {
		}

		// 只保留不在联系人列表中的会话
		for (String id : allConversations.keySet()) {
			if (!contactMap.containsKey(id)) {
				oldConversations.add(EMChatManager.getInstance().getConversation(id));
			}
		}

		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		synchronized (oldConversations) {
			for (EMConversation conversation : oldConversations) {
				if (conversation.getAllMessages().size() != 0) {
					sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
				}
			}
		}
		// A failed sort is only logged. The list is then returned in the order it was built, which
		// follows the map's key order.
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

	public void requestRefresh() {
		// 发送消息0，由handleMessage刷新会话列表
		com.mob.tools.utils.UIHandler.sendEmptyMessage(0, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_little_note);
		initViews();
		// Contact changes are routed to this screen's own listener while it is alive.
		EMContactManager.getInstance().setContactListener(new ConversationContactListener(this));
	}
	
	private void initViews() {
		TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setOnLeftButtonClick(new LittleNoteBackListener(this));
		
		chatHelper = new ChatHelper(this);
		conversations.addAll(loadConversations());
		listView = (ListView) findViewById(R.id.list_conversation);
		adapter = new LittleNoteAdapter(this, conversations);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LittleNoteItemClickListener(this));
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		// A new message also raises a notification before the list is refreshed; the other two
		// events only refresh.
		case EventNewMessage:{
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
		
		com.umeng.analytics.MobclickAgent.onPageEnd("LittleNoteActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		com.umeng.analytics.MobclickAgent.onPageStart("LittleNoteActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	/**
	 * Events are received only between onStart and onStop. The refresh here picks up anything that
	 * changed while the screen was stopped.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		((ChatEventRegistry) ChatEventRegistry.getInstance()).pushActivity(this);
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

	@Override
	protected void onDestroy() {
		EMContactManager.getInstance().removeContactListener();
		super.onDestroy();
	}
	
}
