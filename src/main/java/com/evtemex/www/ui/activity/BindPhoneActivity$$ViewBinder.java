/*
 * Binds the phone text view and hooks three required buttons to the activity, each through its own
 * listener: change_password calls changePassword, change_phone calls changePhone and forget calls
 * forget. Unbind clears only the phone field, because the buttons are not kept in fields.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.change_password, "method 'changePassword'");
    view.setOnClickListener(new ChangePasswordListener(this, target));
    view = finder.findRequiredView(source, R.id.change_phone, "method 'changePhone'");
    view.setOnClickListener(new ChangePhoneListener(this, target));
    view = finder.findRequiredView(source, R.id.forget, "method 'forget'");
    view.setOnClickListener(new ForgetListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.phone = null;
  }
}
