/*
 * Moves from writing a topic to choosing tags, unless the text is over 140 characters, as marked
 * by the counter watcher's modified flag; in that case only a toast appears.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class NextStepClickListener implements View.OnClickListener {

    final PostTopicActivity activity;

    NextStepClickListener(PostTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.modified) {
            Toast.makeText(activity, "最多只能输入140个字哟~", Toast.LENGTH_SHORT).show();
        } else {
            String content = activity.contentEdit.getText().toString().trim();

            Intent intent = new Intent(activity, TagsActivity.class);
            // Sends the trimmed content and photo paths with pt true; the phone login handler
            // opens the same screen with pt false. The draft is saved after the tags screen
            // starts.
            intent.putExtra("pt", true);
            intent.putExtra("content", content);
            intent.putStringArrayListExtra("photos", activity.selectedPhotos);
            activity.startActivity(intent);

            activity.saveDraft();
        }
    }

}
