package com.evtemex.www.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.EMLog;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.hx.SmileUtils;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.HttpHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Date;
import java.util.List;

/**
 * Shows a notifications row and a notes row, then one row per conversation. The list is held by
 * reference, so callers must call notifyDataSetChanged after changing it.
 */
public class ConversationAdapter extends BaseAdapter {


    Context context;
    private LayoutInflater inflater;
    private List<EMConversation> conversations;

    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    public ConversationAdapter(Context context, List<EMConversation> objects) {
        this.context = context;
        conversations = objects;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();

        // Avatars are rounded with a 22.5dp radius, cast to int pixels. For example, at density
        // 2.0 that is 45px. The same drawable shows while loading, for empty URIs and on failure.
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.5f, context.getResources().getDisplayMetrics())))
                .showImageOnLoading(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    // two fixed rows (notifications and notes) come before the conversations
    @Override
    public int getCount() {
        return conversations.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // Positions 0 and 1 have no item. Position 2 maps to conversation 0.
        return position > 1 ? conversations.get(position - 2) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Image messages show the picture label followed by the file name. Unknown types log an error
     * and give an empty preview.
     */
    private String describeMessage(EMMessage message, Context context) {
        String description = "";
        switch (message.getType()) {
            case IMAGE:
                ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
                description = getResString(context, R.string.picture) + imgBody.getFileName();
                break;
            case VOICE:
                description = getResString(context, R.string.voice);
                break;
            case VIDEO:
                description = getResString(context, R.string.video);
                break;
            case TXT:
                description = ((TextMessageBody) message.getBody()).getMessage();
                break;
            default:
                EMLog.e("HXChatHistoryAdapter", "unknow type");
                break;
        }
        return description;
    }

    String getResString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConversationViewHolder holder;
        // Fixed rows are inflated anew on every call and never reuse convertView.
        if (position < 2) {
            convertView = inflater.inflate(R.layout.row_conversation, parent, false);
            ImageView avatar = (ImageView) convertView.findViewById(R.integer.old_id_conversation_avatar);
            TextView unreadLabel = (TextView) convertView.findViewById(R.integer.old_id_conversation_label);
            TextView unreadBadge = (TextView) convertView.findViewById(R.id.unread_badge);
            if (position == 0) {
                avatar.setImageResource(R.drawable.notice);
                unreadLabel.setText("通知");
            } else {
                avatar.setImageResource(R.drawable.slip);
                unreadLabel.setText("纸条");
                // Only the notes row sets its badge. It follows unread messages outside contact
                // conversations. The notifications row leaves the badge as inflated.
                if (NewleApplication.getInstance().getUnreadNotifyCount() > 0) {
                    unreadBadge.setVisibility(View.VISIBLE);
                } else {
                    unreadBadge.setVisibility(View.GONE);
                }
            }
        } else {
            // a recycled fixed row cannot be reused for a conversation
            if (convertView != null && convertView.getId() != R.integer.old_id_conversation_fixed_row) {
                holder = (ConversationViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.smk_cell_conversation, parent, false);
                holder = new ConversationViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
                holder.messageView = (TextView) convertView.findViewById(R.id.message);
                holder.timeView = (TextView) convertView.findViewById(R.id.time);
                holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
                holder.failView = convertView.findViewById(R.id.msg_state);
                holder.container = (RelativeLayout) convertView.findViewById(R.id.conversation_layout);
                convertView.setTag(holder);
            }

            // Offset by the two fixed rows, so position 2 reads conversation 0.
            EMConversation conversation = conversations.get(position - 2);
            String imId = conversation.getUserName();
            String url = ApiUrls.getUserByImIdUrl(context, imId);
            // Every bind posts a new user lookup. ConversationUserHandler fills in the name and
            // avatar of this holder when the reply arrives.
            HttpHelper.post(url, null, new ConversationUserHandler(this, holder, imId));

            if (conversation.getUnreadMsgCount() > 0) {
                holder.unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
                holder.unreadView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row layout the same whether or not there
                // are unread messages.
                holder.unreadView.setVisibility(View.INVISIBLE);
            }

            if (conversation.getMsgCount() != 0) {
                // The last message supplies the preview text, with emoticons rendered, and the
                // timestamp.
                EMMessage message = conversation.getLastMessage();
                holder.messageView.setText(SmileUtils.getSmiledText(context, describeMessage(message, context)), TextView.BufferType.SPANNABLE);
                holder.timeView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                // The failure marker shows only for outgoing messages that failed to send.
                if (message.direct == EMMessage.Direct.SEND && message.status == EMMessage.Status.FAIL) {
                    holder.failView.setVisibility(View.VISIBLE);
                } else {
                    holder.failView.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

}
