package com.evtemex.www.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.ui.activity.NewlePhotoPickerActivity;

/**
 * The add tile after the user's records: starts a new record, as the create tile of the record list
 * does.
 */
class AddRecordClickListener implements View.OnClickListener {
    final MineFragment.MineRecordAdapter adapter;

    AddRecordClickListener(MineFragment.MineRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, NewlePhotoPickerActivity.class);
        intent.putExtra("post_type", 1);
        adapter.context.startActivity(intent);
    }
}
