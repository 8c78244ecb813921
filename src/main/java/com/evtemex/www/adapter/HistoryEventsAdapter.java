/*
 * Shows past EventDetail entries as an icon with rounded corners above the event name. Both
 * onBindViewHolder overloads cast the holder and route to bindHistoryEventHolder, which runs the
 * base binding before filling the views. getLayoutId supplies the single row layout, and
 * createHistoryEventHolder supplies the holder.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.EventDetail;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HistoryEventsAdapter extends BaseRecyclerAdapter {

    public HistoryEventsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return createHistoryEventHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHistoryEventHolder((HistoryEventHolder) viewHolder, position);
    }

    /**
     * The item at position must be an EventDetail, or the cast fails.
     */
    public void bindHistoryEventHolder(HistoryEventHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        EventDetail event = (EventDetail) items.get(position);
        // Center-crops the icon before rounding its corners by 6dp in pixels, so the corners are
        // cut from the cropped image. A placeholder shows while loading and the result fades in;
        // no error drawable is set.
        Glide.with(context)
            .load(event.getIcon())
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .placeholder(R.drawable.empty_photo)
            .bitmapTransform(
                new com.bumptech.glide.load.Transformation[] { new com.bumptech.glide.load.resource.bitmap.CenterCrop(context),
                    new RoundedCornersTransformation(context,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                        context.getResources().getDisplayMetrics()), 0) })
            .animate(android.R.anim.fade_in)
            .into(viewHolder.image);
        // Shows the event's name as the caption.
        viewHolder.text.setText(event.getName());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        bindHistoryEventHolder((HistoryEventHolder) baseViewHolder, position);
    }

    public HistoryEventHolder createHistoryEventHolder(View view) {
        return new HistoryEventHolder(view);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the image and text ids bound to HistoryEventHolder.
        return R.layout.item_history_event;
    }

    static class HistoryEventHolder extends BaseViewHolder {

        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.text)
        TextView text;

        public HistoryEventHolder(View itemView) {
            super(itemView);
        }
    }
}
