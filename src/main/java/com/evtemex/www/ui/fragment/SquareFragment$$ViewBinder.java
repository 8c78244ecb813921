/*
 * Binds SquareFragment's tab strip, pager and title bar onto the target after the base binder has
 * run, and makes the search view call search() through a debounced click listener. Each lookup is
 * required, so a missing id fails binding. unbind clears the three fields and leaves the listener
 * in place.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SquareFragment$$ViewBinder<T extends com.evtemex.www.ui.fragment.SquareFragment> extends com.evtemex.www.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewpager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.search, "method 'search'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTabs = null;
    target.mPager = null;
    target.mTitleBar = null;
  }
}
