/* Stand-in for PhotoPicker 0.2.x's PhotoPickerActivity as the app forked it: picks photos with PhotoPickerFragment, then returns them (feedback) or opens the app's preview. */
package me.iwf.photopicker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.iwf.photopicker.event.OnItemCheckListener;
import me.iwf.photopicker.fragment.PhotoPickerFragment;

public class PhotoPickerActivity extends FragmentActivity {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    /** Set by the feedback screen, which takes the photos back as a result. */
    public static final String EXTRA_FEEDBACK = "isFeedback";
    private static final String PREVIEW_ACTIVITY = "com.evtemex.www.activities.PreviewActivity";
    private static final int CONTAINER_ID = 0x00fe0001;

    private PhotoPickerFragment pickerFragment;
    private Button doneButton;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        bar.addView(doneButton);
        root.addView(bar);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        if (savedInstanceState == null) {
            pickerFragment = new PhotoPickerFragment();
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, pickerFragment).commit();
        } else {
            pickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        }
        pickerFragment.setPhotoCount(maxCount);
        pickerFragment.setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public boolean onItemCheck(int position, String path, boolean isCheck, int selectedItemCount) {
                showCount(selectedItemCount);
                return true;
            }
        });
        showCount(0);
    }

    /** "完成(n/max)", usable once a photo is ticked. */
    private void showCount(int count) {
        doneButton.setText("完成(" + count + "/" + maxCount + ")");
        doneButton.setEnabled(count > 0);
    }

    private void done() {
        ArrayList<String> photos = pickerFragment.getSelectedPhotoPaths();
        if (getIntent().getBooleanExtra(EXTRA_FEEDBACK, false)) {
            Intent result = new Intent();
            result.putStringArrayListExtra(KEY_SELECTED_PHOTOS, photos);
            setResult(RESULT_OK, result);
        } else {
            Intent preview = new Intent().setClassName(this, PREVIEW_ACTIVITY);
            preview.putStringArrayListExtra("select_result", photos);
            startActivity(preview);
        }
        finish();
    }

    /** super hands the camera's result to the fragment, which may tick the new photo. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showCount(pickerFragment.getSelectedPhotoPaths().size());
    }
}
