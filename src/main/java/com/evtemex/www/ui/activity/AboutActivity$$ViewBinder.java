/*
 * Connects AboutActivity's views and clicks for ButterKnife. bind first lets the base binder
 * handle BaseActivity's fields, then looks up each required view by id, stores it in the
 * activity's field and wires the two buttons to goSytk and goMzsm. unbind clears the same fields
 * after the base ones.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;

public class AboutActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.AboutActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.button_sytk, "field 'button_sytk' and method 'goSytk'");
    target.button_sytk = finder.castView(view, R.id.button_sytk, "field 'button_sytk'");
    // The debouncing listener drops further clicks until the accepted one has been handled, so a
    // quick double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goSytk();
      }
    });
    view = finder.findRequiredView(source, R.id.button_mzsm, "field 'button_mzsm' and method 'goMzsm'");
    target.button_mzsm = finder.castView(view, R.id.button_mzsm, "field 'button_mzsm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goMzsm();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_version = null;
    target.button_sytk = null;
    target.button_mzsm = null;
  }
}
