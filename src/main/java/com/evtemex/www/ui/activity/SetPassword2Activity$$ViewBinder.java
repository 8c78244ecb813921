/*
 * Binds the password-reset screen's views into SetPassword2Activity. bind looks up each required
 * view by id, casts it into the matching target field, and puts click listeners on the send-code
 * and done views. unbind nulls those same fields. Both methods call the base binder first, so
 * inherited bindings are handled in the same pass.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SetPassword2Activity$$ViewBinder<T extends SetPassword2Activity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field in the error raised when a required id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.et_valid_code, "field 'mValidEdit'");
    target.mValidEdit = finder.castView(view, R.id.et_valid_code, "field 'mValidEdit'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mPasswordEdit'");
    target.mPasswordEdit = finder.castView(view, R.id.et_new_password, "field 'mPasswordEdit'");
    view = finder.findRequiredView(source, R.id.send_valid_code, "field 'mSendValid' and method 'sendValidCode'");
    target.mSendValid = finder.castView(view, R.id.send_valid_code, "field 'mSendValid'");
    view.setOnClickListener(new SendValidCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.done, "field 'mDoneText' and method 'done'");
    target.mDoneText = finder.castView(view, R.id.done, "field 'mDoneText'");
    view.setOnClickListener(new SetPassword2DoneClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mValidEdit = null;
    target.mPasswordEdit = null;
    target.mSendValid = null;
    target.mDoneText = null;
  }
}
