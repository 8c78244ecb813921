/*
 * Shows topics in a grid, with one extra leading cell for adding a new record. The item count is
 * the topic count plus one. getLayoutId and getItemViewType both single out position 0, and
 * onBindViewHolder shifts every later position back by one to index items.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.widget.DynamicHeightImageView;

public class RecordRecyclerAdapter
        extends BaseRecyclerAdapter<Topic, RecordRecyclerAdapter.RecordViewHolder> {


    public RecordRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // With three topics this returns 4: position 0 is the add cell, and positions 1 to 3 show
        // topics 0 to 2.
        return super.getItemCount() + 1;
    }

    @Override
    public int getLayoutId(int position) {
        return position == 0 ? R.layout.layout_add_new_record : R.layout.record_grid_item;
    }

    /**
     * Type 0 is the add item and type 1 a topic row, matching the layouts chosen in
     * getLayoutId.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    static class RecordViewHolder extends BaseViewHolder {//View holder

        @Bind(R.id.image)
        DynamicHeightImageView image;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.time)
        TextView time;
        public RecordViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecordViewHolder createViewHolder(View view) {
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Position 0 binds nothing. Topic rows read items at position-1, e.g. position 3 shows
        // topic 2.
        if (position != 0) {
            Topic topic = items.get(position-1);//0为新增记录项
            // Loads the first photo's thumbnail, center-cropped and then rounded on the top
            // corners only. The radius is 10 dp converted to pixels, e.g. 20 px at a density of 2.
            // Both the placeholder and the error image are empty_photo_small.
            Glide.with(context).load(topic.getPhotos().get(0).getThumbImagePath(1))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP)})
                    .placeholder(R.drawable.empty_photo_small)
                    .error(R.drawable.empty_photo_small)
                    .into(holder.image);
            // Content and time are set on every topic bind, replacing the values left by a
            // recycled cell.
            holder.content.setText(topic.getContent());
            holder.time.setText(topic.getUpdateTime());
        }
    }
}
