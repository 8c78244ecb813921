/*
 * Back button handler that finishes the tags screen without setting a result.
 */
package com.evtemex.www.activities;

import android.view.View;

class TagsBackListener implements View.OnClickListener{
    final TagsActivity activity;

    TagsBackListener(TagsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
