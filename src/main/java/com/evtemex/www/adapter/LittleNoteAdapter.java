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
 * Lists one row per conversation. Unlike ConversationAdapter, it has no fixed rows, so positions
 * map straight to list indexes.
 */
public class LittleNoteAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private List<EMConversation> conversations;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    public LittleNoteAdapter(Context context, List<EMConversation> objects) {
        this.context = context;
        conversations = objects;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();

        // Avatars are rounded with a 22.5dp radius, cast to int pixels. For example, at density
        // 3.0 that is 67px. One drawable covers loading, empty URI and failure.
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

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be in 0..size-1, or get throws IndexOutOfBoundsException.
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据消息内容和消息类型获取消息内容提示
     */
    private String describeMessage(EMMessage message, Context context) {
        // Image messages prepend the picture label to the file name. Unknown types log an error
        // and give an empty preview.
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
                EMLog.e("HXLittleNoteHistoryAdapter", "unknow type");
                break;
        }
        return description;
    }

    String getResString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LittleNoteViewHolder holder;
        // Any recycled view can be reused, since every row uses the same layout and carries a
        // holder tag.
        if (convertView != null) {
            holder = (LittleNoteViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.smk_cell_conversation, parent, false);
            holder = new LittleNoteViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.messageView = (TextView) convertView.findViewById(R.id.message);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.failView = convertView.findViewById(R.id.msg_state);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.conversation_layout);
            convertView.setTag(holder);
        }

        EMConversation conversation = conversations.get(position);
        String imId = conversation.getUserName();

        String url = ApiUrls.getUserByImIdUrl(context, imId);
        // Every bind posts a new user lookup. LittleNoteUserHandler fills in the name and avatar
        // of this holder when the reply arrives.
        HttpHelper.post(url, null, new LittleNoteUserHandler(this, holder, imId));

        if (conversation.getUnreadMsgCount() > 0) {
            holder.unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.unreadView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout fixed with or without unread
            // messages.
            holder.unreadView.setVisibility(View.INVISIBLE);
        }

        if (conversation.getMsgCount() != 0) {
            // show the content of latest message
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
        return convertView;
    }

}
