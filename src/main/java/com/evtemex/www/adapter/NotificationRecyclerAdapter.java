/*
 * Shows notifications in one list with three row kinds picked by each Notification's type: 3
 * (follow) and 4 (recommended article) share one holder and layout, 5 (@ mention) has its own, and
 * every other type falls to a generic row. getItemViewType, getLayoutId, createViewHolderForType
 * and bindViewHolder each repeat that mapping, and each binder parses the notification's content
 * string as JSON to fill avatar, text and image views. JSON errors are caught and printed, leaving
 * any views not yet set unchanged.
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

public class NotificationRecyclerAdapter extends BaseRecyclerAdapter {

    public NotificationRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type returned here must agree with getLayoutId, createViewHolderForType and
        // bindViewHolder. bindViewHolder casts the holder by type, so any mismatch throws
        // ClassCastException.
        Notification notification = (Notification) items.get(position);
        // The raw type value doubles as the view type, so each unknown value gets its own
        // recycling pool while sharing the other layout.
        return notification.getType();
    }

    // type == 5 ==> @
    private void bindAtViewHolder(NotificationAtViewHolder holder, Notification notification) {
        // Content must be a JSON object. A missing key leaves its field empty, and a missing
        // customerID leaves the avatar without a click listener.
        String content = notification.getContent();
        // Cleared before parsing so a holder reused from another row does not keep that row's
        // listener when parsing stops early.
        holder.avatar.setOnClickListener(null);
        try {
            JSONObject json = new JSONObject(content);
            String avatar = json.optString("avatar");
            Glide.with(context)
                    .load(avatar)
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(context))
                    .into(holder.avatar);
            String url = json.optString("articlePic");
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.empty_photo_small)
                    .error(R.drawable.empty_photo_small)
                    .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(context))
                    .into(holder.photo);
            holder.content.setText(json.optString("content"));

            // getString throws when customerID is absent, after the images and text are already
            // set, so only the listener is skipped.
            final String customerId = json.getString("customerID");
            holder.avatar.setOnClickListener(new AtAvatarClickListener(this, customerId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // type == 4 ==> 推荐文章
    private void bindRecommendViewHolder(NotificationFollowViewHolder holder, Notification notification) {
        // The time is set outside the try, so it shows even when the content cannot be parsed.
        holder.time.setText(notification.getCreateTime().getDate());
        String content = notification.getContent();
        try {
            JSONObject json = new JSONObject(content);
            String avatar = json.optString("avatar");
            String text = json.optString("content");
            Glide.with(this.context)
                    .load(avatar)
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this.context))
                    .into(holder.avatar);
            // The nickname slot holds a fixed label instead of a name from the JSON.
            holder.nickname.setText("推荐文章");
            holder.content.setText(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 其他类型
    private void bindOtherViewHolder(NotificationOtherViewHolder holder, Notification notification) {
        // content keeps the raw string when it is not JSON or lacks a content key, e.g. plain text
        // "hello" is shown as is; only a successful parse replaces it.
        String content = notification.getContent();
        String icon = notification.getIcon();
        try {
            JSONObject json = new JSONObject(content);
            content = json.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the other rows, the icon comes from the Notification field rather than from the
        // content JSON.
        Glide.with(context)
                .load(icon == null ? "" : icon)
                .placeholder(R.drawable.empty_photo_small)
                .error(R.drawable.empty_photo_small)
                .into(holder.icon);
        holder.content.setText(content == null ? "" : content);
    }

    // type == 3 ==> 关注
    private void bindFollowViewHolder(NotificationFollowViewHolder holder, Notification notification) {
        holder.time.setText(notification.getCreateTime().getDate());

        String content = notification.getContent();
        // Same reset as in bindAtViewHolder, for the same reason.
        holder.avatar.setOnClickListener(null);
        try {
            JSONObject json = new JSONObject(content);
            String avatar = json.optString("avatar");
            String nickName = json.optString("nickName");
            Glide.with(context)
                    .load(avatar)
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(context))
                    .into(holder.avatar);
            holder.nickname.setText(nickName);
            // The text is fixed; only the avatar and nickname come from the JSON.
            holder.content.setText("关注了你");

            // A missing customerID throws here, leaving the avatar with the null listener set
            // above.
            final String customerId = json.getString("customerID");
            holder.avatar.setOnClickListener(new FollowAvatarClickListener(this, customerId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a base holder with no bound views; bindViewHolder's casts accept only the three
     * typed holders built by createViewHolderForType.
     */
    public NotificationBaseViewHolder createNotificationViewHolder(View view) {
        return new NotificationBaseViewHolder(view);
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        // viewType is expected to be the value from getItemViewType; given the same type as
        // getLayoutId, this returns the holder whose fields fit that layout.
        return createViewHolderForType(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindViewHolder((NotificationBaseViewHolder) viewHolder, position);
    }

    public void bindViewHolder(NotificationBaseViewHolder holder, int position) {
        // Base class binding runs first, then the type-specific fields are filled.
        super.onBindViewHolder(holder, position);
        Notification notification = (Notification) items.get(position);
        int type = notification.getType();
        // For example type 4 casts to NotificationFollowViewHolder and type 7 to
        // NotificationOtherViewHolder; the cast succeeds only if the holder was built by
        // createViewHolderForType with the same type.
        if (type == 3) {
            bindFollowViewHolder((NotificationFollowViewHolder) holder, notification);
        } else if (type == 4) {
            bindRecommendViewHolder((NotificationFollowViewHolder) holder, notification);
        } else if (type == 5) {
            bindAtViewHolder((NotificationAtViewHolder) holder, notification);
        } else {
            bindOtherViewHolder((NotificationOtherViewHolder) holder, notification);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindViewHolder((NotificationBaseViewHolder) holder, position);
    }

    public NotificationBaseViewHolder createViewHolderForType(View view, int type) {
        // Must mirror bindViewHolder and getLayoutId: 3 and 4 share the follow holder, 5 gets the
        // @ holder, and anything else, including 0 or negative types, gets the other holder.
        if (type == 3 || type == 4) {
            return new NotificationFollowViewHolder(view);
        } else if (type == 5) {
            return new NotificationAtViewHolder(view);
        } else {
            return new NotificationOtherViewHolder(view);
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return createNotificationViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        int layoutResource;
        // Types 3 and 4 share notification_list_item, which must contain the four ids the follow
        // holder binds.
        if (viewType == 3 || viewType == 4) {
            layoutResource = R.layout.notification_list_item;
        } else if (viewType == 5) {
            layoutResource = R.layout.notification_at_list_item;
        } else {
            layoutResource = R.layout.notification_other_list_item;
        }
        return layoutResource;
    }

    
    /**
     * Common supertype that lets bindViewHolder take any of the three row holders through one
     * parameter.
     */
    static class NotificationBaseViewHolder extends BaseViewHolder {

        public NotificationBaseViewHolder(View view) {
            super(view);
        }
    }

    /**********************关注*************************/
    static class NotificationFollowViewHolder extends NotificationBaseViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.content)
        TextView content;

        public NotificationFollowViewHolder(View view) {
            super(view);
        }
    }

    /**********************@*************************/
    static class NotificationAtViewHolder extends NotificationBaseViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.photo)
        ImageView photo;
        @Bind(R.id.content)
        TextView content;

        public NotificationAtViewHolder(View view) {
            super(view);
        }
    }

    /**********************其他*************************/
    static class NotificationOtherViewHolder extends NotificationBaseViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.content)
        TextView content;

        public NotificationOtherViewHolder(View view) {
            super(view);
        }
    }
}
