/*
 * Closes the post-topic screen when the add-photo tile is tapped, by finishing the activity the
 * adapter holds.
 */
package com.evtemex.www.activities;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {

    final PhotoGridAdapter adapter;

    AddPhotoClickListener(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.finish();
    }

}
