/*
 * Shows the post-topic screen's selected photo paths as square 100dp tiles. An extra add tile sits
 * at the end until nine photos are chosen. getCount recomputes showAddButton from the current list
 * on each call, and getItem and getView read the value it last set.
 */
package com.evtemex.www.activities;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;

import java.io.File;

public class PhotoGridAdapter extends BaseAdapter {

    final PostTopicActivity activity;

    private boolean showAddButton = true;

    public PhotoGridAdapter(PostTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        int size = activity.selectedPhotos.size();
        // The add button is hidden once 9 photos are selected
        showAddButton = (size != 9);
        return showAddButton ? size + 1 : size;
    }

    @Override
    public Object getItem(int position) {
        // The add tile's position returns an empty string instead of a path.
        return showAddButton && position == activity.selectedPhotos.size()
                ? "" : activity.selectedPhotos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 100dp converted to pixels with the screen metrics, for example 200 pixels at a density
        // of 2.
        int dp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 100, activity.metrics);

        ImageView imageView;

        if (convertView == null) {
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(dp, dp));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }

        if (showAddButton && position == activity.selectedPhotos.size()) {
            imageView.setImageResource(R.drawable.photo_add);
            imageView.setOnClickListener(new AddPhotoClickListener(this));
        } else {
            // Clears the add listener a recycled add tile may still carry, so photo tiles don't
            // react to taps.
            imageView.setOnClickListener(null);
            // Loads the file through Glide. A tenth-size thumbnail appears first, the placeholder
            // shows while loading, and the error drawable shows if the file can't be loaded.
            Glide
                    .with(activity)
                    .load(new File(activity.selectedPhotos.get(position)))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.default_small_photo)
                    .error(R.drawable.default_photo_thumbnail)
                    .into(imageView);
        }

        return imageView;
    }

}
