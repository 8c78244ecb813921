/*
 * Shows events, each row with an icon, a name, a title and an attendance count, read as
 * EventDetail objects from the base class's items list. Rows use layout_event_item1 and are
 * created through newViewHolder. Both onBindViewHolder overloads cast the holder and call
 * bindEvent, which runs the base bind first and then fills the row.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.EventDetail;

public class EventRecyclerAdapter extends BaseRecyclerAdapter {


    public EventRecyclerAdapter(Context context) {
        super(context);
    }

    public EventViewHolder newViewHolder(View view) {
        return new EventViewHolder(view);
    }

    static class EventViewHolder extends BaseViewHolder {
        @Bind(R.id.item1_image)
        ImageView imageView;
        @Bind(R.id.item1_rl_texttitle)
        TextView texttitle;
        @Bind(R.id.item1_rl_textcontent)
        TextView textcontent;
        @Bind(R.id.item1_rl_textend)
        TextView textend;

        public EventViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindEvent((EventViewHolder) viewHolder, position);

    }

    public void bindEvent(final EventViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Every item is cast to EventDetail, so any other type in items throws ClassCastException
        // here.
        EventDetail event = (EventDetail) items.get(position);
        // Glide caches both the source and the transformed image on disk, shows the small empty
        // photo while loading, and crops the image to fill the view. Loading into the same
        // ImageView also replaces any earlier request for a reused row.
        Glide.with(context).load(event.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo_small)
                .centerCrop()
                .into(holder.imageView);
        holder.texttitle.setText(event.getName());
        holder.textcontent.setText(event.getTitle());
        // The count is wrapped in HTML so that only the number is drawn in black after the fixed
        // label. For a count of 12, the markup ends in <font color='#000000'>12</font>.
        holder.textend.setText(Html.fromHtml("围观人数 <font color='#000000'>" + event.getAttendCount() + "</font>"));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        bindEvent((EventViewHolder) viewHolder, position);
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_event_item1;
    }

}
