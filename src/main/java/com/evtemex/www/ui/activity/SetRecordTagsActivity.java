/*
 * Lets the user place up to three text tags on each photo chosen earlier, then passes the photos
 * on to the posting screen. loadPhotos builds a row of thumbnails from the intent's photo list. A
 * touch on the tag area adds an empty tag at the touch point, and addTagWithText, reached through
 * the static entry points, fills that empty tag or adds a new one. Tags exist as TagLabelView
 * children of tagLayout only for the photo on screen. saveCurrentTags copies them into tagsByImage
 * under currentImageIndex before another photo is shown, the photo list changes or the user
 * confirms, and restoreTags rebuilds them from that map.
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
import com.evtemex.www.bean.PostTag;
import com.evtemex.www.util.BitmapLoader;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.DynamicHeightImageView;
import com.evtemex.www.widget.FlowLayout;
import com.evtemex.www.widget.TagLabelView;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetRecordTagsActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, TagLabelView.TagListener {

	@Bind(R.id.images)
	LinearLayout images;

	@Bind(R.id.image_to_be_tagged)
	DynamicHeightImageView imageToBeTagged;

	/**
	 * The highlighted thumbnail; onClick compares it by identity, so tapping the photo already
	 * shown does nothing.
	 */
	ImageView selectedImage;

	@Bind(R.id.flowlayout)
	FlowLayout flowLayout;

	@Bind(R.id.tag_container)
	RelativeLayout tagLayout;

	@Bind(R.id.iv_recordguide)
	ImageView iv_recordguide;

	@Bind(R.id.iv_record_tagguide)
	ImageView iv_record_tagguide;

	/**
	 * Index into selectedPhotos of the photo whose tags are in tagLayout; saveCurrentTags uses it
	 * as the key into tagsByImage.
	 */
	private int currentImageIndex;
	ArrayList<String> selectedPhotos;
	/**
	 * Saved tags per photo index, static and public, so it is one map shared by every instance;
	 * initView replaces it with an empty map and onNewIntent swaps in a remapped one.
	 */
	public static HashMap<Integer, List<PostTag>> tagsByImage;
	private int screenWidth;
	private int tagMaxWidth;


	@Override
	public int getLayoutId() {
		return R.layout.activity_set_record_tags;
	}

	@Override
	public void initView() {
		super.initView();
		titleBar.setVisibility(View.GONE);

		loadPhotos(getIntent());
		loadTagSuggestions();

		// Created after the photos load but before any touch or click can save tags into it.
		tagsByImage = new HashMap<>();

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// A tag may be at most 80% of the screen width, e.g. 864 px on a 1080 px screen; setLimits
		// passes both widths to every tag.
		tagMaxWidth = (int) (screenWidth * 0.8);

        // An ACTION_DOWN on the tag area places tags; see onTouch.
        tagLayout.setOnTouchListener(this);
	}

	@Override
	public void onTagEditRequested(TagLabelView tag) {
		// Remembered so that onActivityResult knows which tag to rename when the search screen
		// returns.
		currentTag = tag;
		Intent intent = new Intent(this, SearchTagActivity.class);
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
	}

	@Override
	public void onTagDeleteRequested(final TagLabelView tag) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this)
				.setTitle("扭了娘提示")
				.setMessage("确定删除该标签吗?");
		dialog.setPositiveButton("确定", new RecordTagDeleteConfirmListener(this, tag))
		.setNegativeButton("取消", null).create().show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a cancel, leaves the tag unchanged.
		if (resultCode == RESULT_OK) {
			String tagText = data.getStringExtra("tag");
			// requestCode is not checked, so any OK result that carries a "tag" extra renames
			// currentTag.
			currentTag.setText(tagText);
		}
	}

	@OnClick(R.id.tag_set_ok)
	public void allOK() {
		// Tags on screen are saved first so that the photo being shown counts in the check below.
		saveCurrentTags();
		// At least one photo must have a saved tag with text; otherwise a toast is shown and
		// nothing opens.
		if (tagsByImage.size() == 0) {
			ToastUtils.show(this, "请至少给一张图片打上标签");
			return;
		}
		Intent intent = new Intent(this, PostContentActivity.class);
		intent.putStringArrayListExtra("SELECTED_PHOTOS", selectedPhotos);
		// origin, rid and rtitle are copied from the intent that opened this screen; a missing rid
		// becomes 0.
		intent.putExtra("origin", getIntent().getBooleanExtra("origin", false));
		intent.putExtra("post_type", 1);
		intent.putExtra("rid", getIntent().getIntExtra("rid", 0));
		intent.putExtra("rtitle", getIntent().getStringExtra("rtitle"));
		startActivity(intent);
	}

	@OnClick(R.id.button_back)
	public void back() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this)
				.setTitle("扭了娘提示")
				.setMessage("确定放弃编辑吗?");
		dialog.setPositiveButton("确定", new RecordTagsDiscardConfirmListener(this))
				.setNegativeButton("取消", null).create().show();
	}

	@Override
	public void onBackPressed() {
		// Back always goes through the discard dialog instead of closing at once.
		back();
	}

	private void loadPhotos(Intent intent) {
		// Precondition: the intent carries a non-empty SELECTED_PHOTOS list, because get(0) below
		// needs at least one entry.
		selectedPhotos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
		images.removeAllViews();
		for (String photo : selectedPhotos) {
			ImageView image = (ImageView) LayoutInflater.from(this).inflate(R.layout.set_tag_image, images, false);
			// indexOf returns the first equal path, so a path listed twice gives both thumbnails
			// the same index.
			int index = selectedPhotos.indexOf(photo);
			// The first photo starts selected and is the one loaded into the large view below.
			if (index == 0) {
				image.setSelected(true);
				selectedImage = image;
			}
			// The view tag holds the photo index that onClick reads back.
			image.setTag(index);
			image.setImageBitmap(BitmapLoader.loadThumbnail(photo, 100, 100));
			image.setOnClickListener(this);
			images.addView(image);
		}
		// A trailing "add image" entry, tagged -1, while fewer than nine photos are picked
		if (selectedPhotos.size() < 9) {
			ImageView addImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.set_tag_image, images, false);
			addImage.setImageResource(R.drawable.addimage);
			addImage.setTag(-1);
			addImage.setOnClickListener(this);
			images.addView(addImage);
		}
		// Glide's override resizes the photo to 750 by 600 before it is shown in the large view.
		Glide.with(this).load(new File(selectedPhotos.get(0))).override(750, 600).into(imageToBeTagged);

		// The first guide image appears only the first time; the preference is cleared right away
		// so later visits skip it.
		if (PreferenceHelper.getInstance(this).getBoolean("showRecordGuide", true)) {
			iv_recordguide.setVisibility(View.VISIBLE);
			PreferenceHelper.getInstance(this).putBoolean("showRecordGuide", false);
		} else {
			iv_recordguide.setVisibility(View.GONE);
		}


	}

	private void loadTagSuggestions(){
        if (NetworkUtils.isNetworkAvailable(this)){
            // Requests the first page of up to 100 tags, handled by RecordTagListCallback; nothing
            // is requested when the network is unavailable.
            String url = ApiUrls.buildUrl(this,"/tag/list",false);
            new OkHttpRequest.Builder()
                    .url(url)
                    .addParams("pageNo", String.valueOf(0))
                    .addParams("pageSize", String.valueOf(100))
                    .get(new RecordTagListCallback(this));
        }
	}

	@Override
	public void onClick(View v) {
		ImageView t = (ImageView) v;
		// Tag -1 marks the add entry; every other value is a photo index.
		int index = (int) t.getTag();
		if (index == -1) {
			Intent intent = new Intent(this, NewlePhotoPickerActivity.class);
			intent.putStringArrayListExtra("SELECTED_PHOTOS", selectedPhotos);
			intent.putExtra("post_type", 1);
			startActivity(intent);
		} else if (t != selectedImage) {
			t.setSelected(true);
			if (selectedImage != null) {
				selectedImage.setSelected(false);
				// Tags are saved while currentImageIndex still points at the old photo; the index
				// is updated only at the end of this branch.
				saveCurrentTags();
			}
			selectedImage = t;
			String imagePath = selectedPhotos.get(index);
			Glide.with(this).load(new File(imagePath)).override(750, 600).into(imageToBeTagged);

			// Removes the old photo's tags, then rebuilds the new photo's tags from tagsByImage if
			// any were saved.
			tagLayout.removeAllViews();
			List<PostTag> tags = tagsByImage.get(index);
			if (tags != null && tags.size() != 0) {
				restoreTags(tags);
			}
			currentImageIndex = index;

		}
	}

	TagLabelView currentTag;
	private void showTagSuggestions(ArrayList<String> suggestions) {
		flowLayout.removeAllViews();
		for (String suggestion : suggestions) {
			// Each suggestion becomes a clickable label whose listener carries its own text.
			TextView suggestionTextV = (TextView) LayoutInflater.from(this).inflate(R.layout.tag_selection, flowLayout, false);
			suggestionTextV.setText(suggestion);
			suggestionTextV.setOnClickListener(new TagSuggestionClickListener(SetRecordTagsActivity.this, suggestion));
			flowLayout.addView(suggestionTextV);
		}
	}

	// Entry points for the listener classes of this activity
	static void invokeAddTagWithText(SetRecordTagsActivity activity, int left, int top, String text) {
		activity.addTagWithText(left, top, text);
	}

	static void invokeShowTagSuggestions(SetRecordTagsActivity activity, ArrayList<String> suggestions) {
		activity.showTagSuggestions(suggestions);
	}

	// Fills the pending empty tag if there is one, otherwise adds a new tag while fewer than three exist
	private void addTagWithText(int left, int top, String text) {
        // Worked cases: with no tags, a new one is placed at left/top; with one or two, the last
        // tag is filled if it has no text, otherwise a new one is added; with three, only an empty
        // third tag is filled and otherwise the text is dropped.
        final int childCount = tagLayout.getChildCount();
        if (childCount == 0) {
            final TagLabelView tag1 = new TagLabelView(this);
            tag1.setText(text);
            tag1.setListener(this);
            tag1.setLimits(screenWidth, tagMaxWidth);
            // left and top go to setDotLocationPercent, unlike addTagAt, which passes raw touch
            // coordinates to setDotLocation.
            tag1.setDotLocationPercent(left, top);
            tagLayout.addView(tag1);
        } else if (childCount == 1) {
            final TagLabelView tag = (TagLabelView) tagLayout.getChildAt(0);
            if (TextUtils.isEmpty(tag.getText())) {
                // Filling a pending tag keeps its own dot position, so left and top are ignored
                // here.
                tag.setText(text);
            } else {
                final TagLabelView tag1 = new TagLabelView(this);
                tag1.setText(text);
                tag1.setListener(this);
                tag1.setLimits(screenWidth, tagMaxWidth);
                tag1.setDotLocationPercent(left, top);
                tagLayout.addView(tag1);
            }
        } else if(childCount == 2){
            final TagLabelView tag2 = (TagLabelView) tagLayout.getChildAt(1);
            if (TextUtils.isEmpty(tag2.getText())) {
                tag2.setText(text);
            } else {
                final TagLabelView tag1 = new TagLabelView(this);
                tag1.setText(text);
                tag1.setListener(this);
                tag1.setLimits(screenWidth, tagMaxWidth);
                tag1.setDotLocationPercent(left, top);
                tagLayout.addView(tag1);
            }
        }else {
            final TagLabelView tag = (TagLabelView) tagLayout.getChildAt(2);
            if (TextUtils.isEmpty(tag.getText())) {
                tag.setText(text);
            }
        }
	}

	private void addTagAt(int x, int y) {
		// Example: after a touch adds an empty tag, a second touch finds it still empty and adds
		// nothing.
		if(canAddTag()) {
			TagLabelView tag = new TagLabelView(this);
			tag.setListener(this);
			tag.setLimits(screenWidth, tagMaxWidth);
			// A tag placed by touch starts without text. canAddTag then blocks further touches
			// until it has text or is removed.
			tag.setDotLocation(x,y);
			tagLayout.addView(tag);
		}
	}

	// True when a new tag may be placed: no tag is still without text and fewer than three exist
	private boolean canAddTag() {
		// Only the last tag is checked for text. The cases are: 0 tags gives true; 1 tag gives
		// true if it has text; 2 tags gives true if the second has text; 3 or more gives false.
		int childCount = tagLayout.getChildCount();

		if (childCount != 0) {
			if (childCount == 1) {
				final TagLabelView tag = (TagLabelView) tagLayout.getChildAt(0);
				if(TextUtils.isEmpty(tag.getText())){
					return false;
				}
			} else if (childCount == 2) {
				final TagLabelView tag2 = (TagLabelView) tagLayout.getChildAt(1);
				if (TextUtils.isEmpty(tag2.getText())) {
					return false;
				}
			}else {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				addTagAt((int)event.getX(), (int)event.getY());
				break;
		}
		// Returning true consumes every touch, so the later events of the gesture also reach this
		// listener.
		return true;
	}

	// Stores the tags of the current image in tagsByImage
	private void saveCurrentTags() {
		int childCount = tagLayout.getChildCount();

		if (childCount != 0) {
			// Tags are copied in child order, and copying stops at the first tag without text, so
			// that tag and any after it are not stored.
			List<PostTag> tagList = new ArrayList();
            for (int index = 0; index < childCount; index++){
                final TagLabelView tagView = (TagLabelView) tagLayout.getChildAt(index);
                String text = tagView.getText();
                if (TextUtils.isEmpty(text)) {
                    break;
                } else {
                    PostTag tag = new PostTag();
                    tag.setContent(text);
                    tag.setLeft(tagView.getDotLocationXPercent());
                    tag.setTop(tagView.getDotLocationYPercent());
                    // Style 2 marks a highlighted tag and 1 a plain one; restoreTags reads this
                    // back.
                    tag.setStyle(tagView.isHighlighted() ? 2 : 1);
                    tagList.add(tag);
                }
            }


			// When no tag has text, nothing is written for this index.
			if (tagList.size() != 0) {
				tagsByImage.put(currentImageIndex, tagList);
			}
		}
	}

	private void restoreTags(List<PostTag> tags) {
		for (PostTag pos : tags) {
			// Each tag is added at wrap-content size; its place comes from the saved percent
			// position.
			RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			TagLabelView t = new TagLabelView(this);
			t.setText(pos.getContent());
			t.setListener(this);
			t.setLimits(screenWidth, tagMaxWidth);
			t.setDotLocationPercent(pos.getLeft(), pos.getTop());
			tagLayout.addView(t, l);
            // Highlighting is applied after the tag has been added to the layout.
            if (pos.getStyle() == 2){
                t.setHighlighted();
            }
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Rebuilds the thumbnails for the new list. Saved tags follow their photo to its new index,
		// and the first photo is shown with its own tags.
		saveCurrentTags();
		// saveCurrentTags must run before loadPhotos, while currentImageIndex and oldPhotos still
		// refer to the old list.
		ArrayList<String> oldPhotos = selectedPhotos;
		loadPhotos(intent);
		HashMap<Integer, List<PostTag>> remapped = new HashMap<>();
		for (Integer key : tagsByImage.keySet()) {
			// Example: the old list is [a, b, c] with tags under key 2, and the new list is [c,
			// d]; key 2 maps to c, found at 0, so c keeps its tags under index 0, and tags of
			// photos no longer listed are dropped.
			int newIndex = selectedPhotos.indexOf(oldPhotos.get(key));
			if (newIndex != -1) {
				remapped.put(newIndex, tagsByImage.get(key));
			}
		}
		tagsByImage = remapped;
		tagLayout.removeAllViews();
		// loadPhotos has already selected the first thumbnail and loaded the first photo, so the
		// tag state is reset to match.
		currentImageIndex = 0;
		List<PostTag> tags = tagsByImage.get(0);
		if (tags != null && tags.size() != 0) {
			restoreTags(tags);
		}
	}

	@OnClick(R.id.iv_recordguide)
	public void open(){
		// The first guide tap swaps it for the second guide image.
		iv_recordguide.setVisibility(View.GONE);
		iv_record_tagguide.setVisibility(View.VISIBLE);

	}

	@OnClick(R.id.iv_record_tagguide)
	public void hide(){
		// The second guide tap hides both guide images.
		iv_recordguide.setVisibility(View.GONE);
		iv_record_tagguide.setVisibility(View.GONE);
	}
}
