/*
 * Lists recent chat conversations and keeps the list current. Chat SDK events arrive through
 * onEvent between onStart and onStop, and EventBus events between onResume and onPause. Each event
 * calls notifyRefresh, which posts message 0 to UIHandler with this activity as the callback, and
 * handleMessage then reloads the conversations into the adapter. onResume also reloads once
 * directly. Tapping a row opens ChatActivity for that conversation's user name.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.mob.tools.utils.UIHandler;
import de.greenrobot.event.EventBus;
import com.evtemex.www.R;
import com.evtemex.www.adapter.ChatRecyclerAdapter;
import com.evtemex.www.event.ChatRefreshEvent;
import com.evtemex.www.event.ConversationChangedEvent;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.ui.widget.ListDividerDecoration;
import com.evtemex.www.util.ConversationUtils;

import java.util.List;

/**
 *   nearly chat list
 */
public class LittleNoteActivity extends BaseRecyclerActivity implements Handler.Callback, EMEventListener{

    private void notifyRefresh() {
        // Defers the reload to handleMessage through UIHandler instead of running it in the caller
        // of the event.
        UIHandler.sendEmptyMessage(0, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current items, which the last reload set.
        EMConversation conversation = ((ChatRecyclerAdapter) getAdapter()).getItem(position);

        Intent intent = new Intent(this, ChatActivity.class);
        // The conversation's user name is passed to ChatActivity as "userId".
        intent.putExtra("userId", conversation.getUserName());
        startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        setTitleRes(R.string.little_note);
        setLeftButton(R.drawable.back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setAdapter(new ChatRecyclerAdapter(this));
        addItemDecoration(new ListDividerDecoration(this, 1));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each refresh replaces every adapter item with a freshly read conversation list; false is
        // returned.
        List<EMConversation> conversationList = ConversationUtils.getConversationList();
        ChatRecyclerAdapter adapter = (ChatRecyclerAdapter) getAdapter();
        adapter.setItems(conversationList);
        return false;
    }

    /**
     * Gets the events registered in onStart. A new message also goes to the notifier before the
     * refresh. A changed conversation list refreshes it too.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {

        switch (event.getEvent()) {
            case EventNewMessage: {
                //获取到message
                EMMessage message = (EMMessage) event.getData();

                ChatEventRegistry.getInstance().getNotifier().onNewMsg(message);
                //刷新ui
                notifyRefresh();
                break;
            }

            case EventOfflineMessage: {
                notifyRefresh();
                break;
            }
            case EventConversationListChanged: {
                notifyRefresh();
                break;
            }
            default:
                break;
        }

    }


    /**
     * greenrobot EventBus delivers onEventMainThread methods on the main thread while this
     * activity is registered.
     */
    public void onEventMainThread(ChatRefreshEvent event) {
        notifyRefresh();
    }


    public void onEventMainThread(ConversationChangedEvent event) {
        notifyRefresh();
    }


    @Override
    protected void onPause() {
        super.onPause();


        // Paired with register in onResume; EventBus rejects registering the same subscriber
        // twice, so these two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();


        // A direct reload, so the list is current before any event arrives.
        List<EMConversation> conversationList = ConversationUtils.getConversationList();
        ChatRecyclerAdapter adapter = (ChatRecyclerAdapter) getAdapter();
        adapter.setItems(conversationList);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only these three event types reach onEvent; onStop removes the listener again.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventOfflineMessage,
                EMNotifierEvent.Event.EventConversationListChanged,
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }
}
