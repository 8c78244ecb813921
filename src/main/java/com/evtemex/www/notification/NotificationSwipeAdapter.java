/*
 * Feeds NotificationCommentFragment's notifications to a list whose rows swipe open to reveal a
 * delete button. generateView inflates a row and fillValues binds it: the notification's content
 * JSON is parsed with the fragment's Gson, its avatar and article picture go through the
 * fragment's image loader, and fresh click listeners are attached for the avatar, the article
 * picture and delete. Count and lookups read the fragment's list directly, so changes to it show
 * after notifyDataSetChanged.
 */
package com.evtemex.www.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.evtemex.www.R;
import com.evtemex.www.bean.Notification;
import com.evtemex.www.bean.NotificationContent;

public class NotificationSwipeAdapter extends BaseSwipeAdapter {
    final NotificationCommentFragment fragment;

    public NotificationSwipeAdapter(NotificationCommentFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe library finds each row's SwipeLayout through this ID.
        return R.id.notification_swipe_layout;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        return LayoutInflater.from(fragment.getActivity()).inflate(R.layout.notification_item, null);
    }

    @Override
    public void fillValues(int position, View convertView) {
        SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.notification_swipe_layout);
        ImageView iv_avatar = (ImageView) convertView.findViewById(R.id.notification_avatar);
        ImageView iv_articlePic = (ImageView) convertView.findViewById(R.id.notification_article_pic);

        TextView tv_nickname = (TextView) convertView.findViewById(R.id.member_name);
        TextView tv_content = (TextView) convertView.findViewById(R.id.notification_content);
        Button bt_delete = (Button) convertView.findViewById(R.id.notification_delete);

        // A recycled row may have been left swiped open, so it is closed without animation before
        // rebinding.
        swipeLayout.close(false);

        Notification notification = fragment.notifications.get(position);
        String jsonString = notification.getContent();
        // The content JSON is parsed on every bind; nickname, text, avatar, article picture and
        // the IDs used by the click listeners all come from it.
        NotificationContent content = fragment.gson.fromJson(jsonString, NotificationContent.class);
        fragment.imageLoader.displayImage(content.getAvatar(), iv_avatar, fragment.roundAvatarOptions);
        fragment.imageLoader.displayImage(content.getArticlePic(), iv_articlePic,  fragment.avatarOptions);
        tv_nickname.setText(content.getNickName());
        tv_content.setText(content.getContent());

        // New listeners are made on each bind so they carry this row's content rather than that of
        // an earlier one.
        iv_avatar.setOnClickListener(new UserInfoClickListener(this, content));
        iv_articlePic.setOnClickListener(new TopicClickListener(this, content, notification));


        // The delete listener keeps this bind's notification and removes it once the delete
        // succeeds.
        bt_delete.setOnClickListener(new DeleteClickListener(this, notification, position));
    }


    @Override
    public int getCount() {
        return fragment.notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID, so IDs move when an entry is deleted.
        return position;
    }
}
