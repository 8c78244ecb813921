package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.Information;

/**
 * Information rows: the first photo, the name, the time and the praise and comment counts. The
 * screens fill it with setItems/addItems and redraw a row with updateItem after a count changes.
 */
public class InformationAdapter extends BaseRecyclerAdapter<Information, InformationAdapter.ViewHolder> {

    public InformationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.information_list_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Information information = items.get(position);
        String[] photos = information.getPhotos();
        // An entry without photos keeps the placeholder.
        Glide.with(context).load(photos != null && photos.length > 0 ? photos[0] : null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo_small)
                .centerCrop()
                .into(holder.image);
        holder.title.setText(information.getName());
        holder.time.setText(information.getCreateMoment());
        holder.praiseCount.setText(String.valueOf(information.getPraiseCount()));
        holder.commentCount.setText(String.valueOf(information.getCommentCount()));
    }

    static class ViewHolder extends BaseViewHolder {
        ImageView image;
        TextView title;
        TextView time;
        TextView praiseCount;
        TextView commentCount;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            praiseCount = (TextView) view.findViewById(R.id.praise_count);
            commentCount = (TextView) view.findViewById(R.id.comment_count);
        }
    }
}
