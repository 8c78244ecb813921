package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.PrizeItem;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<PrizeItem> at runtime for Gson.
 */
class ScoreTypeToken extends TypeToken<ArrayList<PrizeItem>> {

    ScoreTypeToken(ScoreActivity activity) {
    }
}
