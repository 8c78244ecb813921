/*
 * Shows a header of five badge counters that open NotificationListActivity or LittleNoteActivity,
 * above a list of chat conversations. init adds the header and sets the starting counts from the
 * fragment arguments; later counts arrive as BadgeCountEvent posts. Chat events from
 * EMChatManager, EventBus refresh events and onResume all call refreshConversations, which posts
 * through UIHandler to handleMessage, where the conversation list is reloaded into the adapter.
 * The chat listener is registered from onStart to onStop, and the EventBus subscription from
 * onResume to onPause.
 */
package com.evtemex.www.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.mob.tools.utils.UIHandler;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.adapter.ChatRecyclerAdapter;
import com.evtemex.www.event.BadgeCountEvent;
import com.evtemex.www.event.ChatRefreshEvent;
import com.evtemex.www.event.ConversationChangedEvent;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.ui.activity.ChatActivity;
import com.evtemex.www.ui.activity.LittleNoteActivity;
import com.evtemex.www.ui.activity.NotificationListActivity;
import com.evtemex.www.util.ConversationUtils;
import com.evtemex.www.widget.TitleBar;

import java.util.List;

public class MessageFragment extends BaseRecyclerFragment implements Handler.Callback ,
        View.OnClickListener, EMEventListener {

    /**
     * Badge views inside the header; they are looked up in initHeader, not bound by annotation,
     * and stay null until init has run.
     */
    TextView notificationCountView;
    TextView commentCountView;
    TextView likeCountView;
    TextView fansCountView;
    TextView zhitiaoCountView;

    @Bind(R.id.titlebar)
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * initHeader must run before updateBadges, because updateBadges writes to the count views that
     * initHeader looks up. The argument keys map comment to comments, praise to likes, focus to
     * fans, other to notifications and zhitiao to zhitiaoCountView; a missing key reads as 0 and
     * hides its badge.
     */
    @Override
    public void init() {
        super.init();
        titleBar.setRightClickListener(new TitleRightClickListener(this));
        setAdapter(new ChatRecyclerAdapter(getActivity()));

        addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(NewleApplication.appContext).color(0).sizeResId(R.dimen.divider_message).marginResId(R.dimen.margin_message_divider).build());
        initHeader();
        updateBadges(getArguments().getInt("comment"), getArguments().getInt("praise"),
                getArguments().getInt("focus"), getArguments().getInt("other"),
                getArguments().getInt("zhitiao"));
    }

    /**
     * Opens a chat with the tapped conversation, passing its user name under the "userId" key; the
     * position is handed straight to the adapter's getItem.
     */
    @Override
    protected void onItemClick(View view, int position) {
        EMConversation item = ((ChatRecyclerAdapter) getAdapter()).getItem(position);

        String chatUserName = item.getUserName();
        Intent intent = new Intent(NewleApplication.appContext, ChatActivity.class);
        intent.putExtra("userId", chatUserName);
        startActivity(intent);
    }

    /**
     * Reloads the full conversation list from ConversationUtils on every message, whatever it
     * holds; returning false tells the Handler the message was not consumed, so the handler's own
     * handleMessage may run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        List<EMConversation> chatList = ConversationUtils.getConversationList();
        getAdapter().setData(chatList);
        return false;
    }

    /**
     * Each badge follows the same rule: a count of 0 or less hides it, 1 to 99 shows the number,
     * and more than 99 shows "···". For example 7 shows "7", 150 shows "···" and -1 hides the
     * badge.
     */
    private void updateBadges(int commentCount, int likeCount, int fansCount, int notificationCount, int zhitaioCount) {
        if (commentCount > 0) {
            if (commentCount > 99) {
                commentCountView.setText("···");
            } else {
                commentCountView.setText(String.valueOf(commentCount));
            }
            commentCountView.setVisibility(View.VISIBLE);
        } else {
            commentCountView.setVisibility(View.GONE);
        }
        if (likeCount > 0) {
            if (likeCount > 99) {
                likeCountView.setText("···");
            } else {
                likeCountView.setText(String.valueOf(likeCount));
            }
            likeCountView.setVisibility(View.VISIBLE);
        } else {
            likeCountView.setVisibility(View.GONE);
        }
        if (fansCount > 0) {
            if (fansCount > 99) {
                fansCountView.setText("···");
            } else {
                fansCountView.setText(String.valueOf(fansCount));
            }
            fansCountView.setVisibility(View.VISIBLE);
        } else {
            fansCountView.setVisibility(View.GONE);
        }
        if (notificationCount > 0) {
            if (notificationCount > 99) {
                notificationCountView.setText("···");
            } else {
                notificationCountView.setText(String.valueOf(notificationCount));
            }
            notificationCountView.setVisibility(View.VISIBLE);
        } else {
            notificationCountView.setVisibility(View.GONE);
        }
        if (zhitaioCount > 0) {
            if (zhitaioCount > 99) {
                zhitiaoCountView.setText("···");
            } else {
                zhitiaoCountView.setText(String.valueOf(zhitaioCount));
            }
            zhitiaoCountView.setVisibility(View.VISIBLE);
        } else {
            zhitiaoCountView.setVisibility(View.GONE);
        }
    }

    /**
     * type selects the list: 0 notifications, 1 comments, 2 likes and 3 fans, as chosen in
     * onClick.
     */
    private void openNotificationList(int type) {
        Intent intent = new Intent(getActivity(), NotificationListActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void openLittleNote() {
        startActivity(new Intent(getActivity(), LittleNoteActivity.class));
    }

    /**
     * Inflates the header against mRecyclerView without attaching it, so addHeaderView can place
     * it; the fragment itself handles clicks on all five header rows.
     */
    private void initHeader() {
        View header = LayoutInflater.from(NewleApplication.appContext).inflate(R.layout.message_header, mRecyclerView, false);
        notificationCountView = (TextView) ButterKnife.findById(header, R.id.num_notification);
        commentCountView = (TextView) ButterKnife.findById(header, R.id.num_comment);
        likeCountView = (TextView) ButterKnife.findById(header, R.id.num_like);
        fansCountView = (TextView) ButterKnife.findById(header, R.id.num_fans);
        zhitiaoCountView = (TextView) ButterKnife.findById(header, R.id.num_zhitiao);

        header.findViewById(R.id.ll_notification).setOnClickListener(this);
        header.findViewById(R.id.ll_comment).setOnClickListener(this);
        header.findViewById(R.id.ll_like).setOnClickListener(this);
        header.findViewById(R.id.ll_fans).setOnClickListener(this);
        header.findViewById(R.id.ll_zhitiao).setOnClickListener(this);

        addHeaderView(header);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_notification:
                openNotificationList(0);
                break;
            case R.id.ll_comment:
                openNotificationList(1);
                break;
            case R.id.ll_like:
                openNotificationList(2);
                break;
            case R.id.ll_fans:
                openNotificationList(3);
                break;
            case R.id.ll_zhitiao:
                openLittleNote();
                break;
        }
    }

    /**
     * Posts an empty message with what 0 through UIHandler, with this fragment as the callback, so
     * the reload happens in handleMessage.
     */
    private void refreshConversations() {
        UIHandler.sendEmptyMessage(0, this);
    }

    /**
     * A new message is also handed to the notifier from ChatEventRegistry before the list is
     * refreshed; offline messages and conversation list changes only refresh. EventNewCMDMessage
     * does nothing, and onStart does not register for it.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: { //普通消息
                EMMessage message = (EMMessage) event.getData();
                ChatEventRegistry.getInstance().getNotifier().onNewMsg(message);
                refreshConversations();
                break;
            }
            case EventOfflineMessage: { //离线消息
                refreshConversations();
                break;
            }
            case EventNewCMDMessage: { //透传消息
                break;
            }
            case EventConversationListChanged: {
                refreshConversations();
                break;
            }
        }
    }

    /**
     * Registers for the three chat events that onEvent acts on; unregistering in onStop keeps the
     * pair balanced across start and stop cycles.
     */
    @Override
    public void onStart() {
        super.onStart();
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventConversationListChanged
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    /**
     * Refreshes right away so the list is current when the fragment comes back, then subscribes to
     * EventBus; onPause unsubscribes, and EventBus rejects a second registration of the same
     * subscriber, so the two calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshConversations();
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ChatRefreshEvent event) {
        refreshConversations();
    }

    public void onEventMainThread(ConversationChangedEvent event) {
        refreshConversations();
    }

    /**
     * EventBus delivers these onEventMainThread handlers on the main thread, so updateBadges can
     * change the header views directly.
     */
    public void onEventMainThread(BadgeCountEvent event) {
        updateBadges(event.commentCount, event.likeCount, event.fansCount, event.notificationCount, event.zhitiaoCount);
    }
}
