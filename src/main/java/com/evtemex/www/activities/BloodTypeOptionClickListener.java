package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

/**
 * Maps the five options to blood types 1 to 5. A value of 0 marks an unknown view and sends no
 * update.
 */
class BloodTypeOptionClickListener implements View.OnClickListener {
	final EditProfileActivity activity;

	BloodTypeOptionClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int bloodType = 0;
		switch (view.getId()) {
			case R.id.popup_option_0:
				bloodType = 1;
				break;
			case R.id.popup_option_1:
				bloodType = 2;
				break;
			case R.id.popup_option_2:
				bloodType = 3;
				break;
			case R.id.popup_option_3:
				bloodType = 4;
				break;
			case R.id.popup_option_4:
				bloodType = 5;
				break;
		}
		if (bloodType != 0) {
			activity.updateBloodType(bloodType);
		}
		activity.sexDialog.dismiss();
	}
}
