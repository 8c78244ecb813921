/*
 * Binds EventInfoActivity's join button, detail text and bottom bar after the BaseActivity
 * bindings. On unbind it clears the same three fields, so the activity keeps no views from an old
 * layout.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class EventInfoActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.EventInfoActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails at bind time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'btn_join'");
    target.btn_join = finder.castView(view, R.id.ll_bottom_btn, "field 'btn_join'");
    view = finder.findRequiredView(source, R.id.tv_detail_content, "field 'tv_detail_content'");
    target.tv_detail_content = finder.castView(view, R.id.tv_detail_content, "field 'tv_detail_content'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'bottom'");
    target.bottom = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btn_join = null;
    target.tv_detail_content = null;
    target.bottom = null;
  }
}
