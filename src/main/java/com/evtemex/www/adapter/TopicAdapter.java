/*
 * Adapts a list of topics to a RecyclerView, inflating topic_item rows into TopicViewHolder and
 * binding each topic into them. Binding loads the first photo's thumbnail with BitmapUtils, sized
 * by the width and height stored with that photo. It loads the author's avatar with ImageLoader
 * and rounded corners. The per-row listener objects read the itemClickListener and
 * itemLongClickListener fields at tap time, so a callback set after binding still takes effect.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.BitmapUtils;
import com.evtemex.www.R;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Topic;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

public class TopicAdapter extends RecyclerView.Adapter {
    Context context;
    private ImageLoader imageLoader;
    private BitmapUtils bitmapUtils;

    private DisplayImageOptions avatarOptions, photoOptions;
    private ArrayList<Topic> topics;

    TopicClickCallback itemClickListener;
    TopicLongClickCallback itemLongClickListener;

    /**
     * The caller's list is kept by reference, not copied, and getItemCount and bindTopic read it
     * directly.
     */
    public TopicAdapter(Context context, ArrayList topics) {
        this.context = context;
        this.topics = topics;
        imageLoader = ImageLoader.getInstance();
        photoOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).showImageForEmptyUri(R.drawable.loading)
                .showImageOnFail(R.drawable.loading).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // Avatars use a 15dp corner radius converted to pixels and the default avatar as
        // placeholder. Photos use the loading drawable as placeholder. Both decode as RGB_565.
        avatarOptions = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics()))).showImageOnLoading(R.drawable.default_avatar).showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        bitmapUtils = new BitmapUtils(context).configDefaultLoadingImage(R.drawable.loading).configDefaultLoadFailedImage(R.drawable.loading);
    }


    private void setItemListeners(TopicViewHolder topicViewHolder) {
        topicViewHolder.itemView.setOnClickListener(new ItemClickListener(this, topicViewHolder));
        topicViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, topicViewHolder));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTopic((TopicViewHolder) viewHolder, position);
    }

    public void setItemClickListener(TopicClickCallback itemClickCallback) {
        itemClickListener = itemClickCallback;
    }

    public void bindTopic(TopicViewHolder holder, int position) {
        Topic topic = topics.get(position);
        ArrayList<Photo> photos = topic.getPhotos();
        String thumbImagePath = "";
        // With no photos, the empty path is still passed to BitmapUtils and the height ratio is
        // left as it was.
        if (photos != null && photos.size() != 0) {

            Photo photo = photos.get(0);
            thumbImagePath = photo.getThumbImagePath(1);

            // thumb1 holds "width|height"
            String[] wh = photo.getThumb1().split("\\|");
            double w = Double.parseDouble(wh[0]);
            double h = Double.parseDouble(wh[1]);

            holder.photo.setHeightRatio(h / w);
        }

        bitmapUtils.display(holder.photo, thumbImagePath);
        imageLoader.displayImage(topic.getAvatar(), new ImageViewAware(holder.avatar), avatarOptions);

        // A new avatar listener is made on every bind, because a recycled holder must open the
        // profile of the topic it now shows.
        holder.avatar.setOnClickListener(new AvatarClickListener(this, topic));
        holder.nickname.setTextColor(Color.parseColor("#d55c4b"));
        holder.nickname.setText(topic.getCustomer().getNickName());
        holder.createTime.setText(topic.getCreateTime());
        // Concatenating with an empty string passes a String, since setText with an int would be
        // read as a resource ID.
        holder.praiseCount.setText("" + topic.getPraiseCount());
        // Visibility is set in both branches because a recycled holder may still be hidden from an
        // earlier topic.
        if (TextUtils.isEmpty(topic.getContent())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(topic.getContent());
        }

        holder.commentCount.setText("" + topic.getCommentCount());
        setItemListeners(holder);
    }

    public TopicViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params while RecyclerView adds the row itself. viewType is not used, so every row has
        // the same layout.
        View view = LayoutInflater.from(this.context).inflate(R.layout.topic_item, viewGroup, false);
        return new TopicViewHolder(this, view);
    }
}
