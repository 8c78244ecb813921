/*
 * Connects InformationActivity to its layout. The base binder runs first, then the search EditText
 * is assigned to the target, and the back and title-right views get listeners that call the
 * activity's back and search methods. unbind clears the bound field.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class InformationActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.InformationActivity> extends com.evtemex.www.ui.activity.BaseRecyclerActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.left_back, "method 'back'");
    view.setOnClickListener(new InformationBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_titleright, "method 'search'");
    view.setOnClickListener(new InformationSearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_search = null;
  }
}
