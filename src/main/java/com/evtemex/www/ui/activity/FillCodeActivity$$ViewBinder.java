/*
 * Binds FillCodeActivity's invite-code field after the BaseActivity bindings and sends clicks on
 * the confirm text to confirm, debounced against rapid repeats. Unbind clears the field.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class FillCodeActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.FillCodeActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * target is final so the click listener can capture it; the listener stays on the view after
   * unbind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_code = null;
  }
}
