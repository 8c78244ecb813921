/*
 * Builds a title bar by inflating the title_bar layout into this FrameLayout. A left slot and a
 * right slot each show either a text or an image, and a centre area shows either the title text or
 * one custom view. A setter that shows one choice makes the other INVISIBLE, which keeps its space
 * in the slot. Initial content comes from the TitleBar styleable attributes, and click listeners
 * and the enabled state act on a whole side slot.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtemex.www.R;

public class TitleBar extends FrameLayout {
  @Bind(R.id.left)
  FrameLayout mLeft;
  @Bind(R.id.right)
  FrameLayout mRight;
  @Bind(R.id.center)
  FrameLayout mCenter;
  @Bind(R.id.left_text)
  TextView mLeftText;
  @Bind(R.id.right_text)
  TextView mRightText;
  @Bind(R.id.left_image)
  ImageView mLeftImage;
  @Bind(R.id.right_image)
  ImageView mRightImage;
  @Bind(R.id.title)
  TextView mTitle;

  private View customTitleView;

  public TitleBar(Context context) {
    this(context, null);
  }

  public TitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    // The layout must be inflated before binding, since bind looks up the ids among the children
    // just added.
    inflate(context, R.layout.title_bar, this);
    ButterKnife.bind(this);

    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
    // Attribute indexes read: 0 title, 4 and 3 left and right text, 1 and 2 left and right image.
    // Images are applied after texts, so when a side has both, the image shows and the text is
    // hidden.
    if (ta.hasValue(0)) {
      mTitle.setText(ta.getString(0));
    }
    if (ta.hasValue(4)) {
      mLeftText.setText(ta.getString(4));
      mLeftText.setVisibility(VISIBLE);
    }
    if (ta.hasValue(3)) {
      mRightText.setText(ta.getString(3));
      mRightText.setVisibility(VISIBLE);
    }
    if (ta.hasValue(1)) {
      mLeftImage.setImageDrawable(ta.getDrawable(1));
      mLeftText.setVisibility(INVISIBLE);
      mLeftImage.setVisibility(VISIBLE);
    }
    if (ta.hasValue(2)) {
      mRightImage.setImageDrawable(ta.getDrawable(2));
      mRightText.setVisibility(INVISIBLE);
      mRightImage.setVisibility(VISIBLE);
    }

    // Returns the TypedArray to the framework's pool; it must not be read after this.
    ta.recycle();
  }

  /**
   * Puts a view filling the centre area in place of the title text. Null, or the view already
   * shown, is ignored, and any previous custom view is removed first. setTitle undoes this.
   */
  public void setCustomTitleView(View customTitleView) {
    if (customTitleView == null || customTitleView == this.customTitleView) {
      return;
    }

    if (this.customTitleView != null) {
      mCenter.removeView(this.customTitleView);
      this.customTitleView = null;
    }

    this.customTitleView = customTitleView;
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    this.customTitleView.setLayoutParams(params);
    mCenter.addView(this.customTitleView);
    mTitle.setVisibility(INVISIBLE);
  }

  /**
   * The listener goes on the whole left slot, so taps on its text, image or padding all reach it.
   */
  public void setLeftClickListener(OnClickListener listener) {
    mLeft.setOnClickListener(listener);
  }

  /**
   * A disabled slot ignores clicks; its text and image take their disabled state.
   */
  public void setLeftButtonEnabled(boolean enabled) {
    mLeft.setEnabled(enabled);
    mLeftText.setEnabled(enabled);
    mLeftImage.setEnabled(enabled);
  }

  public void setLeftImage(@DrawableRes int imageRes) {
    mLeftImage.setImageResource(imageRes);
    mLeftText.setVisibility(INVISIBLE);
    mLeftImage.setVisibility(VISIBLE);
  }

  /**
   * Resolves the string resource and delegates, so it also switches the slot to text.
   */
  public void setLeftText(@StringRes int textRes) {
    setLeftText(getResources().getString(textRes));
  }

  public void setLeftText(String text) {
    mLeftText.setText(text);
    mLeftImage.setVisibility(INVISIBLE);
    mLeftText.setVisibility(VISIBLE);
  }

  public void setRightClickListener(OnClickListener listener) {
    mRight.setOnClickListener(listener);
  }

  /**
   * Mirrors setLeftButtonEnabled for the right slot.
   */
  public void setRightButtonEnabled(boolean enabled) {
    mRight.setEnabled(enabled);
    mRightText.setEnabled(enabled);
    mRightImage.setEnabled(enabled);
  }

  public void setRightImage(@DrawableRes int imageRes) {
    mRightImage.setImageResource(imageRes);
    mRightText.setVisibility(INVISIBLE);
    mRightImage.setVisibility(VISIBLE);
  }

  public void setRightText(@StringRes int textRes) {
    setRightText(getResources().getString(textRes));
  }

  public void setRightText(String text) {
    mRightText.setText(text);
    mRightImage.setVisibility(INVISIBLE);
    mRightText.setVisibility(VISIBLE);
  }

  public void setTitle(@StringRes int titleRes) {
    setTitle(getResources().getString(titleRes));
  }

  /**
   * Shows the plain title again and removes any custom title view set earlier.
   */
  public void setTitle(String title) {
    mTitle.setText(title);

    if (customTitleView != null) {
      mCenter.removeView(customTitleView);
      customTitleView = null;
    }

    mTitle.setVisibility(VISIBLE);
  }
}
