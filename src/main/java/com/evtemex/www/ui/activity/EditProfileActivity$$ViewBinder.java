/*
 * Fills the listView field of an EditProfileActivity after the parent binder has run, and nulls it
 * on unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class EditProfileActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.EditProfileActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The view with id list fills the field named listView, and the bind fails if the layout lacks
    // it.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.listView = null;
  }
}
