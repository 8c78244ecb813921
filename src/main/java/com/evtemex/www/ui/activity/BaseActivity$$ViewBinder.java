/*
 * Wires the tv_err view so a click calls the activity's refresh through RefreshClickListener;
 * unbind has nothing to clear because no fields are bound.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_err, "method 'refresh'");
    view.setOnClickListener(new RefreshClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
