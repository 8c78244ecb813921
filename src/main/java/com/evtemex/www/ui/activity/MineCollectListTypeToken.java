package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.MineTopicCollect;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<MineTopicCollect> at runtime for Gson.
 */
class MineCollectListTypeToken extends TypeToken<ArrayList<MineTopicCollect>> {

    MineCollectListTypeToken(FavorListActivity activity) {
    }
}
