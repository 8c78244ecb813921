package com.evtemex.www.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * 无标题、透明背景的对话框，内容由调用方提供
 */
public class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * gravity 为对话框在屏幕中的位置，如 Gravity.CENTER
	 */
	public void setContentView(View view, int gravity) {
		setContentView(view);
		getWindow().setGravity(gravity);
	}
}
