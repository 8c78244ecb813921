package com.evtemex.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.utils.EaseCommonUtils;
import com.easemob.easeui.utils.EaseSmileUtils;
import com.easemob.util.DateUtils;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.chat.EventBusHelper;
import com.evtemex.www.model.FriendItem;
import com.evtemex.www.util.NetworkUtils;

import java.util.Date;

/**
 * Conversation rows showing the contact's avatar and name, the last message, its time and an
 * unread badge.
 */
public class ChatRecyclerAdapter extends BaseRecyclerAdapter<EMConversation, ChatRecyclerAdapter.ChatViewHolder> {

    public ChatRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public ChatViewHolder createViewHolder(View itemView) {
        return new ChatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bindChatItem(holder, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_list_item;
    }

    private void bindChatItem(ChatViewHolder holder, int position) {

        EMConversation emConv = items.get(position);
        String imID = emConv.getUserName();

        // Profile lookup in a shared map keyed by the IM user name.
        FriendItem item = EventBusHelper.getInstance().getFriendMap().get(imID);

        // The cached profile is used only when both avatar and nickname are non-empty; otherwise
        // the contact counts as unknown.
        if (item != null && !TextUtils.isEmpty(item.getAvatar()) && !TextUtils.isEmpty(item.getNick())) {
            Glide.with(context).load(item.getAvatar())
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)})
                    .into(holder.avatar);
            holder.nickname.setText(item.getNick());
        } else {
            // Unknown contact: show the placeholder and fetch the profile from the server.
            Glide.with(context).load(R.drawable.avatar_default).into(holder.avatar);
            // Cleared so that a recycled row does not show the previous contact's name.
            holder.nickname.setText("");

            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Returning here also skips the last-message and unread-badge setup below.
                return;
            }
            String url = ApiUrls.getUserByImIdUrl(context, imID);
            // imID is sent as a parameter and given to the callback together with the holder, so
            // the reply targets this row.
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder()
                    .url(url)
                    .addParams("imID", imID)
                    .post(new UserInfoCallback(this, imID, holder));
        }

        // With no messages, content and time are left as they were.
        if (emConv.getMsgCount() != 0) {
            EMMessage lastMessage = emConv.getLastMessage();
            holder.content.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, context)),
                    TextView.BufferType.SPANNABLE);
            holder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        }

        int unreadMsgCount = emConv.getUnreadMsgCount();
        if (unreadMsgCount > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            // Counts above 99 show three middle dots. For example, 150 shows as the dots and 99
            // shows as "99".
            if (unreadMsgCount > 99) {
                holder.unread.setText("\u00b7\u00b7\u00b7");
            } else {
                holder.unread.setText(String.valueOf(unreadMsgCount));
            }
        } else {
            holder.unread.setVisibility(View.GONE);
        }
    }

    static class ChatViewHolder extends BaseViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.num_unread)
        TextView unread;

        public ChatViewHolder(View itemView) {
            super(itemView);
        }
    }
}
