package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Information;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<Information> at runtime for Gson: the information list.
 */
class InformationListTypeToken extends TypeToken<List<Information>> {

    InformationListTypeToken(InformationActivity activity) {
    }
}
