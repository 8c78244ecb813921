package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

/**
 * Male sends 0 and female sends 1, matching the 0-based index into R.array.old_sex.
 */
class SexOptionClickListener implements View.OnClickListener {
	final EditProfileActivity activity;

	SexOptionClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_male:
				activity.updateSex(0);
				break;
			case R.id.btn_female:
				activity.updateSex(1);
				break;
		}
		activity.sexDialog.dismiss();
	}
}
