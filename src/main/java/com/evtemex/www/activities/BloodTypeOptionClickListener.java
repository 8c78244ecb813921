/*
 * Maps the tapped blood type button to a code from 1 to 5, sends it through updateBloodType, and
 * closes the dialog whatever was tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

class BloodTypeOptionClickListener implements View.OnClickListener {
	final EditProfileActivity activity;

	BloodTypeOptionClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 0 marks an unmatched view, so no update is sent; codes 1 to 5 are read by
		// ProfileItemAdapter as index code minus 1 into R.array.bloodType.
		int bloodType = 0;
		switch (view.getId()) {
			case R.id.btn_apb:
				bloodType = 1;
				break;
			case R.id.btn_bbb:
				bloodType = 2;
				break;
			case R.id.btn_ab:
				bloodType = 3;
				break;
			case R.integer.old_id_blood_other:
				bloodType = 4;
				break;
			case R.id.btn_other:
				bloodType = 5;
				break;
		}
		if (bloodType != 0) {
			activity.updateBloodType(bloodType);
		}
		activity.bloodTypeDialog.dismiss();
	}
}
