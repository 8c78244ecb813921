/*
 * Extends the base binder: bind first runs the parent's binding, then finds the tabs, pager and
 * red dot views in source and stores them on the fragment. unbind undoes the parent's work and
 * then nulls those three fields so the fragment stops holding the views.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class FocusFragment$$ViewBinder<T extends FocusFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.red_dot, "field 'redDot'");
    // redDot is declared as a plain View, so no cast is needed.
    target.redDot = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tabLayout = null;
    target.viewPager = null;
    target.redDot = null;
  }
}
