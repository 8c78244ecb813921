package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.ResourceType;

/**
 * Resource categories: the category's first image and its name. Filled with setData.
 */
public class ResourceTypeAdapter extends BaseRecyclerAdapter<ResourceType, ResourceTypeAdapter.ViewHolder> {

    public ResourceTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.resource_type_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ResourceType type = items.get(position);
        String[] imgs = type.getImgs();
        Glide.with(context).load(imgs != null && imgs.length > 0 ? imgs[0] : null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo_small)
                .centerCrop()
                .into(holder.image);
        holder.name.setText(type.getName());
    }

    static class ViewHolder extends BaseViewHolder {
        ImageView image;
        TextView name;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
