/*
 * Binds NewImagePagerActivity's four view fields by id after the base binder has run, and routes
 * clicks on the save button through SaveClickListener. unbind runs the base unbind and then clears
 * the same four fields.
 */
package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NewImagePagerActivity$$ViewBinder<T extends NewImagePagerActivity>
    extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.imgcontent, "field 'imageContentView'");
    target.imageContentView = finder.castView(view, R.id.imgcontent, "field 'imageContentView'");
    view = finder.findRequiredView(source, R.id.index, "field 'indexView'");
    target.indexView = finder.castView(view, R.id.index, "field 'indexView'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The description names both the field and the saveImage method, because this one view serves
    // as the field and as the click target.
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'saveImage'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // The listener goes on the same view that was just stored in buttonSave.
    view.setOnClickListener(new SaveClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.imageContentView = null;
    target.indexView = null;
    target.viewPager = null;
    target.buttonSave = null;
  }
}
