/*
 * Lets the user drag photos into order in a three-column grid and give the post a short title,
 * then hands both to the editor screen. initView seeds the grid from a passed article in edit
 * mode. For a new post it opens the photo picker at once through back(). Results from the picker
 * and the editor, including photo records the editor sends back, all arrive through
 * onActivityResult. The title is typed in an EditText under a mask, and a TextView hint mirrors it
 * when editing ends. buildPostPhotos turns the adapter's ordered paths into PostPhoto records for
 * the editor.
 */
package com.evtemex.www.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.adapter.PhotoAdapter;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.PostPhoto;
import com.evtemex.www.bean.PostTag;
import com.evtemex.www.bean.Tag;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.PreferenceHelper;
import com.evtemex.www.util.StringUtils;
import com.evtemex.www.ui.DraggableViewHolder;
import com.evtemex.www.ui.ItemMoveListener;
import com.evtemex.www.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SortPhotosActivity extends BaseActivity implements TextWatcher, BaseRecyclerAdapter.OnItemClickListener, PhotoAdapter.OnStartDragListener {

    @Bind(R.id.mask)
    View maskView;
    @Bind(R.id.title_hint)
    TextView titleHint;
    @Bind(R.id.edit_title)
    EditText mEditText;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.guide)
    View guideView;

    private PhotoAdapter photoAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * True when an existing article is being changed. It decides where the photos come from, how
     * picker results are applied and whether article ids and tags go to the editor.
     */
    private boolean isEdit;
    /**
     * Read from the starting intent and from each picker result, defaulting to true, and forwarded
     * to both the picker and the editor.
     */
    private boolean origin;
    private int activityId;
    /**
     * Set only in edit mode; buildPostPhotos reads its photos for paths starting with http.
     */
    private Topic article;
    /**
     * Records the editor returned with result code 424, null until then. buildPostPhotos reuses
     * them by path instead of building new ones.
     */
    private ArrayList<PostPhoto> savedPhotos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sort_photos;
    }

    @Override
    public void initView() {
        super.initView();

        // The screen hides the base title bar and uses the left and next buttons from its own
        // layout.
        titleBar.setVisibility(View.GONE);

        isEdit = getIntent().getBooleanExtra("isEdit", false);

        ArrayList<String> photos = new ArrayList<>();
        if (isEdit) {
            article = getIntent().getParcelableExtra("article");
            activityId = article.getActivityID();
            List<Photo> photoList = article.getPhotos();
            for (Photo photo : photoList) {
                photos.add(photo.getSrc());
            }

            String articleTitle = article.getContent();
            // Pre-fills the field with the cursor at the end and shows the title in the hint in
            // white, the same styling onMaskClick uses for a non-empty title.
            if (!TextUtils.isEmpty(articleTitle)) {
                mEditText.setText(articleTitle);
                mEditText.setSelection(articleTitle.length());
                titleHint.setTextColor(Color.WHITE);
                titleHint.setText(articleTitle);
            }
        } else {
            activityId = getIntent().getIntExtra("activityID", 0);
        }

        origin = getIntent().getBooleanExtra("origin", true);
        photoAdapter = new PhotoAdapter(this, photos, this);
        photoAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(photoAdapter);
        // The adapter is the ItemMoveListener that the callback reports each move to.
        ItemTouchCallback callback = new ItemTouchCallback(photoAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        mEditText.addTextChangedListener(this);
        mEditText.setOnEditorActionListener(new TitleEditorActionListener(this));

        // A new post starts empty, so the picker opens straight away; its result comes back under
        // request code 5.
        if (!isEdit) {
            back();
        }

    }

    @Override
    public void onItemClick(View clickedView, int position) {
        openEditor(position);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Drags start only here, from the adapter's callback, because ItemTouchCallback turns
        // long-press dragging off.
        itemTouchHelper.startDrag(viewHolder);
    }

    @OnClick(R.id.title_hint)
    public void onTitleHintClick() {
        // Swaps the hint for the real field. The visible mask later takes the tap that runs
        // onMaskClick to swap back.
        titleHint.setVisibility(View.GONE);
        maskView.setVisibility(View.VISIBLE);
        mEditText.requestFocus();
        showKeyboard();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is counted so that 24 units equal 12 Chinese characters
        boolean exceeded = StringUtils.getLength(s) > 24;
        // Over the limit, a toast is shown and the text is replaced by StringUtils.truncate(s,
        // 24), with the cursor moved to the end.
        if (exceeded) {
            ToastUtils.make(this, "超过12个汉字啦~").show();

            String newContent = StringUtils.truncate(s, 24);
            mEditText.setText(newContent);
            mEditText.setSelection(newContent.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @OnClick(R.id.button_next)
    public void next() {
        openEditor(0);
    }

    @OnClick(R.id.button_i_know)
    public void iKnow() {
        guideView.setVisibility(View.GONE);
    }

    @OnClick(R.id.button_left)
    public void back() {
        Intent intent = new Intent(this, NewlePhotoPickerActivity.class);
        ArrayList<String> selectedPhotos = photoAdapter.getLocalPhotos();
        ArrayList<String> effectivePhotos = photoAdapter.getPhotos();
        // Counts how many photos the picker may still add: nine minus the adapter photos that
        // getLocalPhotos does not return. With 5 photos of which 2 are local, the limit is 9 - (5
        // - 2) = 6.
        int maxCount = 9 - (effectivePhotos.size() - selectedPhotos.size());
        intent.putStringArrayListExtra("SELECTED_PHOTOS", selectedPhotos);
        intent.putExtra("origin", origin);
        intent.putExtra("activityID", activityId);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("isEdit", isEdit);
        startActivityForResult(intent, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_CANCELED);
                finish();
            }
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // An OK picker result without data closes this screen as cancelled. Otherwise the
                // picked paths go into the adapter and the guide may appear.
                if (data == null) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    onPickedPhotos(data);
                    showGuideOnce();
                }
            }
        } else if (requestCode == 874) {
            // When the editor finishes with OK, that result is passed on and this screen closes.
            // Code 424 instead hands back records under "save", which the next openEditor call
            // reuses.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == 424) {
                savedPhotos = data.getParcelableArrayListExtra("save");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back reopens the picker rather than leaving; this screen finishes only from
        // onActivityResult.
        back();
    }

    private void openEditor(int position) {
        String articleTitle = mEditText.getText().toString().trim();
        // A title over the limit stops the editor from opening. An empty title is allowed and is
        // sent as an empty string.
        if (!TextUtils.isEmpty(articleTitle) && StringUtils.getLength(articleTitle) > 24) {
            ToastUtils.make(this, "超过12个汉字啦~").show();
            return;
        }
        Intent intent = new Intent(this, EditPhotosActivity.class);
        intent.putExtra("title", articleTitle);

        // The list is built at click time in the adapter's current order, so the indexes follow
        // the latest drag.
        intent.putParcelableArrayListExtra("photos", buildPostPhotos());
        intent.putExtra("position", position);
        intent.putExtra("origin", origin);
        intent.putExtra("isEdit", isEdit);
        if (isEdit) {
            intent.putExtra("articleID", article.getID());
            intent.putStringArrayListExtra("articleTags", (ArrayList<String>) article.getArticleTags());
        }
        intent.putExtra("activityID", activityId);

        startActivityForResult(intent, 874);
        // Restores the hint and hides the keyboard in case the title field was open when the
        // editor was launched.
        onMaskClick();
    }

    @OnClick(R.id.mask)
    public void onMaskClick() {
        String articleTitle = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(articleTitle)) {
            // With an empty title, the hint shows the placeholder string in its own color rather
            // than white.
            titleHint.setTextColor(Color.parseColor("#9fffffff"));
            titleHint.setText(R.string.title_your_article);
        } else {
            titleHint.setTextColor(Color.WHITE);
            titleHint.setText(articleTitle);
        }
        titleHint.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
        hideKeyboard();
    }

    private void onPickedPhotos(Intent data) {
        origin = data.getBooleanExtra("origin", true);
        ArrayList<String> newPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        // In edit mode the picked paths go to setLocalPhotos, matching back(), which sent only
        // getLocalPhotos to the picker. A new post replaces the whole list with setPhotos.
        if (isEdit) {
            photoAdapter.setLocalPhotos(newPhotos);
        } else {
            photoAdapter.setPhotos(newPhotos);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }

    private ArrayList<PostPhoto> buildPostPhotos() {
        ArrayList<String> photos = photoAdapter.getPhotos();
        ArrayList<PostPhoto> postPhotos = new ArrayList<>(photos.size());
        for (int i = 0; i < photos.size(); i++) {
            String next = photos.get(i);
            PostPhoto matchedPhoto = null;

            // Records returned by the editor win, so its changes to a photo survive reopening.
            // Matching is by exact path, and the first match is used.
            if (savedPhotos != null) {
                for (PostPhoto photo : savedPhotos) {
                    if (next.equals(photo.getPath())) {
                        matchedPhoto = photo;
                        break;
                    }
                }
            }

            if (matchedPhoto == null) {
                matchedPhoto = new PostPhoto();
                matchedPhoto.setPath(next);
                matchedPhoto.setImgContent("");
                int photoId = 0, width = 0, height = 0;
                // A path starting with http is looked up among the article's photos by src, and
                // its id, size, tags and summary are copied. If none matches, id, width and height
                // stay 0 and no tags are set.
                if (next.startsWith("http")) {
                    for (Photo rp : article.getPhotos()) {
                        if (next.equals(rp.getSrc())) {
                            photoId = rp.getID();
                            width = rp.getWidth();
                            height = rp.getHeight();

                            List<Tag> tags = rp.getTags();
                            List<PostTag> postTags = new ArrayList<>(tags.size());
                            for (Tag tag : tags) {
                                PostTag postTag = new PostTag();
                                postTag.setTop(tag.getTop());
                                postTag.setLeft(tag.getLeft());
                                postTag.setStyle(tag.getStyle());
                                postTag.setContent(tag.getTag());
                                postTag.setLevel(tag.getLevel());
                                postTags.add(postTag);
                            }
                            matchedPhoto.setTags(postTags);
                            matchedPhoto.setImgContent(rp.getSummary());

                            break;
                        }
                    }
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without loading the
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(next, options);
                    width = options.outWidth;
                    height = options.outHeight;

                    try {
                        int orientation = new ExifInterface(next).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                        // For a file marked as rotated 90 or 270 degrees, width and height are
                        // swapped so they describe the image as shown. For example, a 4000x3000
                        // file marked 90 becomes 3000x4000. If reading EXIF fails, the decoded
                        // size is kept.
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            width = options.outHeight;
                            height = options.outWidth;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                matchedPhoto.setPhotoID(photoId);
                matchedPhoto.setWidth(width);
                matchedPhoto.setHeight(height);
            }
            // The index is the 1-based position in the current order. It is set on reused records
            // too, so a dragged photo carries its new place.
            matchedPhoto.setIndex(i+1);
            postPhotos.add(matchedPhoto);
        }
        return postPhotos;
    }

    /**
     * Drag-only callback that allows four directions, no swipe and no long-press start. Moves go
     * to the listener, and DraggableViewHolder items are told when they are picked up and
     * released.
     */
    private static class ItemTouchCallback extends ItemTouchHelper.Callback {

        private ItemMoveListener moveListener;

        public ItemTouchCallback(ItemMoveListener moveListener) {
            this.moveListener = moveListener;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning true tells the helper the move is done, so the listener has to have moved
            // the item in its data for later positions to line up.
            moveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A non-idle state means a holder was just picked up. In the idle state the helper may
            // pass no holder, which the instanceof check also skips.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DraggableViewHolder) {
                DraggableViewHolder holder = (DraggableViewHolder) viewHolder;
                holder.onItemSelected();
            }

            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs once the interaction ends, after the helper has reset the view, so the holder
            // can drop its picked-up look.
            if (viewHolder instanceof DraggableViewHolder) {
                DraggableViewHolder holder = (DraggableViewHolder) viewHolder;
                holder.onItemClear();
            }
        }
    }

    private void showGuideOnce() {
        // The guide shows once: the first call reads the default true, shows the guide and stores
        // false, so later calls skip it.
        boolean firstSort = PreferenceHelper.getInstance(this).getBoolean("first_sort", true);
        if (firstSort) {
            guideView.setVisibility(View.VISIBLE);
            PreferenceHelper.getInstance(this).putBoolean("first_sort", false);
        }
    }

}
