/*
 * Binds the view with ID ll_myauction to the activity's ll_auction field as a LinearLayout, after
 * the parent binder has bound its own fields. Unbind runs the parent's unbind first and then
 * clears this field.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class UserAuctionRecordActivity$$ViewBinder<T extends UserAuctionRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_myauction, "field 'll_auction'");
    target.ll_auction = view != null ? finder.<LinearLayout>castView(view, R.id.ll_myauction, "field 'll_auction'") : null;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the field lets the activity drop its reference to the layout.
    target.ll_auction = null;
  }
}
