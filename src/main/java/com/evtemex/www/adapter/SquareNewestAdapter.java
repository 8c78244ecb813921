/*
 * Binds one topic per row: the poster's avatar cropped to a circle, their nickname, and the first
 * photo's thumbnail sized to its aspect ratio with rounded bottom corners. Both onBindViewHolder
 * overloads route to bindItem. The holder fields it fills must exist in the topic_list_item_newest
 * layout.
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

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SquareNewestAdapter extends BaseRecyclerAdapter {

    public SquareNewestAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SquareNewestViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((SquareNewestViewHolder) holder, position);
    }

    public void bindItem(SquareNewestViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Topic data = (Topic) items.get(position);
        Customer customer = data.getCustomer();

        // A topic without a customer still resets the nickname and avatar, so a recycled row does
        // not keep the previous poster.
        String url = "";
        String nickname = "";
        if (customer != null) {
            url = customer.getAvatar();
            nickname = customer.getNickName();
        }

        Glide.with(context).load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(context)})
                .into(holder.avatar);
        // The listener receives the customer even when it is null.
        holder.avatar.setOnClickListener(new CustomerAvatarClickListener(this, customer));

        holder.nickname.setText(nickname);

        Photo photo = data.getPhotos().get(0);
        float width = photo.getWidth();
        float height = photo.getHeight();
        // Float division keeps the fraction: 600/800 gives 0.75, where int division would give 0.
        holder.photo.setHeightRatio(height / width);
        Glide.with(context).load(photo.getThumbImagePath(1))
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo_small)
                .transform(new com.bumptech.glide.load.Transformation[]{new RoundedCornersTransformation(context,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                context.getResources().getDisplayMetrics())
                        , 0, RoundedCornersTransformation.CornerType.BOTTOM)})
                .animate(android.R.anim.fade_in)
                .override(500, 500)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(holder.photo));
    }

    public SquareNewestViewHolder newViewHolder(View view) {
        return new SquareNewestViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_list_item_newest;
    }

    static class SquareNewestViewHolder extends BaseViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.photo)
        DynamicHeightImageView photo;

        public SquareNewestViewHolder(View view) {
            super(view);
        }
    }
}
