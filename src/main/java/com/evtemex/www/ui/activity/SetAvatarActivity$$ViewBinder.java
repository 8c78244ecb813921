/*
 * Binds the avatar-and-nickname screen's views onto a SetAvatarActivity after the parent binder
 * has run. The avatar image and the next button each get a debounced listener that forwards the
 * clicked view to the activity's onClick, which tells them apart by id. The nickname box is only
 * stored as a field, and unbind nulls the two stored fields.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;

public class SetAvatarActivity$$ViewBinder<T extends SetAvatarActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_select_avatar, "field 'mAvatarImageView' and method 'onClick'");
    target.mAvatarImageView = finder.castView(view, R.id.iv_select_avatar, "field 'mAvatarImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'mNicknameEditText'");
    target.mNicknameEditText = finder.castView(view, R.id.et_nickname, "field 'mNicknameEditText'");
    // The next button is not kept as a field; only its click listener is set.
    view = finder.findRequiredView(source, R.id.button_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAvatarImageView = null;
    target.mNicknameEditText = null;
  }
}
