/*
 * Handles taps in the avatar picker dialog by starting either the camera or an image chooser from
 * SetAvatarActivity for a result. Request code 0 means a camera capture and 1 means a gallery
 * pick. The dialog is closed after every tap.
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

class AvatarPickClickListener implements View.OnClickListener {
    final SetAvatarActivity activity;

    AvatarPickClickListener(SetAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.take_photo_layout) {
            String state = Environment.getExternalStorageState();
            // The camera needs mounted external storage for its output file. Without it, only a
            // toast is shown.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri output = Uri.fromFile(FileUtils.createImageFile());
                // The output Uri is kept on the activity because, with EXTRA_OUTPUT set, the
                // camera writes the image to that file and not into the result Intent.
                activity.cameraUri = output;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                activity.startActivityForResult(intent, 0);
            } else {
                Toast.makeText(activity.getApplicationContext(), "内存卡不存在", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.choose_gallery_layout) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
        }
        // This runs for every id, including the storage-missing branch, so the dialog always
        // closes.
        activity.pickerDialog.dismiss();
    }
}
