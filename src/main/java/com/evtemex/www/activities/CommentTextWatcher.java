/*
 * Live counter for the comment box: after each change it measures the trimmed text against a
 * 140-character limit, shows how many characters remain and turns the count red while the text is
 * over the limit.
 */
package com.evtemex.www.activities;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher{
    final TopicCommentActivity activity;

    CommentTextWatcher(TopicCommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int codePoints = s.toString().trim().length();
        // isEditable is true exactly while the text is over 140, and the color changes only when
        // the length crosses the limit in either direction.
        if(codePoints > 140){
            if(!activity.isEditable){
                activity.isEditable = true;
                activity.countText.setTextColor(Color.RED);
            }
        }
        if(codePoints <= 140){
            if(activity.isEditable){
                activity.isEditable = false;
                activity.countText.setTextColor(Color.BLACK);
            }
        }
        // Example: 150 characters shows -10 in red, and 100 characters shows 40 in black.
        codePoints = 140 - codePoints;
        activity.countText.setText(codePoints + "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
