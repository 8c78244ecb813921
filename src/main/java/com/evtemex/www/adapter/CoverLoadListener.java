package com.evtemex.www.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows a gacha's loaded cover in the row, with the row's image as high as the cover's shape needs
 * at the row's width.
 */
class CoverLoadListener extends SimpleTarget<Bitmap> {
    final GachaRecyclerAdapter.GachaViewHolder holder;

    CoverLoadListener(GachaRecyclerAdapter adapter, GachaRecyclerAdapter.GachaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        holder.contentImageView.setHeightRatio(resource.getHeight() / (double) resource.getWidth());
        holder.contentImageView.setImageBitmap(resource);
    }
}
