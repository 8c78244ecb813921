/*
 * Shows a list of Topic items as cards with a round author avatar, the author's nickname, the
 * first photo and the topic's score. The base adapter gets holders from createViewHolder and the
 * row layout from getLayoutId. Both onBindViewHolder overloads cast the holder and route to
 * bindEventHolder. That method runs the base binding first and then fills the views from the item
 * at that position, loading images through Glide.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.widget.DynamicHeightImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EventAdapter extends BaseRecyclerAdapter {

    public EventAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return createEventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindEventHolder((EventViewHolder) viewHolder, position);
    }

    /**
     * The item at position must be a Topic, or the cast fails. The base binding runs before any
     * view is filled.
     */
    public void bindEventHolder(EventViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        final Topic topic = (Topic) items.get(position);

        // Without a customer, the avatar URL is empty and the nickname stays empty. The avatar
        // request then falls back to the default avatar, which is set as both placeholder and
        // error drawable, and the click listener receives a null customer.
        final String url;
        String nickname = "";
        Customer customer = topic.getCustomer();
        if (customer != null) {
            url = customer.getAvatar();
            nickname = customer.getNickName();
        } else {
            url = "";
        }
        Glide.with(context).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.avatar_default).error(
            R.drawable.avatar_default).bitmapTransform(
            new com.bumptech.glide.load.Transformation[] { new CropCircleTransformation(context) }).into(viewHolder.avatar);
        // The listener gets both this adapter and the customer, so a tap on the avatar can act on
        // that author.
        viewHolder.avatar.setOnClickListener(new CustomerClickListener(this, customer));

        viewHolder.nickname.setText(nickname);

        // Only the first photo is shown, so the list must hold at least one. Its height divided by
        // its width is handed to the view before loading; for example, an 800 by 600 photo gives
        // 0.75.
        List<Photo> photos = topic.getPhotos();
        Photo photo = photos.get(0);
        float w = photo.getWidth();
        float h = photo.getHeight();
        float ratio = h / w;
        viewHolder.photo.setHeightRatio(ratio);
        // Loads the thumbnail for argument 1 as a bitmap with a fade-in. Only the bottom corners
        // are rounded, by 5dp converted to pixels. The override caps the decoded size at 500 by
        // 500 pixels.
        Glide.with(context).load(photo.getThumbImagePath(1)).asBitmap().diskCacheStrategy(
            com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.empty_photo_small).transform(new com.bumptech.glide.load.Transformation[] {
            new RoundedCornersTransformation(context, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()),
                0, RoundedCornersTransformation.CornerType.BOTTOM) })
            .animate(android.R.anim.fade_in)
            .override(500, 500)
            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(viewHolder.photo));
        // The score number is shown as its decimal string.
        String score = String.valueOf(topic.getScoreNum());
        viewHolder.temp.setText(score);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        bindEventHolder((EventViewHolder) baseViewHolder, position);
    }

    public EventViewHolder createEventViewHolder(View view) {
        return new EventViewHolder(view);
    }

    /**
     * Every row uses this one layout, which must contain all four ids bound to EventViewHolder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.event_topic_item;
    }

    /**
     * Its fields are set by the matching ViewBinder, so field names and ids must agree with that
     * binder.
     */
    static class EventViewHolder extends BaseViewHolder {

        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.temp)
        TextView temp;
        @Bind(R.id.photo)
        DynamicHeightImageView photo;

        public EventViewHolder(View itemView) {
            super(itemView);
        }
    }
}
