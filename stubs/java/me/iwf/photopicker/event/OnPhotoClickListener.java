/* Stand-in for PhotoPicker 0.2.x's OnPhotoClickListener: told when a photo in the picker grid is tapped. */
package me.iwf.photopicker.event;

import android.view.View;

public interface OnPhotoClickListener {
    /** position counts grid cells, so with showCamera the first photo is at 1. */
    void onClick(View view, int position, boolean showCamera);
}
