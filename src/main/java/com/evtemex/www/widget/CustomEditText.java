package com.evtemex.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CustomEditText extends EditText {
  private BackPressedListener backPressedListener;

  public CustomEditText(Context context) {
    super(context);
  }

  public CustomEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Back is consumed when a listener is set, so neither the input method nor the window sees it
   * while this field has focus. This is called for both the down and the up event; the listener
   * runs once per press, on the up event.
   */
  @Override public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && backPressedListener != null) {
      if (event.getAction() == KeyEvent.ACTION_UP) {
        backPressedListener.onBackPressed();
      }
    } else
      return super.onKeyPreIme(keyCode, event);
    return true;
  }

  /**
   * Set a callback that will be invoked when the back key is pressed.
   */
  public void setOnBackPressedListener(BackPressedListener onBackPressedListener) {
    this.backPressedListener = onBackPressedListener;
  }

  public interface BackPressedListener {
    /**
     * Called when the back key is pressed before the input method handles it.
     */
    void onBackPressed();
  }
}
