/*
 * Binds NewSearchFragment's three layout views into its fields after the BaseFragment binder runs;
 * findRequiredView fails if any id is missing. unbind nulls the same three fields after the base
 * class has unbound its own.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NewSearchFragment$$ViewBinder<T extends NewSearchFragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.searchHistory = finder.castView((View) finder.findRequiredView(source, R.id.search_history, 
        "field 'searchHistory'"), R.id.search_history, "field 'searchHistory'");
    target.hotSearches = finder.castView((View) finder.findRequiredView(source, R.id.hot_search, 
        "field 'hotSearches'"), R.id.hot_search, "field 'hotSearches'");
    // divider is a plain View, so it needs no cast.
    target.divider = finder.findRequiredView(source, R.id.divider, 
        "field 'divider'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.searchHistory = null;
    target.hotSearches = null;
    target.divider = null;
  }
}
