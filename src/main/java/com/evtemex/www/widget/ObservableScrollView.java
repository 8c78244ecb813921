/*
 * ScrollView that forwards each scroll change to one optional callback. It passes the new vertical
 * offset, whether the offset grew (as scrollUp), and whether the view sits at its bottom.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

  private OnScrollChangedCallback callback;

  public ObservableScrollView(Context context) {
    super(context);
  }

  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // The bottom is the largest reachable offset, range minus extent. Content 2000 px tall in an
    // 800 px view reaches it at t = 1200, and only an exact match counts.
    boolean bottomReached = (computeVerticalScrollRange() - computeVerticalScrollExtent()) == t;
    if (callback != null) {
      callback.onScrolled(t, t > oldt, bottomReached);
    }
  }

  public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
    this.callback = callback;
  }

  public interface OnScrollChangedCallback {
    void onScrolled(int scrollY, boolean scrollUp, boolean bottomReached);
  }
}
