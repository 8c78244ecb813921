/*
 * Photo selection screen. initView sets up the title bar with back and confirm buttons and shows a
 * hint built from the user's pick limit. It restores any paths passed as SELECTED_PHOTOS into the
 * picker fragment and registers a listener for item checks.
 */
package com.evtemex.www.ui.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.util.UserSession;

import java.util.ArrayList;

import me.iwf.photopicker.fragment.PhotoPickerFragment;

public class NewlePhotoPickerActivity extends BaseActivity {

    private final int requestCode = 123;

    @Bind(R.id.hint)
    TextView mHint;

    PhotoPickerFragment pickerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.newle_photo_picker;
    }

    @Override
    public void initView() {
        super.initView();

        setTitleRes(R.string.select_photos);
        setLeftButton(R.drawable.back, new PickerBackClickListener(this));
        setRightTextButton("确认", new PickerConfirmClickListener(this));
        mHint.setText(getString(R.string.hint_pick_photo, UserSession.getInstance().getPickPhotoLimit(this)));

        ArrayList<String> originalPhotos = getIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        pickerFragment = (PhotoPickerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.photoPickerFragment);
        // Without the extra, the picker starts with nothing selected.
        if (originalPhotos != null) {
            pickerFragment.setSelected(originalPhotos);
        }
        pickerFragment.setOnItemCheckListener(new PickerSelectionListener(this));
    }
}
