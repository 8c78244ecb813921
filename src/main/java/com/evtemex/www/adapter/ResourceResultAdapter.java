package com.evtemex.www.adapter;

import android.content.Context;

import com.evtemex.www.bean.ResourceDetail;

import java.util.List;

/**
 * Search result rows: the resource's first image and its title.
 */
public class ResourceResultAdapter extends ImageTitleAdapter<ResourceDetail> {

    public ResourceResultAdapter(Context context, List<ResourceDetail> list) {
        super(context);
        items.addAll(list);
    }

    @Override
    protected String[] getImgs(ResourceDetail item) {
        return item.getImgs();
    }

    @Override
    protected String getTitle(ResourceDetail item) {
        return item.getTitle();
    }
}
