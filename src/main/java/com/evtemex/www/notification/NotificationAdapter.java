/*
 * Binds NotificationOtherFragment's notifications to swipeable rows that each have a delete
 * button. The notification type chooses one of three layouts. Type 3 shows a user's avatar and
 * nickname. Type 4 shows a recommended topic with an avatar, text and an article picture. Any
 * other type shows an icon and text and opens its link on tap. A SwipeItemAdapterMangerImpl keeps
 * each row's open or closed swipe state, and the interface methods below forward to it.
 */
package com.evtemex.www.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;
import com.evtemex.www.R;
import com.evtemex.www.bean.Notification;
import com.evtemex.www.bean.NotificationContent;

import java.util.List;

public class NotificationAdapter extends BaseAdapter implements com.daimajia.swipe.interfaces.SwipeAdapterInterface, com.daimajia.swipe.interfaces.SwipeItemMangerInterface {

    final NotificationOtherFragment fragment;

    /**
     * getView calls initialize or updateConvertView on this manager for every row, so it must
     * exist before any row is built.
     */
    protected com.daimajia.swipe.implments.SwipeItemAdapterMangerImpl swipeManager = new com.daimajia.swipe.implments.SwipeItemAdapterMangerImpl(this);

    public NotificationAdapter(NotificationOtherFragment otherFragment) {
        this.fragment = otherFragment;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // The same SwipeLayout ID is returned for every position, so all three row layouts share
        // it.
        return R.id.swipe_good;
    }

    // SwipeItemMangerInterface: the open/close state lives in swipeManager.
    @Override
    public void openItem(int position) {
        swipeManager.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        swipeManager.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        swipeManager.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        swipeManager.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return swipeManager.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return swipeManager.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        swipeManager.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return swipeManager.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return swipeManager.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        swipeManager.setMode(mode);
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
        // The position doubles as the ID, so IDs shift when a row above is deleted.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final Notification n = fragment.notifications.get(i);
        int type = n.getType();
        SwipeLayout swipeLayout;
        // The view tag records which layout a row uses: Integer 3 or 4 for the typed layouts and
        // no tag for the generic one. A recycled view is reused only when its tag matches;
        // otherwise a new layout is inflated and registered with the swipe manager.
        if (type == 3) {
            // The null check on the tag comes before the cast, so an untagged view is never
            // unboxed.
            if (convertView != null && convertView.getTag() != null && (Integer) convertView.getTag() == 3) {
                swipeLayout = (SwipeLayout) convertView;
                // A reused view is re-pointed at position i so the manager tracks its swipe state
                // under the new position.
                swipeManager.updateConvertView(swipeLayout, i);
            } else {
                swipeLayout = (SwipeLayout) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_comment, null);
                swipeLayout.setTag(new Integer(3));
                swipeManager.initialize(swipeLayout, i);
            }
            // When Gson yields null, the avatar and name are left untouched and no avatar listener
            // is set.
            NotificationContent content = fragment.gson.fromJson(n.getContent(), NotificationContent.class);
            if (content != null) {
//设置用户头像
                ImageView avatar = (ImageView) swipeLayout.findViewById(R.id.id_avatar);
                TextView name = (TextView) swipeLayout.findViewById(R.id.id_name);
                // Type 3 avatars use pictureOptions, the rounded-corner placeholder set.
                fragment.imageLoader.displayImage(content.getAvatar(), avatar, fragment.pictureOptions);
                avatar.setOnClickListener(new UserClickListener(this ,content));
                name.setText(content.getNickName());

            }
        } else if (type == 4) {
            if (convertView != null && convertView.getTag() != null && (Integer) convertView.getTag() == 4) {
                swipeLayout = (SwipeLayout) convertView;
                swipeManager.updateConvertView(swipeLayout, i);
            } else {
                swipeLayout = (SwipeLayout) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_recommend, null);
                swipeLayout.setTag(new Integer(4));
                swipeManager.initialize(swipeLayout, i);
            }
            NotificationContent content = fragment.gson.fromJson(n.getContent(), NotificationContent.class);
            if (content != null) {
                ImageView avatar = (ImageView) swipeLayout.findViewById(R.id.id_avatar);
                TextView name = (TextView) swipeLayout.findViewById(R.id.id_name);
                TextView detail = (TextView) swipeLayout.findViewById(R.id.id_detail);
                ImageView article = (ImageView) swipeLayout.findViewById(R.id.id_article);

                fragment.imageLoader.displayImage(content.getAvatar(), avatar, fragment.pictureOptions);
                avatar.setOnClickListener(new TopicUserClickListener(this ,content));
                // The title is fixed text, not the sender's nickname.
                name.setText("推荐话题");
                detail.setText(content.getContent());
                // The article image uses avatarOptions, while the avatar above uses the rounded
                // pictureOptions.
                fragment.imageLoader.displayImage(content.getArticlePic(), article, fragment.avatarOptions);

            }
        } else {
//点击进入的空白 区域
            // 只复用没有类型标记的布局
            if (convertView != null && convertView.getTag() == null) {
                swipeLayout = (SwipeLayout) convertView;
                swipeManager.updateConvertView(swipeLayout, i);
            } else {
                swipeLayout = (SwipeLayout) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_other, null);
                swipeManager.initialize(swipeLayout, i);
            }
            String content = n.getContent();
            String iconResource = n.getIcon();
            String link = n.getLink();
            ImageView icon = (ImageView) swipeLayout.findViewById(R.id.id_icon);
            TextView contents = (TextView) swipeLayout.findViewById(R.id.id_content);
            // A null icon or content becomes an empty string, so a missing icon shows the
            // empty-URI placeholder from avatarOptions.
            fragment.imageLoader.displayImage((iconResource==null)?"":iconResource, icon, fragment.avatarOptions);
            contents.setText((content==null)?"":content);

            // The listener is set on every bind, so a recycled row never keeps the previous
            // notification's link.
            swipeLayout.setOnClickListener(new LinkClickListener(this ,link));
        }
        // Closing without animation makes a recycled row appear shut even if its previous item was
        // swiped open.
        swipeLayout.close(false);
        Button delete = (Button) swipeLayout.findViewById(R.id.btn_delete);
        // The listener keeps this row's notification and position, and a confirmed delete removes
        // that notification.
        delete.setOnClickListener(new ItemDeleteClickListener(this ,n, i));
        return swipeLayout;
    }
}
