/*
 * Shows topics as a grid of rows with two photo thumbnails each, so adapter position n maps to
 * items 2n and 2n+1. getItemCount reports rows, not topics. bindItem reads the first photo of each
 * topic to size both thumbnails and loads them with rounded corners through Glide. When the list
 * length is odd, the last row shows only its left image. The replace, append and remove methods
 * change the shared items list and redraw the whole list, because one change can shift every pair
 * after it.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.widget.DynamicHeightImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyThreadsAdapter extends BaseRecyclerAdapter {

    /**
     * Corner radius in pixels: 6dp converted once with the display density, so 18px on a density-3
     * screen.
     */
    private int cornerRadius;

    public MyThreadsAdapter(Context context) {
        super(context);
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                6, this.context.getResources().getDisplayMetrics());
    }

    // Each row shows two topics side by side.
    private int rowCount(List<Topic> items) {
        int count = items.size();
        // Rounds up, so 5 topics give 3 rows and 0 topics give 0 rows.
        return count % 2 == 0 ? count / 2 : count / 2 + 1;
    }

    @Override
    public int getItemCount() {
        return rowCount(items);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyThreadsViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((MyThreadsViewHolder) holder, position);
    }

    public void bindItem(MyThreadsViewHolder holder, int position) {
        // Row 2 covers topics 4 and 5; on the last row of an odd-length list, index2 runs past the
        // end.
        int index1 = position * 2;
        int index2 = index1 + 1;

        Topic data1 = (Topic) items.get(index1);
        Photo photo = data1.getPhotos().get(0);
        int width = photo.getWidth();
        int height = photo.getHeight();
        // Odd-length last row: with 5 topics at row 2, index2 is 5, equal to the size, so only
        // image1 is shown.
        if (index2 >= items.size()) {
            holder.image2.setVisibility(View.INVISIBLE);
            // Holders are recycled, so a listener left from an earlier full row must be removed
            // from the hidden image.
            holder.image2.setOnClickListener(null);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.image1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.image2.getLayoutParams();
            // Equal weights undo the aspect-based weights a recycled holder may still carry.
            // INVISIBLE rather than GONE keeps image2 holding its half of the row.
            params1.weight = 1;
            params2.weight = 1;
            holder.image1.setLayoutParams(params1);
            holder.image2.setLayoutParams(params2);
            holder.image1.setHeightRatio(height / (double) width);
            Glide.with(context).load(photo.getThumbImagePath(1))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.empty_photo)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new RoundedCornersTransformation(context, cornerRadius, 0)})
                    .animate(R.anim.fade_in)
                    .into(holder.image1);
        } else {
            holder.image2.setVisibility(View.VISIBLE);
            Topic data2 = (Topic) items.get(index2);

            Photo photo2 = data2.getPhotos().get(0);
            int width2 = photo2.getWidth();
            int height2 = photo2.getHeight();

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.image1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.image2.getLayoutParams();
            // The weights are the cross products of the two aspect ratios, w1*h2 : w2*h1, so when
            // the row splits its width by weight both images reach the same height. For 400x300
            // and 300x600 this gives 240000 and 90000, about 73% and 27% of the width; each height
            // is then that width times h/w.
            params1.weight = width * height2;
            params2.weight = width2 * height;
            holder.image1.setLayoutParams(params1);
            holder.image2.setLayoutParams(params2);

            holder.image1.setHeightRatio(height / (double) width);
            holder.image2.setHeightRatio(height2 / (double) width2);

            Glide.with(context).load(photo2.getThumbImagePath(1))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.empty_photo_small)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new RoundedCornersTransformation(context, cornerRadius, 0)})
                    .animate(R.anim.fade_in)
                    .override(500, 500)
                    .into(holder.image2);
            Glide.with(context).load(photo.getThumbImagePath(1))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.empty_photo_small)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new RoundedCornersTransformation(context, cornerRadius, 0)})
                    .animate(R.anim.fade_in)
                    .override(500, 500)
                    .into(holder.image1);
            holder.image2.setOnClickListener(new SecondImageClickListener(this, data2, index2));
        }
        // Set in both branches, so image1 always gets this row's first topic and its item index.
        holder.image1.setOnClickListener(new FirstImageClickListener(this, data1, index1));
    }

    @Override
    public void replaceItems(List items) {
        // The list is cleared even when the new one is empty; both branches redraw, so empty input
        // leaves zero rows.
        this.items.clear();
        if (items.size() != 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void appendItems(List items) {
        // A null list is ignored and nothing is redrawn.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void removeItem(int position) {
        this.items.remove(position);
        // Redraws everything rather than one row, because removing a topic shifts every later
        // pair.
        notifyDataSetChanged();
    }

    public MyThreadsViewHolder newViewHolder(View view) {
        return new MyThreadsViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_threads_item;
    }

    /**
     * Both image ids must exist in my_threads_item, since binding fails on a missing view.
     */
    static class MyThreadsViewHolder extends BaseViewHolder {
        @Bind(R.id.image1)
        DynamicHeightImageView image1;
        @Bind(R.id.image2)
        DynamicHeightImageView image2;

        public MyThreadsViewHolder(View view) {
            super(view);
        }
    }
}
