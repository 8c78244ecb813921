/*
 * Binds ResourceActivity's search field after the parent recycler binder has run. The back and
 * search title views get debounced listeners that call back() and search(). unbind clears
 * et_search, the only field stored here, after the parent's unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class ResourceActivity$$ViewBinder<T extends ResourceActivity> extends BaseRecyclerActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    // left_back and tv_titleright are used only for their clicks, so no field keeps them.
    view = finder.findRequiredView(source, R.id.left_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_titleright, "method 'search'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.search();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_search = null;
  }
}
