package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Title bar "确定": returns the selected users under "atusers" with RESULT_OK.
 */
class AtConfirmClickListener implements View.OnClickListener {

    final AtActivity activity;

    AtConfirmClickListener(AtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("atusers", activity.adapter.getSelectedUsers());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
