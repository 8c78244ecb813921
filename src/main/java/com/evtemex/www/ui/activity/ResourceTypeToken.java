package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.ResourceType;

import java.util.List;

/**
 * Subclassing keeps List<ResourceType> at runtime for Gson.
 */
class ResourceTypeToken extends TypeToken<List<ResourceType>> {

    ResourceTypeToken(ResourceActivity activity) {
    }
}
