/*
 * Stand-in for EaseUI 2.x chat fragment: shows the messages of the conversation with the user in the "userId"
 * argument, marks them read, and sends the text typed in the input row; the host hears clicks through its listener.
 */
package com.easemob.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.utils.EaseCommonUtils;
import com.easemob.easeui.utils.EaseSmileUtils;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;

import java.util.ArrayList;

public class EaseChatFragment extends Fragment implements EMEventListener {
    public interface EaseChatFragmentListener {
        /** Lets the host set attributes on a message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private EaseChatFragmentListener listener;
    private String toChatUsername;
    private ScrollView scrollView;
    private LinearLayout messageList;
    private LinearLayout inputMenu;
    private EditText input;
    private boolean inputMenuShown = true;

    public void setChatFragmentListener(EaseChatFragmentListener listener) {
        this.listener = listener;
    }

    public void showInputMenu(boolean show) {
        inputMenuShown = show;
        if (inputMenu != null) inputMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toChatUsername = getArguments().getString("userId");
        Context context = getActivity();
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(context);
        scrollView.addView(messageList);

        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputMenu = new LinearLayout(context);
        inputMenu.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputMenu.addView(send);
        showInputMenu(inputMenuShown);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputMenu);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
                EMNotifierEvent.Event.EventConversationListChanged});
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) refresh();
            }
        });
    }

    private void sendText() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) return;
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        message.setReceipt(toChatUsername);
        if (listener != null) listener.onSetMessageAttributes(message);
        EMChatManager.getInstance().sendMessage(message, null);
        input.setText("");
        refresh();
    }

    /** Shows every message of the conversation, oldest first, and marks the received ones read. */
    private void refresh() {
        messageList.removeAllViews();
        EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        if (conversation == null) return;
        for (EMMessage message : new ArrayList<>(conversation.getAllMessages())) {
            if (message.direct == EMMessage.Direct.RECEIVE && !message.isAcked) {
                try {
                    EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                    message.isAcked = true;
                } catch (EaseMobException e) {
                    EMLog.e("EaseChatFragment", "ack failed: " + e.getMessage());
                }
            }
            messageList.addView(row(message));
        }
        conversation.resetUnreadMsgCount();
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /** The sender's name (its avatar) and the message bubble, on the right for sent messages. */
    private View row(final EMMessage message) {
        Context context = getActivity();
        boolean sent = message.direct == EMMessage.Direct.SEND;
        TextView name = new TextView(context);
        name.setText(message.getFrom());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAvatarClick(message.getFrom());
            }
        });
        TextView bubble = new TextView(context);
        bubble.setText(EaseSmileUtils.getSmiledText(context, (message.status == EMMessage.Status.FAIL ? "(!) " : "")
                + EaseCommonUtils.getMessageDigest(message, context)));
        bubble.setPadding(16, 8, 16, 8);
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onMessageBubbleClick(message);
            }
        });
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onMessageBubbleLongClick(message);
                return true;
            }
        });
        LinearLayout row = new LinearLayout(context);
        row.setGravity(sent ? Gravity.END : Gravity.START);
        row.addView(sent ? bubble : name);
        row.addView(sent ? name : bubble);
        return row;
    }
}
