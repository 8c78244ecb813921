/*
 * Forwards a tap on the save button to ChangeNicknameActivity.saveNickname.
 */
package com.evtemex.www.activities;

import android.view.View;

// 保存按钮点击监听器
class ChangeNicknameSaveClickListener implements View.OnClickListener {
	ChangeNicknameActivity activity;
	
	ChangeNicknameSaveClickListener(ChangeNicknameActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.saveNickname();
	}

}
