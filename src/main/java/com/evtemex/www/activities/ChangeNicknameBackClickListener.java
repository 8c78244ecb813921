/*
 * Closes ChangeNicknameActivity on back without setting a result, so the caller receives no
 * nickname.
 */
package com.evtemex.www.activities;

import android.view.View;

// 返回按钮点击监听器
class ChangeNicknameBackClickListener implements View.OnClickListener {
	ChangeNicknameActivity activity;
	
	ChangeNicknameBackClickListener(ChangeNicknameActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
