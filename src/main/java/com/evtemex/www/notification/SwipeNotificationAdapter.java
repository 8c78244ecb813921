/*
 * Binds NotificationLikeFragment's notifications to rows managed by the swipe library's
 * BaseSwipeAdapter, which calls generateView for new rows and fillValues on every bind. Each row
 * shows the sender's avatar, nickname and article picture decoded from the notification's JSON
 * content. Avatar taps go to AvatarClickListener, and the delete button goes to
 * SwipeNotificationDeleteListener.
 */
package com.evtemex.www.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.evtemex.www.R;
import com.evtemex.www.bean.Notification;
import com.evtemex.www.bean.NotificationContent;

public class SwipeNotificationAdapter extends com.daimajia.swipe.adapters.BaseSwipeAdapter {

    final NotificationLikeFragment fragment;


    public SwipeNotificationAdapter(NotificationLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_good;
    }

    @Override
    public View generateView(int i, ViewGroup viewGroup) {
        // The layout is inflated without a parent, and fillValues fills it on each bind.
        return LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_good,null);
    }

    @Override
    public void fillValues(int i, View view) {
        SwipeLayout swipeLayout= (SwipeLayout) view.findViewById(R.id.swipe_good);
        ImageView avatar= (ImageView) view.findViewById(R.id.id_avatar);
        ImageView article= (ImageView) view.findViewById(R.id.id_article);
        TextView id_name= (TextView) view.findViewById(R.id.id_name);
        Button delete= (Button) view.findViewById(R.id.btn_delete);
        // Closing without animation resets a recycled row that was left swiped open.
        swipeLayout.close(false);

        final Notification notification=fragment.notifications.get(i);

        // The parsed content is used without a null check, so every notification in this list
        // needs non-empty JSON content.
        NotificationContent content=fragment.gson.fromJson(fragment.notifications.get(i).getContent(), NotificationContent.class);

        // The avatar uses roundedImageOptions and the article picture uses imageOptions, both
        // taken from the fragment.
        fragment.imageLoader.displayImage(content.getAvatar(), avatar, fragment.roundedImageOptions);
        fragment.imageLoader.displayImage(content.getArticlePic(), article, fragment.imageOptions);
        id_name.setText(content.getNickName());

        avatar.setOnClickListener(new AvatarClickListener(this ,content));

        // The listener keeps the notification from bind time, and the delete handler later removes
        // that notification.
        delete.setOnClickListener(new SwipeNotificationDeleteListener(this ,notification ,i));
    }

    @Override
    public int getCount() {
        return fragment.notifications.size();
    }

    @Override
    public Object getItem(int i) {
        return fragment.notifications.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs shift after a delete.
        return i;
    }
}
