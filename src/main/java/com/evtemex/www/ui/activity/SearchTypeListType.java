package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.SearchType;

import java.util.List;

/**
 * Subclassing keeps List<SearchType> at runtime for Gson.
 */
class SearchTypeListType extends TypeToken<List<SearchType>> {

    SearchTypeListType(SoureceSearchResultActivity activity) {
    }
}
