/*
 * Fills the view fields of a CollectActivity after its parent binder has run. Each view is looked
 * up by id in the source and cast to the field's type, and unbind clears the same fields.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class CollectActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.CollectActivity> extends com.evtemex.www.ui.activity.BaseRecyclerActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields it owns are set before these. unbind keeps the
    // same order.
    super.bind(finder, target, source);
    View view;
    // The three tab ids are the framework's own android.R.id values, which TabHost.setup looks for
    // among its children. findRequiredView fails with the given field description if a view is
    // absent.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabHost'");
    target.tabHost = finder.castView(view, android.R.id.tabhost, "field 'tabHost'");
    view = finder.findRequiredView(source, android.R.id.tabs, "field 'tabWidget'");
    target.tabWidget = finder.castView(view, android.R.id.tabs, "field 'tabWidget'");
    view = finder.findRequiredView(source, android.R.id.tabcontent, "field 'tabcontent'");
    target.tabcontent = finder.castView(view, android.R.id.tabcontent, "field 'tabcontent'");
    // The view with id recycler fills the field named recycler_topic.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler_topic'");
    target.recycler_topic = finder.castView(view, R.id.recycler, "field 'recycler_topic'");
    view = finder.findRequiredView(source, R.id.recycler_record, "field 'recycler_record'");
    target.recycler_record = finder.castView(view, R.id.recycler_record, "field 'recycler_record'");
    view = finder.findRequiredView(source, R.id.recycler_information, "field 'recycler_information'");
    target.recycler_information = finder.castView(view, R.id.recycler_information, "field 'recycler_information'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Nulling every bound field drops the activity's references to its views after unbind.
    target.tabHost = null;
    target.tabWidget = null;
    target.tabcontent = null;
    target.recycler_topic = null;
    target.recycler_record = null;
    target.recycler_information = null;
  }
}
