/*
 * Hosts a one-to-one chat with the user named by the "userId" extra. The chat UI itself is an
 * EaseChatFragment added to R.id.container. initView picks the title from the friend data held by
 * EventBusHelper, and fetches the partner's details from the server when no cached nick and avatar
 * exist. While resumed, the activity is registered on EventBus and published in activityInstance,
 * so events and setFriend can show or hide the fragment's input menu. onNewIntent restarts the
 * screen when a different partner is requested.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.chat.EventBusHelper;
import com.evtemex.www.model.FriendItem;
import com.evtemex.www.event.ChatRefreshEvent;
import com.evtemex.www.event.ConversationChangedEvent;
import com.zhy.http.okhttp.request.OkHttpRequest;
import de.greenrobot.event.EventBus;

public class ChatActivity extends BaseActivity implements EaseChatFragment.EaseChatFragmentListener {
    private EaseChatFragment chatFragment;

    /**
     * Partner id taken from the "userId" extra. It keys the friend lookups, the fragment arguments
     * and the event filters.
     */
    private String userId;

    /**
     * The chat in front, or null: the older version's contact listeners tell it when its partner
     * becomes or stops being a friend.
     */
    public static ChatActivity activityInstance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        super.initView();

        setTitleRes(R.string.chat);
        userId = getIntent().getStringExtra("userId");
        // A partner missing from the friend data counts as not a friend. isFriend then picks the
        // title and is passed to the fragment.
        FriendItem friendItem = EventBusHelper.getInstance().getFriend(userId);
        boolean isFriend = friendItem != null && friendItem.isFriend();
        if (isFriend) {
            setTitleRes(R.string.chat);
        } else {
            setTitleRes(R.string.little_note);
        }
        // A cached nick is used only when both avatar and nick are non-empty. Otherwise the
        // partner is looked up by im id and ChatFetchImIdCallback receives the result.
        if(friendItem != null && !TextUtils.isEmpty(friendItem.getAvatar())&& !TextUtils.isEmpty(friendItem.getNick())){
            setTitleText(friendItem.getNick());
        } else {
            fetchImId(userId);
        }

        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        chatFragment = new EaseChatFragment();
        chatFragment.setChatFragmentListener(this);
        Bundle arg = new Bundle();
        arg.putInt("chatType", 1);
        arg.putString("userId", userId);
        // This flag is only the fragment's starting state. setFriend and the two event handlers
        // later call showInputMenu directly.
        arg.putBoolean("friend", isFriend);

        chatFragment.setArguments(arg);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, chatFragment)
                .commit();
    }

    private void fetchImId(String imId) {
        String url = ApiUrls.getUserByImIdUrl(this, imId);
        new OkHttpRequest.Builder()
                .url(url)
                .addParams("imID", imId)
                .post(new ChatFetchImIdCallback(this, imId));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // enter to another chat directly
        String newUserId = intent.getStringExtra("userId");
        // An intent for the same partner is handled normally. One for another partner closes this
        // screen and starts a fresh one, so initView runs again with the new id. userId must
        // already have been set by initView.
        if (userId.equals(newUserId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means the event handlers and
        // activityInstance act only while this chat is in front.
        EventBus.getDefault().register(this);
        activityInstance = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        activityInstance = null;
    }

    public String getToChatUsername() {
        return userId;
    }

    public String getToChatNickName() {
        FriendItem friendItem = EventBusHelper.getInstance().getFriend(userId);
        // Falls back to the raw user id when the partner is not in the friend data. A friend whose
        // nick is null still yields null.
        return friendItem != null ? friendItem.getNick() : userId;
    }

    /** Shows the input only to a friend, as the contact events do. */
    public void setFriend(boolean friend) {
        chatFragment.showInputMenu(friend);
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String s) {
        FriendItem friendItem = EventBusHelper.getInstance().getFriend(s);
        // A missing friend gives id 0, and id 0 opens nothing. Otherwise OtherActivity receives
        // the id as its "id" extra.
        int id = friendItem != null ? friendItem.getId() : 0;
        if (id != 0) {
            Intent intent = new Intent(this, OtherActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    public void onEventMainThread(ConversationChangedEvent event) {
        // Both handlers act only when the event lists this chat's partner. A conversation change
        // hides the input, and a refresh shows it.
        if(event.userIds.contains(userId)){
            chatFragment.showInputMenu(false);
        }
    }


    public void onEventMainThread(ChatRefreshEvent event) {
        if(event.userIds.contains(userId)){
            chatFragment.showInputMenu(true);
        }
    }
}
