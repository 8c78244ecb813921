package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;

import com.easemob.chat.EMConversation;
import com.evtemex.www.R;
import com.evtemex.www.chat.EventBusHelper;
import com.evtemex.www.model.FriendItem;

/**
 * The conversation rows of ChatRecyclerAdapter, with a follow button on the rows of users who
 * wrote while not followed back (last message with status 1): the screen cannot open those chats
 * until the user follows.
 */
public class ConversationListAdapter extends ChatRecyclerAdapter {

    private final ItemClickListener listener;

    public ConversationListAdapter(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.conversation_list_item;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EMConversation conversation = getItem(position);
        View follow = holder.itemView.findViewById(R.id.follow);
        // The profile comes from the cache that ChatRecyclerAdapter fills.
        final FriendItem user = EventBusHelper.getInstance().getFriendMap().get(conversation.getUserName());
        if (user != null && !user.isFocused() && conversation.getMsgCount() != 0
                && conversation.getLastMessage().getIntAttribute("status", 0) == 1) {
            follow.setVisibility(View.VISIBLE);
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.focusUser(user);
                }
            });
        } else {
            follow.setVisibility(View.GONE);
            follow.setOnClickListener(null);
        }
    }

    public interface ItemClickListener {
        void focusUser(FriendItem user);
    }
}
