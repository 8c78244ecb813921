/*
 * Binds the register screen's views into a RegisterActivity after the parent binder has bound its
 * own. Each required view is found by id in the source, cast, and stored in the matching target
 * field. Three views also get debounced click listeners, which call the target's
 * onSendValidClicked, next and tiaokuan methods. unbind runs the parent's unbind first, then
 * clears the six stored fields so the target no longer holds view references.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so base-class fields are set before this screen's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, R.id.et_phone_num, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, R.id.send_valid_code, "field 'mSendValid' and method 'onSendValidClicked'");
    target.mSendValid = finder.castView(view, R.id.send_valid_code, "field 'mSendValid'");
    // The same view object found for mSendValid receives the click listener, so the field and the
    // handler always refer to one widget.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSendValidClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.et_valid_code, "field 'mValidEdit'");
    target.mValidEdit = finder.castView(view, R.id.et_valid_code, "field 'mValidEdit'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'next'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.tip, "field 'mTip'");
    target.mTip = finder.castView(view, R.id.tip, "field 'mTip'");
    view = finder.findRequiredView(source, R.id.ll_tk, "field 'mTiaokuanLayout'");
    target.mTiaokuanLayout = finder.castView(view, R.id.ll_tk, "field 'mTiaokuanLayout'");
    // The terms view is looked up only to attach its click handler. No field receives it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tiaokuan, "method 'tiaokuan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tiaokuan();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these after the parent's unbind leaves every field this binder set empty once the
    // screen is unbound.
    target.mPhoneEdit = null;
    target.mSendValid = null;
    target.mValidEdit = null;
    target.mNext = null;
    target.mTip = null;
    target.mTiaokuanLayout = null;
  }
}
