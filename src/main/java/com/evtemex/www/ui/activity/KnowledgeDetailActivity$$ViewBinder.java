/*
 * Binds KnowledgeDetailActivity's content text view by id after the base binder runs, and nulls it
 * on unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class KnowledgeDetailActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.KnowledgeDetailActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T>  {


  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
        // Required view: a layout without tv_content fails the bind.
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_content = null;
  }
}
