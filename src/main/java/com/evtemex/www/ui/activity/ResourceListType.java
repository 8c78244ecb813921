package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.ResourceDetail;

import java.util.List;

/**
 * Subclassing keeps List<ResourceDetail> at runtime for Gson.
 */
class ResourceListType extends TypeToken<List<ResourceDetail>> {

    ResourceListType(SoureceSearchResultActivity activity) {
    }
}
