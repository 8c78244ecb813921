/*
 * Binds the birthday screen's views onto a SelectBirthdayActivity after the parent binder has run.
 * The birthday label, the constellation label and the date picker are each found by id, cast and
 * stored in the activity's fields, and unbind sets all three back to null. No click listeners are
 * attached here.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SelectBirthdayActivity$$ViewBinder<T extends SelectBirthdayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'mBirthTextView'");
    target.mBirthTextView = finder.castView(view, R.id.tv_birth, "field 'mBirthTextView'");
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'mConstellationTextView'");
    target.mConstellationTextView = finder.castView(view, R.id.tv_constellation, "field 'mConstellationTextView'");
    view = finder.findRequiredView(source, R.id.datepicker, "field 'mDatePicker'");
    target.mDatePicker = finder.castView(view, R.id.datepicker, "field 'mDatePicker'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBirthTextView = null;
    target.mConstellationTextView = null;
    target.mDatePicker = null;
  }
}
