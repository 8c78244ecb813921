/*
 * Binds each of TitleBar's eight view fields to the child with the matching id under the source,
 * and clears them on unbind. findRequiredView fails when an id is missing, and castView fails when
 * the view has the wrong type. A layout lacking any of these ids therefore fails at bind time, and
 * the field name in each message string shows which one.
 */
package com.evtemex.www.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class TitleBar$$ViewBinder<T extends TitleBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left, "field 'mLeft'");
    target.mLeft = finder.castView(view, R.id.left, "field 'mLeft'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.center, "field 'mCenter'");
    target.mCenter = finder.castView(view, R.id.center, "field 'mCenter'");
    view = finder.findRequiredView(source, R.id.left_text, "field 'mLeftText'");
    target.mLeftText = finder.castView(view, R.id.left_text, "field 'mLeftText'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'mRightText'");
    target.mRightText = finder.castView(view, R.id.right_text, "field 'mRightText'");
    view = finder.findRequiredView(source, R.id.left_image, "field 'mLeftImage'");
    target.mLeftImage = finder.castView(view, R.id.left_image, "field 'mLeftImage'");
    view = finder.findRequiredView(source, R.id.right_image, "field 'mRightImage'");
    target.mRightImage = finder.castView(view, R.id.right_image, "field 'mRightImage'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
  }

  /**
   * Nulls every field so the bar stops holding its views; they are unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mLeft = null;
    target.mRight = null;
    target.mCenter = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.mLeftImage = null;
    target.mRightImage = null;
    target.mTitle = null;
  }
}
