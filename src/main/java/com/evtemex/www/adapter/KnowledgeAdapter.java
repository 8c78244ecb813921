package com.evtemex.www.adapter;

import android.content.Context;

import com.evtemex.www.bean.KnowledgeDetail;

import java.util.List;

/**
 * Knowledge rows of one category: the first image and the title.
 */
public class KnowledgeAdapter extends ImageTitleAdapter<KnowledgeDetail> {

    public KnowledgeAdapter(Context context, List<KnowledgeDetail> list) {
        super(context);
        items.addAll(list);
    }

    @Override
    protected String[] getImgs(KnowledgeDetail item) {
        return item.getImgs();
    }

    @Override
    protected String getTitle(KnowledgeDetail item) {
        return item.getTitle();
    }
}
