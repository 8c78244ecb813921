/*
 * Binds KnowledgeActivity's tab host, title bar and recycler view by id after the base binder
 * runs, and attaches a KnowledgeBackClickListener, built from this binder and the target, to the
 * left_back view.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class KnowledgeActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.KnowledgeActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T>  {


  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
        // The tab host is found by the platform id android.R.id.tabhost, not by an app id.
        view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, android.R.id.tabhost, "field 'tabhost'");
        view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle, "field 'recyclerView'");
    // left_back is required only as a click target; it is not stored in a field.
    view = finder.findRequiredView(source, R.id.left_back, "method 'back'");
    view.setOnClickListener(new KnowledgeBackClickListener(this, target));
  }

  /**
   * Only the three fields are cleared; the click listener stays on the left_back view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tabhost = null;
    target.titleBar = null;
    target.recyclerView = null;
  }
}
