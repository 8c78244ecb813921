/*
 * ViewPager whose paging can be switched off. While swipeEnabled is false, both touch hooks return
 * false, so the pager neither intercepts nor consumes touches and child views still receive them.
 * Swiping is enabled by default.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
  private boolean swipeEnabled = true;

  public CustomViewPager(Context context) {
    super(context);
  }

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return this.swipeEnabled && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return this.swipeEnabled && super.onTouchEvent(event);
  }

  public void setSwipeEnabled(boolean enabled) {
    this.swipeEnabled = enabled;
  }
}
