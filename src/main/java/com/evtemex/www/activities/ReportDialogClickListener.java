/*
 * Handles taps in the report dialog. The report view opens the activity's delete dialog, and every
 * tap, matched or not, then closes the report dialog.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

class ReportDialogClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	ReportDialogClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.report: {
			activity.showDeleteDialog();
			break;
		}
		}
		activity.reportDialog.dismiss();
	}

}
