package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Gacha;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<Gacha> at runtime for Gson: the gacha list.
 */
class GachaTypeToken extends TypeToken<ArrayList<Gacha>> {

    GachaTypeToken(NiudanListActivity activity) {
    }
}
