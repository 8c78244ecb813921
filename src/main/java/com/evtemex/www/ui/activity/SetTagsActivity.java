/*
 * Lets the user attach text tags to picked photos, place them on the image and pass the photos on
 * to PostContentActivity. A thumbnail tap chooses the shown photo. A tap on that image opens a
 * panel where search sends a field to SearchTagActivity, and onActivityResult writes the answer
 * back. tagOK turns the filled labels into PostTag objects in imageTags, keyed by photo index.
 * Touches on tagView drag it, flip it or offer deletion, and saveTagPositions stores the drag as
 * percentages before each photo switch or hand-off. initView must run first, since it builds
 * imageTags, the image size and tagLayoutParams.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.CompanyTag;
import com.evtemex.www.bean.PostTag;
import com.evtemex.www.bean.PresetTag;
import com.evtemex.www.util.BitmapLoader;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.DynamicHeightImageView;
import com.evtemex.www.widget.FlowLayout;
import com.evtemex.www.widget.TagView;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetTagsActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    /**
     * Static, so it is shared by every instance. It maps a photo's index in photoPaths to that
     * photo's tags, and initView replaces it with an empty map.
     */
    public static HashMap<Integer, List<PostTag>> imageTags;
    @Bind(R.id.images) LinearLayout images;
    @Bind(R.id.image_to_be_tagged) DynamicHeightImageView imageToBeTagged;
    @Bind(R.id.tags) RelativeLayout tags;
    @Bind(R.id.company) TextView company;
    @Bind(R.id.series) TextView series;
    @Bind(R.id.work) TextView work;
    @Bind(R.id.role) TextView role;
    @Bind(R.id.other_work) TextView otherWork;
    @Bind(R.id.other_role) TextView otherRole;
    @Bind(R.id.other_custom) TextView otherCustom;
    @Bind(R.id.selections) LinearLayout selections;
    @Bind(R.id.selection_company) TextView companyTab;
    @Bind(R.id.selection_series) TextView seriesTab;
    @Bind(R.id.flowlayout) FlowLayout flowLayout;
    @Bind(R.id.tag_container) RelativeLayout tagLayout;
    @Bind(R.id.tagview) TagView tagView;
    @Bind(R.id.bottom) LinearLayout bottom;
    @Bind(R.id.iv_topicguide) ImageView iv_topicguide;
    @Bind(R.id.iv_topic_tagguide) ImageView iv_topic_tagguide;


    /**
     * Pixel size of the tag area: the full screen width, and 80% of that as the height, which is
     * the same 5:4 ratio as the 750x600 image load.
     */
    private int imageWidth, imageHeight;

    ImageView selectedImageView;
    ArrayList<String> photoPaths;

    ArrayList<CompanyTag> companyTags;
    CompanyTag selectedCompany;
    PresetTag selectedPreset;
    TextView currentTab;
    int tabIndex;
    /**
     * mode 0 means the company/series/work/role row is in use and 1 the other work/role/custom
     * row. tabIndex 0 shows company choices in flowLayout, 1 series choices.
     */
    int currentImageIndex;
    int mode = 0;
    /**
     * True when the shown photo has stored tags; tag() opens the panel only while it is false.
     */
    boolean hasTags = false;

    /**
     * Cleared when a move passes the 1px threshold and reset on up or cancel, so a long press that
     * turned into a drag offers no deletion.
     */
    boolean tapped = true;

    /**
     * tagLayoutParams is tagView's own params object, captured once in initView and changed in
     * place. tagCenterX/Y is the dot position in pixels inside the image area.
     */
    private RelativeLayout.LayoutParams tagLayoutParams;
    private int tagCenterX, tagCenterY;

    /**
     * Converts percentages to pixels with integer math. On a 1080px wide screen the area is
     * 1080x864, so 50/50 gives a center of 540, 432 before clamping.
     */
    private void setTagPercent(int xPercent, int yPercent) {
        tagCenterX = imageWidth * xPercent / 100;
        tagCenterY = imageHeight * yPercent / 100;
        updateTagPosition();
    }

    /**
     * Needs at least one tag, since the style is read from the first one; style 2 marks a reversed
     * tag group. Tags are set before positioning, so the position step sees the new tags.
     */
    private void showTags(int xPercent, int yPercent, PostTag[] tagModels) {
        tagLayout.setVisibility(View.VISIBLE);
        tagView.setTags(tagModels);
        tagView.setReverse(tagModels[0].getStyle() == 2);
        setTagPercent(xPercent, yPercent);
    }

    /**
     * Rebuilds the thumbnail strip from the SELECTED_PHOTOS extra. It expects a non-empty list,
     * because the first photo is selected and loaded into imageToBeTagged.
     */
    private void loadPhotos(Intent data) {
        photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
        images.removeAllViews();
        for (String path: photoPaths) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.set_tag_image, images, false);
            // indexOf returns the first match, so a path listed twice gives both thumbnails the
            // same index.
            int index = photoPaths.indexOf(path);
            if (index == 0) {
                imageView.setSelected(true);
                selectedImageView = imageView;
            }
            imageView.setTag(index);
            imageView.setImageBitmap(BitmapLoader.loadThumbnail(path, 100, 100));
            imageView.setOnClickListener(this);
            images.addView(imageView);
        }
        // The add button is appended only while fewer than 9 photos are picked. Its tag of -1 is
        // what onClick checks for.
        if (photoPaths.size() < 9) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.set_tag_image, images, false);
            imageView.setImageResource(R.drawable.addimage);
            imageView.setTag(-1);
            imageView.setOnClickListener(this);
            images.addView(imageView);
        }
        Glide.with(this).load(new File(photoPaths.get(0))).override(750, 600).into(imageToBeTagged);
    }

    private void loadCompanies() {
        // Without a network the request is skipped and companyTags stays as it was.
        if (NetworkUtils.isNetworkAvailable(this)) {
            String url = ApiUrls.buildUrl(this, "/tag/structureList", false);
            new OkHttpRequest.Builder().url(url).get(new StructureCallback(this));
        }
    }

    /**
     * Reads companyTags, so it must not run before that list is set. Each chip gets a listener
     * holding its own CompanyTag.
     */
    final void showCompanyTags() {
        flowLayout.removeAllViews();
        for (CompanyTag tag: companyTags) {
            TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.tag_selection, flowLayout, false);
            tagView.setText(tag.getName());
            tagView.setOnClickListener(new CompanyTagClickListener(this, tag));
            flowLayout.addView(tagView);
        }
    }

    /**
     * Reached only from changeTab, after it has checked that selectedCompany is not null.
     */
    private void showSeriesTags() {
        flowLayout.removeAllViews();
        for (PresetTag tag: selectedCompany.getChildren()) {
            TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.tag_selection, flowLayout, false);
            tagView.setText(tag.getName());
            tagView.setOnClickListener(new PresetTagClickListener(this, tag));
            flowLayout.addView(tagView);
        }
    }

    /**
     * Returns the panel to its starting state after tagOK: every label goes back to its
     * placeholder and the company field is selected.
     */
    private void resetTabs() {
        clearSelections();
        resetOtherLabels();
        currentTab.setSelected(false);
        company.setSelected(true);
        currentTab = company;
    }

    private void clearSelections() {
        company.setText(R.string.company);
        series.setText(R.string.series);
        work.setText(R.string.work);
        role.setText(R.string.role);
        selectedCompany = null;
        selectedPreset = null;
        // changeTab acts only when the series tab is open. That is why tabIndex and the company
        // tab's selection are forced just after, to cover the case where it was already on
        // company.
        changeTab(companyTab);
        tabIndex = 0;
        companyTab.setSelected(true);
    }

    final void resetOtherLabels() {
        otherWork.setText(R.string.work);
        otherRole.setText(R.string.role);
        otherCustom.setText(R.string.custom);
    }

    private void hideTagPanel() {
        tags.setVisibility(View.GONE);
        selections.setVisibility(View.INVISIBLE);
        bottom.setVisibility(View.VISIBLE);
    }

    private void showTagPanel() {
        tags.setVisibility(View.VISIBLE);
        selections.setVisibility(View.VISIBLE);
        bottom.setVisibility(View.INVISIBLE);

        // The topic guide shows only the first time the panel opens. The flag is written false
        // right away, so later opens hide it.
        if (PreferenceHelper.getInstance(this).getBoolean("showTopicGuide", true)) {
            iv_topicguide.setVisibility(View.VISIBLE);
            PreferenceHelper.getInstance(this).putBoolean("showTopicGuide", false);
        } else {
            iv_topicguide.setVisibility(View.GONE);
        }
    }

    /**
     * Clamps only horizontally, keeping the whole tag inside the image width. Example: width 1080,
     * dot offset 20, tag width 300 and center 1000 give xLeft 980, and 980 + 300 exceeds 1080, so
     * the center becomes 800 and leftMargin 780. The vertical position is used as is.
     */
    private void updateTagPosition() {
        int xLeft = tagCenterX - tagView.getDotCenterX();
        if (xLeft < 0) {
            tagCenterX = tagView.getDotCenterX();
        } else if (xLeft + tagView.getCalculateWidth() > imageWidth) {
            tagCenterX = imageWidth - tagView.getCalculateWidth() + tagView.getDotCenterX();
        }
        tagLayoutParams.leftMargin = tagCenterX - tagView.getDotCenterX();
        tagLayoutParams.topMargin = tagCenterY - tagView.getDotCenterY();
        tagView.setLayoutParams(tagLayoutParams);
    }

    /**
     * Turns the dragged center back into whole percentages (540*100/1080 = 50) and stamps that
     * position and the current flip style on every tag of the current photo. It does nothing when
     * the photo has no tags, and it must run before currentImageIndex changes.
     */
    private void saveTagPositions() {
        int xPercent = tagCenterX * 100 / imageWidth;
        int yPercent = tagCenterY * 100 / imageHeight;
        List<PostTag> tagModels = imageTags.get(currentImageIndex);
        if (tagModels != null && tagModels.size() != 0) {
            List<PostTag> list = new ArrayList<>();
            for (PostTag tagModel: tagModels) {
                tagModel.setLeft(xPercent);
                tagModel.setTop(yPercent);
                tagModel.setStyle(tagView.isReverse()?2:1);
                list.add(tagModel);
            }
            imageTags.put(currentImageIndex, list);
            // The map now holds a new list, so clearing the old one leaves the stored tags intact.
            tagModels.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_tags;
    }

    @OnClick(R.id.tag_set_ok)
    public void allOK() {
        saveTagPositions();
        if (imageTags.size() == 0) {
            ToastUtils.show(this, "请至少给一张图片打上标签");
        } else {
            Intent i = new Intent(this, PostContentActivity.class);
            i.putStringArrayListExtra("SELECTED_PHOTOS", photoPaths);
            i.putExtra("origin", getIntent().getBooleanExtra("origin", false));
            i.putExtra("post_type", 0);
            startActivity(i);
        }
    }

    @Override
    public void initView() {
        super.initView();

        titleBar.setVisibility(View.GONE);

        loadPhotos(getIntent());
        company.setSelected(true);
        companyTab.setSelected(true);
        tabIndex = 0;
        currentTab = company;

        loadCompanies();

        imageTags = new HashMap<>();

        // Must be set before any tag positioning, because all percent and clamp math divides by or
        // compares against these values.
        imageWidth = getResources().getDisplayMetrics().widthPixels;
        imageHeight = (int) (imageWidth * 0.8);

        // This is the same object tagView uses, so later margin changes only need setLayoutParams
        // to take effect.
        tagLayoutParams = (RelativeLayout.LayoutParams) tagView.getLayoutParams();

        tagView.setOnLongClickListener(this);
        tagView.setOnTouchListener(this);
    }

    @OnClick(R.id.button_back)
    public void back() {
        // Asks before leaving; the cancel button has no listener and only closes the dialog.
        new AlertDialog.Builder(this).setTitle("小橙提示").setMessage("确定放弃编辑吗?")
                .setPositiveButton("确定", new DiscardConfirmListener(this))
                .setNegativeButton("取消", null).create().show();
    }

    /**
     * Acts only on a real switch: from tabIndex 1 to company, or from 0 to series. Tapping the
     * open tab does nothing, and switching to series is refused with a toast until a company is
     * chosen.
     */
    @OnClick({R.id.selection_company, R.id.selection_series})
    public void changeTab(View view) {
        int viewId = view.getId();
        if (viewId == R.id.selection_company && tabIndex == 1) {
            showCompanyTags();
            companyTab.setSelected(true);
            seriesTab.setSelected(false);
            tabIndex = 0;
        } else if (viewId == R.id.selection_series && tabIndex == 0) {
            if (selectedCompany == null) {
                ToastUtils.show(this, "请先选择一个厂商");
            } else {
                showSeriesTags();
                seriesTab.setSelected(true);
                companyTab.setSelected(false);
                tabIndex = 1;
            }
        }
    }

    /**
     * The position is clamped again after flipping, so the tag stays inside the image width.
     */
    public void flipTag() {
        tagView.flip();
        updateTagPosition();
    }

    /**
     * Request codes come from search. A non-empty result is written into the field that started
     * the search. The selection then moves on: company, series, work, role and back to company in
     * the preset row; work, role, custom and back to work in the other row. Cancels and empty
     * results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String tag = data.getStringExtra("tag");
            if (!TextUtils.isEmpty(tag)) {
                currentTab.setText(tag);
                if (requestCode == 0) {
                    company.setSelected(false);
                    series.setSelected(true);
                    currentTab = series;
                } else if (requestCode == 1) {
                    series.setSelected(false);
                    work.setSelected(true);
                    currentTab = work;
                    // The company/series chooser is hidden once a series is picked. It shows again
                    // after a role is picked, and changeTab then returns it to company choices if
                    // series was open.
                    selections.setVisibility(View.INVISIBLE);
                } else if (requestCode == 2) {
                    work.setSelected(false);
                    role.setSelected(true);
                    currentTab = role;
                } else if (requestCode == 3) {
                    role.setSelected(false);
                    company.setSelected(true);
                    currentTab = company;
                    selections.setVisibility(View.VISIBLE);
                    changeTab(companyTab);
                } else if (requestCode == 16) {
                    otherWork.setSelected(false);
                    otherRole.setSelected(true);
                    currentTab = otherRole;
                } else if (requestCode == 17) {
                    otherRole.setSelected(false);
                    otherCustom.setSelected(true);
                    currentTab = otherCustom;
                } else if (requestCode == 18) {
                    otherCustom.setSelected(false);
                    otherWork.setSelected(true);
                    currentTab = otherWork;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // isShown is false when the panel or any parent is hidden, so back first closes an open
        // panel and otherwise asks whether to discard.
        if (tags.isShown()) {
            hideTagPanel();
        } else {
            back();
        }
    }

    /**
     * Handles only thumbnail taps; every view given this listener is an ImageView with an Integer
     * tag.
     */
    @Override
    public void onClick(View view) {
        ImageView imageView = (ImageView) view;
        int index = (Integer) imageView.getTag();
        // The add button opens the picker with the current paths.
        if (index == -1) {
            Intent i = new Intent(this, NewlePhotoPickerActivity.class);
            i.putStringArrayListExtra("SELECTED_PHOTOS", photoPaths);
            i.putExtra("post_type", 0);
            startActivity(i);

        } else if (imageView != selectedImageView) {
            // Tapping the thumbnail already selected falls through and does nothing. Positions are
            // saved while currentImageIndex still points at the old photo, which is why the index
            // is updated last.
            imageView.setSelected(true);
            if (selectedImageView == null) {
                selectedImageView = imageView;
            } else {
                selectedImageView.setSelected(false);
                saveTagPositions();
                selectedImageView = imageView;
            }
            String path = photoPaths.get(index);
            Glide.with(this).load(new File(path)).override(750, 600).into(
                    imageToBeTagged);
            // Stored tags are redrawn at the position saved on their first tag. A photo without
            // tags hides the tag group, so a tap on the image opens the panel again.
            List<PostTag> tagModels = imageTags.get(index);
            if (tagModels != null && tagModels.size() != 0) {
                PostTag[] tagModelsArray = new PostTag[tagModels.size()];
                tagModels.toArray(tagModelsArray);
                showTags(tagModels.get(0).getLeft(), tagModels.get(0).getTop(), tagModelsArray);
                hasTags = true;
            } else {
                tagLayout.setVisibility(View.GONE);
                hasTags = false;
            }
            if (tags.isShown()) {
                hideTagPanel();
            }
            currentImageIndex = index;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // tapped is false if this gesture moved, so a hold that became a drag shows no dialog.
        // Returning true keeps the press from also counting as a click.
        if (tapped) {
            new AlertDialog.Builder(this).setTitle("小橙提示").setMessage("确定删除标签吗?")
                    .setPositiveButton("确定", new SetTagsDeleteConfirmListener(this))
                    .setNegativeButton("取消", null).create().show();
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Saving uses the old currentImageIndex against the old photo list, so it has to come
        // before loadPhotos.
        saveTagPositions();
        ArrayList<String> oldPaths = photoPaths;
        loadPhotos(intent);
        // Saved tags follow their photo to its index in the new list.
        HashMap<Integer, List<PostTag>> remapped = new HashMap<>();
        // Example: old list [a, b, c] with tags on 2, new list [c, a], so those tags move to key
        // 0. Tags of a photo no longer in the list are dropped.
        for (Integer key : imageTags.keySet()) {
            int newIndex = photoPaths.indexOf(oldPaths.get(key));
            if (newIndex != -1) {
                remapped.put(newIndex, imageTags.get(key));
            }
        }
        imageTags = remapped;
        // loadPhotos selected the first thumbnail, so the current index and the shown tags are
        // reset to match.
        currentImageIndex = 0;
        List<PostTag> tagModels = imageTags.get(0);
        if (tagModels != null && tagModels.size() != 0) {
            PostTag[] tagModelsArray = new PostTag[tagModels.size()];
            tagModels.toArray(tagModelsArray);
            showTags(tagModels.get(0).getLeft(), tagModels.get(0).getTop(), tagModelsArray);
            hasTags = true;
        } else {
            tagLayout.setVisibility(View.GONE);
            hasTags = false;
        }
    }

    float downX, downY;
    long downTime;

    /**
     * getX/getY are relative to tagView, which moves with each step, so the offset from the down
     * point is the finger movement not yet applied to the margins.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                downTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                float deltaX = motionEvent.getX() - downX;
                float deltaY = motionEvent.getY() - downY;
                // A move of 1px or more on either axis marks the gesture as a drag.
                tapped = Math.abs(deltaX) < 1.0f && Math.abs(deltaY) < 1.0f;
                int leftMargin = (int) (tagLayoutParams.leftMargin + deltaX);
                int topMargin = (int) (tagLayoutParams.topMargin + deltaY);
                // Both axes are clamped so the whole tag stays inside the image area. The center
                // is then taken from the clamped margins, so the saved percentages match what is
                // drawn.
                if (leftMargin <= 0) {
                    tagLayoutParams.leftMargin = 0;
                } else if (leftMargin + tagView.getCalculateWidth() >= imageWidth) {
                    tagLayoutParams.leftMargin = imageWidth - tagView.getCalculateWidth();
                } else {
                    tagLayoutParams.leftMargin = leftMargin;
                }
                if (topMargin <= 0) {
                    tagLayoutParams.topMargin = 0;
                } else if (topMargin + tagView.getCalculateHeight() >= imageHeight) {
                    tagLayoutParams.topMargin = imageHeight - tagView.getCalculateHeight();
                } else {
                    tagLayoutParams.topMargin = topMargin;
                }
                tagView.setLayoutParams(tagLayoutParams);

                tagCenterX = tagLayoutParams.leftMargin + tagView.getDotCenterX();
                tagCenterY = tagLayoutParams.topMargin + tagView.getDotCenterY();
                break;

            case MotionEvent.ACTION_UP:
                tapped = true;
                deltaX = motionEvent.getX() - downX;
                deltaY = motionEvent.getY() - downY;
                // a short touch without movement counts as a tap on the tag
                if (Math.abs(deltaX) < 1.0f && Math.abs(deltaY) < 1.0f &&
                        System.currentTimeMillis() - downTime < 300) {
                    // Longer or moving presses do not flip; holds are left to onLongClick.
                    flipTag();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                tapped = true;
                break;
        }

        // Returning false lets tagView's own touch handling run, which is what detects the long
        // press.
        return false;
    }

    @OnClick(R.id.image_to_be_tagged)
    public void tag() {
        // When the shown photo already has tags, a tap on the image does nothing.
        if (!hasTags) {
            showTagPanel();
        }
    }

    @OnClick({R.id.company, R.id.series, R.id.work, R.id.role,
            R.id.other_work, R.id.other_role, R.id.other_custom})
    public void search(View view) {
        // Maps the tapped field to a request code that onActivityResult reads back. Example: 17 >>
        // 4 is 1 and 2 >> 4 is 0.
        int viewId = view.getId();
        int requestCode = -1;
        switch (viewId) {
            case R.id.company:
                requestCode = 0;
                break;

            case R.id.series:
                requestCode = 1;
                break;

            case R.id.work:
                requestCode = 2;
                break;

            case R.id.role:
                requestCode = 3;
                break;

            case R.id.other_work:
                requestCode = 16;
                break;

            case R.id.other_role:
                requestCode = 17;
                break;

            case R.id.other_custom:
                requestCode = 18;
                break;
        }
        // the upper bits of the request code tell the preset row (0) from the other row (1)
        if ((requestCode >> 4) == 0 && mode == 1) {
            // Going back to the preset row clears the other row's labels. For company or series it
            // also shows the chooser on the matching tab; work or role leave it hidden.
            mode = 0;
            resetOtherLabels();
            if (viewId == R.id.company || viewId == R.id.series) {
                selections.setVisibility(View.VISIBLE);
                if (viewId == R.id.company) {
                    changeTab(companyTab);
                } else {
                    changeTab(seriesTab);
                }
            }
        } else if ((requestCode >> 4) == 1 && mode == 0) {
            // Going to the other row clears the preset labels and selections and hides the
            // chooser.
            mode = 1;
            clearSelections();
            selections.setVisibility(View.INVISIBLE);
        }

        TextView tab = (TextView) view;
        // The tapped field becomes currentTab, which is where the search result will be written.
        if (currentTab != tab) {
            currentTab.setSelected(false);
            tab.setSelected(true);
            currentTab = tab;
        }
        startActivityForResult(new Intent(this, SearchTagActivity.class),
                requestCode);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
    }

    @OnClick(R.id.button_ok)
    public void tagOK() {
        // Builds tags only from the active row. Each label that is neither empty nor its
        // placeholder word becomes a PostTag at the center (50, 50) with style 1.
        hideTagPanel();
        ArrayList<PostTag> list = new ArrayList<>();
        if (mode == 0) {
            String companyText = company.getText().toString().trim();
            if (!TextUtils.isEmpty(companyText) && !"厂商".equals(companyText)) {
                PostTag tagModel = new PostTag();
                tagModel.setContent(companyText);
                tagModel.setLeft(50);
                tagModel.setTop(50);
                tagModel.setStyle(1);
                list.add(tagModel);
            }
            String seriesText = series.getText().toString().trim();
            if (!TextUtils.isEmpty(seriesText) && !"系列".equals(seriesText)) {
                PostTag tagModel = new PostTag();
                tagModel.setContent(seriesText);
                tagModel.setLeft(50);
                tagModel.setTop(50);
                tagModel.setStyle(1);
                list.add(tagModel);
            }
            String workText = work.getText().toString().trim();
            if (!TextUtils.isEmpty(workText) && !"作品".equals(workText)) {
                PostTag tagModel = new PostTag();
                tagModel.setContent(workText);
                tagModel.setLeft(50);
                tagModel.setTop(50);
                tagModel.setStyle(1);
                list.add(tagModel);
            }
            String roleText = role.getText().toString().trim();
            if (!TextUtils.isEmpty(roleText) && !"角色".equals(roleText)) {
                PostTag tagModel = new PostTag();
                tagModel.setContent(roleText);
                tagModel.setLeft(50);
                tagModel.setTop(50);
                tagModel.setStyle(1);
                list.add(tagModel);
            }
        } else if (mode == 1) {
            String workText = otherWork.getText().toString().trim();
            if (!TextUtils.isEmpty(workText) && !"作品".equals(workText)) {
                PostTag tagModel = new PostTag();
                tagModel.setContent(workText);
                tagModel.setLeft(50);
                tagModel.setTop(50);
                tagModel.setStyle(1);
                list.add(tagModel);
            }
            String roleText = otherRole.getText().toString().trim();
            if (!TextUtils.isEmpty(roleText) && !"角色".equals(roleText)) {
                PostTag tagModel = new PostTag();
                tagModel.setContent(roleText);
                tagModel.setLeft(50);
                tagModel.setTop(50);
                tagModel.setStyle(1);
                list.add(tagModel);
            }
            String customText = otherCustom.getText().toString().trim();
            if (!TextUtils.isEmpty(customText) && !"自定义".equals(customText)) {
                PostTag tagModel = new PostTag();
                tagModel.setContent(customText);
                tagModel.setLeft(50);
                tagModel.setTop(50);
                tagModel.setStyle(1);
                list.add(tagModel);
            }
        }
        // A non-empty result replaces any tags the current photo had. With no filled labels the
        // old tags stay, and the labels are reset in both cases.
        if (list.size() != 0) {
            PostTag[] array = new PostTag[list.size()];
            list.toArray(array);
            showTags(50, 50, array);
            imageTags.put(currentImageIndex, list);
            hasTags = true;
        }
        resetTabs();
    }

    @OnClick(R.id.iv_topicguide)
    public void openGuide() {
        // The guide has two steps: the first image is swapped for the second, and a tap on the
        // second hides both.
        iv_topicguide.setVisibility(View.GONE);
        iv_topic_tagguide.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_topic_tagguide)
    public void openTagGuide() {
        iv_topicguide.setVisibility(View.GONE);
        iv_topic_tagguide.setVisibility(View.GONE);
    }

}
