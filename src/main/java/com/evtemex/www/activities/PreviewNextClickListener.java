/*
 * Moves from photo preview to writing a topic. It passes the selected paths as SELECTED_PHOTOS to
 * the post-topic screen, then finishes the preview so back doesn't return to it. The toast appears
 * only while the static previewing flag is set.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PreviewNextClickListener implements View.OnClickListener {

    final PreviewActivity activity;

    PreviewNextClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PreviewActivity.previewing) {
            Toast.makeText(activity,  "下一步", Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent(activity, PostTopicActivity.class);
        intent.putStringArrayListExtra("SELECTED_PHOTOS", activity.selectedPaths);
        activity.startActivity(intent);

        activity.finish();
    }

}
