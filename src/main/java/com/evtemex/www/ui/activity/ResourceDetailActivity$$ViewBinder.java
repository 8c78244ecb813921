package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class ResourceDetailActivity$$ViewBinder<T extends ResourceDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_script, "field 'tv_script'");
    target.tv_script = finder.castView(view, R.id.tv_script, "field 'tv_script'");
    // The download button is used only for its click, so no field holds it.
    view = finder.findRequiredView(source, R.id.btn_download, "method 'toDownload'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toDownload();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_img = null;
    target.tv_name = null;
    target.tv_script = null;
  }
}
