/*
 * Keeps the post-topic character counter in step with the text field. On each change it shows 140
 * minus the current length. It turns the counter red once the text passes 140 characters and back
 * to black at 140 or fewer. The activity's modified flag records the red state, and the next-step
 * listener reads it.
 */
package com.evtemex.www.activities;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class CharCountWatcher implements TextWatcher {

    final PostTopicActivity activity;

    CharCountWatcher(PostTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();

        if (PostTopicActivity.DEBUG) {
            System.out.println(length);
        }

        // Color changes only when the length crosses the 140 boundary, so typing on one side
        // doesn't recolor on every keystroke.
        if (length > 140 && !activity.modified) {
            activity.modified = true;
            activity.counterView.setTextColor(Color.RED);
        }

        if (length <= 140 && activity.modified) {
            activity.modified = false;
            activity.counterView.setTextColor(Color.BLACK);
        }

        // Example: 150 characters show -10, and 100 show 40.
        int remainingCount = 140 - length;
        activity.counterView.setText(remainingCount + "");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Do nothing.
    }

}
