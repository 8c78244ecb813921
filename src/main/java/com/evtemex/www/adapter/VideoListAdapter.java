package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.VideoType;

import java.util.List;

/**
 * Video categories: the cover and the name.
 */
public class VideoListAdapter extends BaseRecyclerAdapter<VideoType, VideoListAdapter.ViewHolder> {

    public VideoListAdapter(Context context, List<VideoType> list) {
        super(context);
        items.addAll(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VideoType item = items.get(position);
        String[] imgs = item.imgs;
        Glide.with(context).load(imgs != null && imgs.length > 0 ? imgs[0] : null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo_small)
                .centerCrop()
                .into(holder.image);
        holder.title.setText(item.name);
    }

    static class ViewHolder extends BaseViewHolder {
        ImageView image;
        TextView title;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
