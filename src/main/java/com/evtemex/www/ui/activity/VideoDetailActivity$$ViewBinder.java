/*
 * Binds five views of the video detail screen by ID to the activity's fields, casting each one to
 * its field's type. They are the cover image, the name and summary text views, the LinearLayout
 * that holds title rows and the RecyclerView. Unbind calls the parent's unbind first and then sets
 * all five fields to null.
 */
package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted field name passed with each lookup identifies which binding a failed lookup or
    // cast belongs to.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = view != null ? finder.<ImageView>castView(view, R.id.iv_img, "field 'iv_img'") : null;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = view != null ? finder.<TextView>castView(view, R.id.tv_name, "field 'tv_name'") : null;
    view = finder.findRequiredView(source, R.id.tv_script, "field 'tv_script'");
    target.tv_script = view != null ? finder.<TextView>castView(view, R.id.tv_script, "field 'tv_script'") : null;
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = view != null ? finder.<LinearLayout>castView(view, R.id.ll_all, "field 'll_all'") : null;
    view = finder.findRequiredView(source, R.id.recycle, "field 'recycle'");
    target.recycle = view != null ? finder.<RecyclerView>castView(view, R.id.recycle, "field 'recycle'") : null;
  }

  /**
   * Runs the parent's unbind first, then releases this class's five view references.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_img = null;
    target.tv_name = null;
    target.tv_script = null;
    target.ll_all = null;
    target.recycle = null;
  }
}
