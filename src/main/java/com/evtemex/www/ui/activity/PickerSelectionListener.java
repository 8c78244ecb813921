package com.evtemex.www.ui.activity;

import com.evtemex.www.R;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.util.UserSession;

import me.iwf.photopicker.event.OnItemCheckListener;

/**
 * Tick in NewlePhotoPickerActivity: refuses a tick beyond the caller's "maxCount" (by default the
 * session's pick limit) and shows the limit hint.
 */
class PickerSelectionListener implements OnItemCheckListener {

    final NewlePhotoPickerActivity activity;

    PickerSelectionListener(NewlePhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemCheck(int position, String path, boolean isCheck, int selectedItemCount) {
        int limit = activity.getIntent().getIntExtra("maxCount",
                UserSession.getInstance().getPickPhotoLimit(activity));
        if (isCheck && selectedItemCount > limit) {
            ToastUtils.show(activity, activity.getString(R.string.hint_pick_photo, limit));
            return false;
        }
        return true;
    }
}
