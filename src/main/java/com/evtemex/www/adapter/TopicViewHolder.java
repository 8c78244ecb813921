/*
 * Caches the subviews of one topic row, each looked up once when the holder is created, so
 * TopicAdapter.bindTopic can fill them without searching again. The photo is a
 * DynamicHeightImageView, and bindTopic sets its height ratio from the photo's stored size. The
 * adapter field ties the holder to the adapter that made it.
 */
package com.evtemex.www.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.etsy.android.grid.util.DynamicHeightImageView;
import com.evtemex.www.R;

class TopicViewHolder extends RecyclerView.ViewHolder {
    final TopicAdapter adapter;
    ImageView avatar;
    TextView nickname;
    TextView createTime;
    DynamicHeightImageView photo;
    TextView content;
    TextView praiseCount;
    TextView commentCount;

    public TopicViewHolder(TopicAdapter topicAdapter, View view) {
        super(view);
        adapter = topicAdapter;
        avatar = (ImageView) view.findViewById(R.id.topic_avatar);
        nickname = (TextView) view.findViewById(R.id.topic_nickname);
        createTime = (TextView) view.findViewById(R.id.topic_create_time);
        photo = (DynamicHeightImageView) view.findViewById(R.id.topic_photo);
        content = (TextView) view.findViewById(R.id.topic_content);
        praiseCount = (TextView) view.findViewById(R.id.topic_praise_count);
        commentCount = (TextView) view.findViewById(R.id.topic_comment_count);
    }
}
