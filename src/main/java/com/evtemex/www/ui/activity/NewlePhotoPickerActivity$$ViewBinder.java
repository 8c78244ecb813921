/*
 * Extends the base activity's binder: bind first runs the parent binding, then stores the required
 * hint TextView; unbind clears the parent's fields and then mHint.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NewlePhotoPickerActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.NewlePhotoPickerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mHint = finder.castView((View) finder.findRequiredView(source, R.id.hint, "field 'mHint'"), R.id.hint, "field 'mHint'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mHint = null;
  }
}
