/*
 * Binds the set-password screen. bind finds the two password fields and the done view by id, casts
 * them into the target's fields and puts a click listener on done. unbind nulls the same fields
 * after the base binder's unbind. super.bind runs first, so inherited views are bound before
 * these.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'mPasswordEdit'");
    target.mPasswordEdit = finder.castView(view, R.id.et_password, "field 'mPasswordEdit'");
    view = finder.findRequiredView(source, R.id.et_password_repeat, "field 'mRepeatEdit'");
    target.mRepeatEdit = finder.castView(view, R.id.et_password_repeat, "field 'mRepeatEdit'");
    view = finder.findRequiredView(source, R.id.done, "field 'mDoneText' and method 'done'");
    target.mDoneText = finder.castView(view, R.id.done, "field 'mDoneText'");
    view.setOnClickListener(new SetPasswordDoneClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mPasswordEdit = null;
    target.mRepeatEdit = null;
    target.mDoneText = null;
  }
}
