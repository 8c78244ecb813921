/*
 * Binds EditPhotosActivity's views and click handlers by resource id, after the base binder has
 * handled the inherited fields. Each lookup is required, so a layout missing any of these ids
 * fails during bind with the quoted description. unbind reverses the field assignments so the
 * activity stops referring to the views.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.CustomEditText;
import com.evtemex.www.widget.CustomViewPager;

public class EditPhotosActivity$$ViewBinder<T extends EditPhotosActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The base class binds first, so fields declared in the parent activity are set before these
   * ones.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view = null;
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = (CustomViewPager) finder.castView(view, R.id.viewpager, "field 'mPager'");
    view = (View) finder.findRequiredView(source, R.id.index, "field 'mIndex'");
    target.mIndex = (TextView) finder.castView(view, R.id.index, "field 'mIndex'");
    view = (View) finder.findRequiredView(source, R.id.caption_scroll, "field 'captionScroll'");
    target.captionScroll = (ScrollView) finder.castView(view, R.id.caption_scroll, "field 'captionScroll'");
    // This view is both stored in a field and given a click listener, so the description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.caption, "field 'captionView' and method 'onCaptionClick'");
    target.captionView = (TextView) finder.castView(view, R.id.caption, "field 'captionView'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onCaptionClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.caption_edit_layout, "field 'captionEditLayout'");
    target.captionEditLayout = (LinearLayout) finder.castView(view, R.id.caption_edit_layout, "field 'captionEditLayout'");
    view = (View) finder.findRequiredView(source, R.id.caption_edit, "field 'captionEdit'");
    target.captionEdit = (CustomEditText) finder.castView(view, R.id.caption_edit, "field 'captionEdit'");
    view = (View) finder.findRequiredView(source, R.id.button_left, "field 'buttonLeft' and method 'toLeft'");
    target.buttonLeft = (ImageButton) finder.castView(view, R.id.button_left, "field 'buttonLeft'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.toLeft();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.button_right, "field 'buttonRight' and method 'toRight'");
    target.buttonRight = (ImageButton) finder.castView(view, R.id.button_right, "field 'buttonRight'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.toRight();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.annotation_edit_layout, "field 'annotationEditLayout'");
    target.annotationEditLayout = (LinearLayout) finder.castView(view, R.id.annotation_edit_layout, "field 'annotationEditLayout'");
    view = (View) finder.findRequiredView(source, R.id.annotation_edit, "field 'annotationEdit'");
    target.annotationEdit = (CustomEditText) finder.castView(view, R.id.annotation_edit, "field 'annotationEdit'");
    // Kept as a plain View; no cast is needed because the field's type is View.
    view = (View) finder.findRequiredView(source, R.id.caption_mask, "field 'captionMask'");
    target.captionMask = view;
    // The two check buttons get listeners only and are not stored in fields, so unbind has nothing
    // to clear for them.
    view = (View) finder.findRequiredView(source, R.id.caption_check, "method 'onCaptionCheckClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onCaptionCheckClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.annotation_check, "method 'onAnnotationCheckClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onAnnotationCheckClick();
      }
    });
  }

  /**
   * Clears every field assigned in bind. The click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPager = null;
    target.mIndex = null;
    target.captionScroll = null;
    target.captionView = null;
    target.captionEditLayout = null;
    target.captionEdit = null;
    target.buttonLeft = null;
    target.buttonRight = null;
    target.annotationEditLayout = null;
    target.annotationEdit = null;
    target.captionMask = null;
  }
}
