package com.evtemex.www.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.g_2;
import com.evtemex.www.R;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.widget.DynamicHeightImageView;

/**
 * Grid of topics headed by one fixed add-new-record item at position 0.
 */
public class RecordRecyclerAdapter
        extends BaseRecyclerAdapter<Topic, RecordRecyclerAdapter.RecordViewHolder> {


    public RecordRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * One more than the base count for the add item, so an empty topic list still shows one item.
     */
    @Override
    public int a() {
        return super.a() + 1;
    }

    @Override
    public int getLayoutIdByType(int position) {
        return position == 0 ? R.layout.layout_add_new_record : R.layout.record_grid_item;
    }

    /**
     * Type 0 is the add item and type 1 a topic row, matching the layouts chosen in
     * getLayoutIdByType.
     */
    @Override
    public int a(int position) {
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
    public void a(RecordViewHolder holder, int position) {
        super.a(holder, position);
        // Position 0 binds nothing. Topic rows read mData at position-1, e.g. position 3 shows
        // topic 2.
        if (position != 0) {
            Topic topic = mData.get(position-1);//0为新增记录项
            // Needs at least one photo per topic. 10dp is converted to pixels for the display,
            // e.g. 20px at density 2.0.
            g_2.c(mContext).a(((Photo) topic.getPhotos().get(0)).getThumbImagePath(1))
                    .a(com.bumptech.glide.load.b.b_2.ALL)
                    .a(new com.bumptech.glide.load.g[]{new com.bumptech.glide.load.resource.bitmap.e_2(mContext), new jp.wasabeef.a.a.e_2(mContext, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), 0, jp.wasabeef.a.a.e_2.a_2.TOP)})
                    .a(R.drawable.empty_photo_small)
                    .b(R.drawable.empty_photo_small)
                    .a(holder.image);
            holder.content.setText(topic.getContent());
            holder.time.setText(topic.getUpdateTime());
        }
    }
}
