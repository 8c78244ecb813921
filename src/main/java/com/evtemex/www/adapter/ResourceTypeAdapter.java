package com.evtemex.www.adapter;

import android.content.Context;

import com.evtemex.www.bean.ResourceType;

/**
 * Resource categories: the category's first image and its name. Filled with setData.
 */
public class ResourceTypeAdapter extends ImageTitleAdapter<ResourceType> {

    public ResourceTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected String[] getImgs(ResourceType item) {
        return item.getImgs();
    }

    @Override
    protected String getTitle(ResourceType item) {
        return item.getName();
    }
}
