/*
 * Binds the required view with id photo into easePhotoView after the base refresh-click wiring;
 * unbind sets the field back to null.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.easemob.easeui.widget.photoview.EasePhotoView;
import com.evtemex.www.R;

public class BigPhotoActivity$$ViewBinder<T extends BigPhotoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'easePhotoView'");
    target.easePhotoView = finder.castView(view, R.id.photo, "field 'easePhotoView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.easePhotoView = null;
  }
}
