package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.VideoType;

import java.util.List;

/**
 * Subclassing keeps List<VideoType> at runtime for Gson.
 */
class VideoTypeListType extends TypeToken<List<VideoType>> {

    VideoTypeListType(VideoActivity activity) {
    }
}
