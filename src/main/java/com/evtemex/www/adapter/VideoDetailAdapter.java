package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.bean.VideoDetail;

import java.util.List;

/**
 * Grid cells of a video's episodes, each showing its title.
 */
public class VideoDetailAdapter extends BaseRecyclerAdapter<VideoDetail, VideoDetailAdapter.ViewHolder> {

    public VideoDetailAdapter(Context context, List<VideoDetail> details) {
        super(context);
        items.addAll(details);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_detail_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.title.setText(items.get(position).title);
    }

    static class ViewHolder extends BaseViewHolder {
        TextView title;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
