package com.evtemex.www.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwipeOutViewPager extends ViewPager {
  float lastX;
  OnSwipeOutListener swipeOutListener;

  public SwipeOutViewPager(Context context) {
    super(context);
  }

  public SwipeOutViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Events reach this method only until the pager begins dragging itself. An adapter and a
   * listener must both be set before touches arrive.
   */
  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    float touchPositionX = ev.getX();
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastX = touchPositionX;
        break;
      case MotionEvent.ACTION_MOVE:
        float currentX = touchPositionX;
        // lastX is set on ACTION_DOWN, so each move is compared with the down point. Once the
        // listener fires, lastX is lowered so it fires at most once per gesture.
        if (lastX > currentX && getCurrentItem() == getAdapter().getCount() -1) {
          swipeOutListener.onSwipeOut();
          lastX = Float.NEGATIVE_INFINITY;
        }
        break;
      default:
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }

  public void setOnSwipeOutListener(OnSwipeOutListener listener) {
    this.swipeOutListener = listener;
  }

  public interface OnSwipeOutListener {
    void onSwipeOut();
  }
}
