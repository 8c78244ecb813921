/*
 * Shows topic notifications: each row has avatar, nickname, a shortened timestamp, a picture and a
 * text line, all but the time read from the notification's JSON content. Both onBindViewHolder
 * overloads go through bindTopicViewHolder, and any missing key sends it to a catch block that
 * resets the row.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.Notification;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationTopicRecyclerAdapter extends BaseRecyclerAdapter {

    public NotificationTopicRecyclerAdapter(Context context) {
        super(context);
    }


    public NotificationTopicViewHolder createTopicViewHolder(View view) {
        return new NotificationTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindTopicViewHolder((NotificationTopicViewHolder) viewHolder, position);
    }

    public void bindTopicViewHolder(NotificationTopicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Notification notification = (Notification) items.get(position);
        int type = notification.getType();
        int targetType = notification.getTargetType();
        String timeString = notification.getCreateTime().getDate();
        // Drops the first five and last three characters, so a string shaped "yyyy-MM-dd HH:mm:ss"
        // becomes "MM-dd HH:mm"; a string shorter than eight characters throws
        // StringIndexOutOfBoundsException.
        holder.time.setText(timeString.substring(5, timeString.length() - 3));

        String content = notification.getContent();
        try {
            JSONObject json = new JSONObject(content);
            // Unlike NotificationRecyclerAdapter, every key here is read with getString, so any
            // absent key aborts the whole binding.
            String avatar = json.getString("avatar");
            String nickName = json.getString("nickName");
            String url;
            // targetType 1 takes the picture from activityPic, any other value from articlePic.
            if (targetType == 1) {
                url = json.getString("activityPic");
            } else {
                url = json.getString("articlePic");
            }

            Glide.with(context)
                    .load(avatar)
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(context))
                    .into(holder.avatar);

            Glide.with(context)
                    .load(url)
                    .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(context))
                    .into(holder.photo);
            holder.nickname.setText(nickName);

            final String customerId = json.getString("customerID");
            holder.avatar.setOnClickListener(new TopicAvatarClickListener(this, customerId));
            // type 1 shows the JSON content text; any other type shows a fixed "liked your
            // article" message.
            if (type == 1) {
                holder.content.setText(json.getString("content"));
            } else {// 喜欢了
                holder.content.setText("喜欢了你的文章");
            }

        } catch (JSONException e) {
            // Resets every view the try block sets, except the time which was set before it, so a
            // recycled row shows no leftovers from its previous notification.
            e.printStackTrace();
            // Glide.clear cancels any pending load first, so a late request cannot overwrite the
            // default image set next.
            Glide.clear(holder.avatar);
            holder.avatar.setImageResource(R.drawable.avatar_default);
            Glide.clear(holder.photo);
            holder.photo.setImageDrawable(null);
            holder.nickname.setText("");
            holder.content.setText("");
            holder.avatar.setOnClickListener(null);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindTopicViewHolder((NotificationTopicViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return createTopicViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_topic_list_item;
    }

    static class NotificationTopicViewHolder extends BaseViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.photo)
        ImageView photo;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.content)
        TextView content;

        public NotificationTopicViewHolder(View view) {
            super(view);
        }
    }
}
