package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;

/**
 * Rows of an item's first image and its title; subclasses say where an item keeps them.
 */
public abstract class ImageTitleAdapter<T> extends BaseRecyclerAdapter<T, ImageTitleAdapter.ViewHolder> {

    public ImageTitleAdapter(Context context) {
        super(context);
    }

    protected abstract String[] getImgs(T item);

    protected abstract String getTitle(T item);

    @Override
    public int getLayoutId() {
        return R.layout.image_title_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        T item = items.get(position);
        String[] imgs = getImgs(item);
        Glide.with(context).load(imgs != null && imgs.length > 0 ? imgs[0] : null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo_small)
                .centerCrop()
                .into(holder.image);
        holder.title.setText(getTitle(item));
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
