/*
 * Handles the avatar source dialog: the camera button launches image capture with request code 0
 * and the album button opens an image chooser with request code 1. The dialog is dismissed after
 * either tap, and results return to EditProfileActivity.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.evtemex.www.R;
import com.evtemex.www.util.FileUtils;

class AvatarSourceClickListener implements View.OnClickListener {
	final EditProfileActivity activity;

	AvatarSourceClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_camera) {
			// Capture needs mounted external storage for its output file; without it only a toast
			// is shown, and the dialog still closes.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The target URI is kept on the activity because with EXTRA_OUTPUT the camera
				// writes the picture to that file, so the result handling must look for it there.
				activity.photoUri = Uri.fromFile(FileUtils.createImageFile());
				intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
				activity.startActivityForResult(intent, 0);
			} else {
				Toast.makeText(activity.getApplicationContext(), "内存卡不存在", Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.btn_album) {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
		}
		activity.avatarDialog.dismiss();
	}
}
