package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.MineTopicCollect;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Topic;

import java.util.List;

/**
 * Grid cells of the collected topics: the topic's first photo and its text.
 */
public class CollectAdapter extends BaseRecyclerAdapter<MineTopicCollect, CollectAdapter.ViewHolder> {

    public CollectAdapter(Context context, List<MineTopicCollect> collects) {
        super(context);
        items.addAll(collects);
    }

    @Override
    public int getLayoutId() {
        return R.layout.collect_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Topic target = items.get(position).getTarget();
        List<Photo> photos = target.getPhotos();
        Glide.with(context).load(photos != null && !photos.isEmpty() ? photos.get(0).getThumbImagePath(1) : null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo_small)
                .centerCrop()
                .into(holder.image);
        holder.content.setText(target.getContent());
    }

    static class ViewHolder extends BaseViewHolder {
        ImageView image;
        TextView content;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            content = (TextView) view.findViewById(R.id.content);
        }
    }
}
