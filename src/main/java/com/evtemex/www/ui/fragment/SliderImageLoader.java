package com.evtemex.www.ui.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.DiscoverSlider;

import cn.lightsky.infiniteindicator.ImageLoader;

/**
 * Draws a banner page: the page's res is its DiscoverSlider, whose image is loaded into the view.
 */
class SliderImageLoader implements ImageLoader {

    SliderImageLoader(NewDiscoverFragment fragment) {
    }

    @Override
    public void initLoader(Context context) {
    }

    @Override
    public void load(Context context, ImageView targetView, Object res) {
        Glide.with(context).load(((DiscoverSlider) res).getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .into(targetView);
    }
}
