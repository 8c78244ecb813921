package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by KnowledgeActivity$$ViewBinder: calls KnowledgeActivity.back().
 */
class KnowledgeBackClickListener extends DebouncingOnClickListener {

    final KnowledgeActivity target;

    KnowledgeBackClickListener(KnowledgeActivity$$ViewBinder binder, KnowledgeActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.back();
    }
}
