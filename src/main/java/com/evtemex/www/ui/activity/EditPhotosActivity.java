/*
 * Screen for browsing and editing photos passed in the launch intent: a pager shows one page per
 * photo, a caption text under it mirrors a caption editor, and a page fragment can supply an
 * annotation editor. initView reads the photos and starting position, wires the pager, arrows and
 * text listeners, and adds a one-time guide overlay, which is removed when a TryEvent arrives on
 * the event bus. Caption and annotation edit modes each show the mask, hide the caption scroll and
 * disable the title-bar buttons, and their check buttons undo this. Back and publish both call
 * saveCaption before leaving or submitting.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.evtemex.www.R;
import com.evtemex.www.adapter.GuidePagerAdapter;
import com.evtemex.www.adapter.PhotoPagerAdapter;
import com.evtemex.www.event.TryEvent;
import com.evtemex.www.bean.PostPhoto;
import android.app.ProgressDialog;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;
import com.evtemex.www.util.StringUtils;
import com.evtemex.www.ui.fragment.PhotoEditFragment;
import com.evtemex.www.widget.AnnotationEditor;
import com.evtemex.www.widget.CustomEditText;
import com.evtemex.www.widget.CustomViewPager;
import com.evtemex.www.util.ToastUtils;

import java.util.ArrayList;

public class EditPhotosActivity extends BaseActivity implements TextWatcher, PhotoEditFragment.OnAnnotationEditorReadyListener {
    @Bind(R.id.viewpager)
    CustomViewPager mPager;
    @Bind(R.id.index)
    TextView mIndex;
    //caption part
    @Bind(R.id.caption_scroll)
    ScrollView captionScroll;
    @Bind(R.id.caption)
    TextView captionView;
    @Bind(R.id.caption_edit_layout)
    LinearLayout captionEditLayout;
    @Bind(R.id.caption_edit)
    CustomEditText captionEdit;
    //photo annotation part
    @Bind(R.id.button_left)
    ImageButton buttonLeft;
    @Bind(R.id.button_right)
    ImageButton buttonRight;
    @Bind(R.id.annotation_edit_layout)
    LinearLayout annotationEditLayout;
    @Bind(R.id.annotation_edit)
    CustomEditText annotationEdit;
    //mask
    @Bind(R.id.caption_mask)
    View captionMask;
    /**
     * Read from the "photos" intent extra and handed back to the caller in the "save" extra on
     * back.
     */
    ArrayList<PostPhoto> photos;
    /**
     * Used as an index into photos and as the pager page, so it must stay between 0 and
     * photos.size() - 1.
     */
    int currentPosition;
    /**
     * Set only when the guide is inflated.
     */
    View guideView;
    /**
     * Null until a fragment calls onAnnotationEditorReady, hence the null check on confirm.
     */
    AnnotationEditor annotationEditor;

    private void hideKeyboard(EditText contentEdit) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }

    /**
     * Focus is requested first because the input method shows the keyboard for the focused view.
     */
    private void showKeyboard(EditText contentEdit) {
        contentEdit.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(contentEdit, 0);
    }

    /**
     * The preference defaults to true, so the guide appears on first use. It is set to false right
     * after adding the overlay, so it shows once even if never dismissed.
     */
    private void showFirstEditGuide() {
        if (PreferenceHelper.getInstance(this).getBoolean("first_edit", true)) {
            guideView = LayoutInflater.from(this).inflate(R.layout.edit_photo_guide, contentFrame, false);
            CustomViewPager pager = ButterKnife.findById(guideView, R.id.guide_pager);
            // Swiping is off, so the guide pager moves only through the click listener that
            // receives it.
            pager.setSwipeEnabled(false);
            guideView.setOnClickListener(new GuideClickListener(this, pager));
            pager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
            contentFrame.addView(guideView);
            PreferenceHelper.getInstance(this).putBoolean("first_edit", false);
        }
    }

    void saveCaption() {
        // Finds the current page's fragment by the tag format that FragmentPagerAdapter gives its
        // fragments. When none is attached, only the caption is stored.
        PhotoEditFragment photoEditFragment = (PhotoEditFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + currentPosition);
        if (photoEditFragment != null) {
            photoEditFragment.save();
        }
        // Stores the trimmed text from captionView, which onTextChanged keeps in step with
        // captionEdit.
        photos.get(currentPosition).setImgContent(captionView.getText().toString().trim());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_photos;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Enters annotation mode: blanks the hint, copies the editor's text into annotationEdit with
     * the cursor at the end, opens the keyboard and locks paging.
     */
    @Override
    public void onAnnotationEditorReady(AnnotationEditor annotationEditor) {
        this.annotationEditor = annotationEditor;
        this.annotationEditor.setHint("");
        captionScroll.setVisibility(View.INVISIBLE);
        captionEditLayout.setVisibility(View.GONE);
        annotationEditLayout.setVisibility(View.VISIBLE);
        captionMask.setVisibility(View.VISIBLE);
        titleBar.setLeftButtonEnabled(false);
        titleBar.setRightButtonEnabled(false);
        annotationEdit.setText(annotationEditor.getText());
        annotationEdit.setSelection(annotationEditor.getText().length());
        showKeyboard(annotationEdit);
        // Paging stays locked until onAnnotationCheckClick re-enables it, so the page cannot
        // change mid-edit.
        mPager.setSwipeEnabled(false);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.edit);
        setLeftButton(R.drawable.back_small, new BackClickListener(this));
        setRightTextButton("发布", new PublishClickListener(this));
        // Must be non-null, because size() and get() are called on it below.
        photos = getIntent().getParcelableArrayListExtra("photos");
        currentPosition = getIntent().getIntExtra("position", 0);
        // Shows a 1-based index; position 2 of 5 photos displays 3 and 5.
        mIndex.setText(getString(R.string.image_index, currentPosition + 1, photos.size()));
        // At either end the matching arrow is hidden; with a single photo, both are hidden.
        if (currentPosition == 0) {
            buttonLeft.setVisibility(View.INVISIBLE);
        }
        if (currentPosition == (photos.size() - 1)) {
            buttonRight.setVisibility(View.INVISIBLE);
        }
        // A null caption leaves both caption views empty.
        String content = photos.get(currentPosition).getImgContent();
        if (content != null) {
            captionView.setText(content);
            // The text is set before the watcher is added below, so this initial fill does not
            // trigger onTextChanged.
            captionEdit.setText(content);
            captionEdit.setSelection(content.length());
        }
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager(), photos);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(currentPosition);
        mPager.addOnPageChangeListener(new PagerChangeListener(this));
        captionEdit.addTextChangedListener(this);
        annotationEdit.addTextChangedListener(new AnnotationTextWatcher(this));
        annotationEdit.setOnEditorActionListener(new AnnotationEditorActionListener(this));
        annotationEdit.setOnBackPressedListener(new AnnotationBackListener(this));
        captionEdit.setOnEditorActionListener(new CaptionEditorActionListener(this));
        captionEdit.setOnBackPressedListener(new CaptionBackListener(this));
        // Runs last, so the guide is added on top of the fully wired content.
        showFirstEditGuide();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void submitPhotos() {
        // Without a network, only a toast is shown and nothing is saved.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.make(this, R.string.no_net_connection).show();
        } else {
            saveCaption();
            ProgressDialog loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
            // The dialog is created non-cancellable and passed to the task with this activity.
            new SubmitPhotosTask(this, loadingDialog).execute();
        }
    }

    @OnClick(R.id.annotation_check)
    public void onAnnotationCheckClick() {
        // Confirming ends the page's editing, so the next arrow tap turns the page.
        PhotoEditFragment photoEditFragment = (PhotoEditFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + currentPosition);
        if (photoEditFragment != null) {
            photoEditFragment.stopEditing();
        }
        // Restores the hint that onAnnotationEditorReady cleared.
        if (annotationEditor != null) {
            annotationEditor.setHint(getString(R.string.hint_photo_annotation));
        }
        annotationEditLayout.setVisibility(View.GONE);
        captionMask.setVisibility(View.GONE);
        titleBar.setLeftButtonEnabled(true);
        titleBar.setRightButtonEnabled(true);
        hideKeyboard(annotationEdit);
        captionScroll.setVisibility(View.VISIBLE);
        mPager.setSwipeEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // The caption is saved first so the returned list includes the current page's text.
        saveCaption();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("save", photos);
        // Returns the list under result code 424 and finishes directly instead of calling the
        // default back handling.
        setResult(424, intent);
        finish();
    }

    @OnClick(R.id.caption_check)
    public void onCaptionCheckClick() {
        captionEditLayout.setVisibility(View.GONE);
        captionMask.setVisibility(View.GONE);
        titleBar.setLeftButtonEnabled(true);
        titleBar.setRightButtonEnabled(true);
        captionScroll.setVisibility(View.VISIBLE);
        hideKeyboard(captionEdit);
    }

    @OnClick(R.id.caption)
    public void onCaptionClick() {
        captionEditLayout.setVisibility(View.VISIBLE);
        captionMask.setVisibility(View.VISIBLE);
        titleBar.setLeftButtonEnabled(false);
        titleBar.setRightButtonEnabled(false);
        captionScroll.setVisibility(View.INVISIBLE);
        showKeyboard(captionEdit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy so TryEvent reaches this
        // activity while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this handler on the main thread, so the view can be removed directly.
     */
    public void onEventMainThread(TryEvent event) {
        contentFrame.removeView(guideView);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Over 80 by StringUtils.getLength, the text is cut to 80. The setText below re-enters
        // this method, and it takes the else branch once the truncated text is within the limit.
        if (StringUtils.getLength(s) > 80) {
            // Shown each time the text exceeds the limit.
            ToastUtils.make(this, "超过40个汉字啦~").show();
            String trunk = StringUtils.truncate(s, 80);
            captionEdit.setText(trunk);
            captionEdit.setSelection(trunk.length());
            // Keeps the displayed caption in step with the truncated text.
            captionView.setText(trunk);
        } else {
            captionView.setText(s);
        }
    }

    @OnClick(R.id.button_left)
    public void toLeft() {
        //check if in edit mode
        PhotoEditFragment photoEditFragment = (PhotoEditFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + currentPosition);
        if (photoEditFragment != null) {
            if (photoEditFragment.isEditing()) {
                photoEditFragment.stopEditing();
            } else {
                // A first tap while the page is editing only stops editing; the next tap turns to
                // the previous page.
                mPager.setCurrentItem(currentPosition - 1, true);
            }
        } else {
            mPager.setCurrentItem(currentPosition - 1, true);
        }
    }

    /**
     * Same as toLeft but moves one page forward, again stopping an active edit first.
     */
    @OnClick(R.id.button_right)
    public void toRight() {
        PhotoEditFragment photoEditFragment = (PhotoEditFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + currentPosition);
        if (photoEditFragment != null) {
            if (photoEditFragment.isEditing()) {
                photoEditFragment.stopEditing();
            } else {
                mPager.setCurrentItem(currentPosition + 1, true);
            }
        } else {
            mPager.setCurrentItem(currentPosition + 1, true);
        }
    }
}
