package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.VideoDetail;

import java.util.List;

/**
 * Subclassing keeps List<VideoDetail> at runtime for Gson.
 */
class VideoDetailListType extends TypeToken<List<VideoDetail>> {

    VideoDetailListType(VideoDetailActivity activity) {
    }
}
