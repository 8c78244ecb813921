package com.evtemex.www.adapter;

import android.content.Context;

import com.evtemex.www.bean.VideoType;

import java.util.List;

/**
 * Video categories: the cover and the name.
 */
public class VideoListAdapter extends ImageTitleAdapter<VideoType> {

    public VideoListAdapter(Context context, List<VideoType> list) {
        super(context);
        items.addAll(list);
    }

    @Override
    protected String[] getImgs(VideoType item) {
        return item.imgs;
    }

    @Override
    protected String getTitle(VideoType item) {
        return item.name;
    }
}
