/*
 * Lets the user build a list of chosen tags, typed in or passed in the starting intent, and shows
 * them in a flow layout beside a page of preset tags fetched from the server. onCreate reads the
 * intent extras, picks the upload directory, wires the title bar and buttons, then builds the
 * intent tags and loads the first tag page. onClick either adds a typed tag or moves to the next
 * page. The chosenTags and presetTags lists are the shared state that refreshTagViews draws, and
 * tagsText is sent as the tags parameter by each request method that carries tags. compressImage
 * writes re-encoded images into uploadDir, and getChunkCount sizes a file in 2 MB chunks.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.widget.FlowLayout;
import com.evtemex.www.views.TitleBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class TagsActivity extends Activity implements View.OnClickListener {

	private static final String TAG = TagsActivity.class.getSimpleName();
	Gson gson;
	JSONObject userJson;
	private EditText tagInput;
	FlowLayout tagLayout;
	LayoutInflater inflater;
	/**
	 * Backgrounds from R.array.tag_colors, used for preset tags and indexed by the Integer stored
	 * as each view's tag; getResourceId returns 0 for an index with no resource.
	 */
	TypedArray presetBackgrounds;
	/**
	 * Backgrounds from R.array.chosen_tag_colors for chosen tags; initTagsFromIntent and onClick
	 * store a random index from 0 to 5 as the view's tag, so refreshTagViews can reapply the same
	 * colour after each redraw.
	 */
	private TypedArray chosenBackgrounds;
	private AsyncHttpClient httpClient;
	/**
	 * Chosen once in onCreate in the range 1 to 100 and sent with every tag page request, so all
	 * pages requested by this screen carry the same value.
	 */
	int randomSeed;
	/**
	 * Chosen tag views in display order; canAddTag caps typed additions at 10.
	 */
	List<TextView> chosenTags = new ArrayList<TextView>();
	List<TextView> presetTags = new ArrayList<TextView>();
	/**
	 * Current tag page; onClick cycles it through 0 to 9.
	 */
	private int pageNo;
	private int pageSize;
	ResponseStatusParser parser;
	/**
	 * Directory that compressImage writes into, set and created in onCreate.
	 */
	File uploadDir;
	private int userId;
	String tagsText;
	/**
	 * Volley request queue created in onCreate and stopped in onDestroy.
	 */
	private com.android.volley.RequestQueue imageLoader;

	/**
	 * 2097152 bytes.
	 */
	private static final int CHUNK_SIZE = 1024 * 1024 * 2;

	// Number of 2 MB chunks needed to hold the file
	int getChunkCount(File file) {
		long length = file.length();
		// A file of 2 MB or less, including an empty file, needs one chunk. A 5 MB file (5242880
		// bytes) rounds 5242880 / 2097152 up to 3 chunks.
		if (length <= CHUNK_SIZE) {
			return 1;
		} else {
			return (int) ((length + CHUNK_SIZE - 1) / CHUNK_SIZE);
		}
	}

	// Downsamples the image, turns it upright if needed and stores it as JPEG in the upload directory
	final File compressImage(String filepath, int scale){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The decoder rounds this down to a power of two, so a scale of 4 turns a 4000×3000 photo
		// into about 1000×750 pixels, and values of 1 or less decode at full size.
		options.inSampleSize = scale;
		Bitmap bitmap = BitmapFactory.decodeFile(filepath, options);
		if (bitmap == null) {
			return null;
		}
		try {
			ExifInterface exifi = new ExifInterface(filepath);
			// The default of -1 covers images with no orientation tag. ROTATE_90, ROTATE_180 and
			// ROTATE_270 are turned here; every other value keeps the bitmap as decoded.
			int orient = exifi.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			float degrees = 0f;
			if(orient == ExifInterface.ORIENTATION_ROTATE_90){
				degrees = 90f;
			} else if (orient == ExifInterface.ORIENTATION_ROTATE_180) {
				degrees = 180f;
			} else if (orient == ExifInterface.ORIENTATION_ROTATE_270) {
				degrees = 270f;
			}
			if (degrees != 0f) {
				Matrix matrix = new Matrix();
				matrix.postRotate(degrees);
				// The rotation makes a new bitmap, with width and height swapped for 90 and 270
				// degrees; the filter flag smooths the resampled pixels.
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The whole JPEG is held in memory at full quality before any file is opened.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		// The output keeps the source file name when that name is free in the upload directory.
		String filename = filepath.substring(filepath.lastIndexOf("/") + 1);
		FileOutputStream fos = null;
		File compressFile = null;
		try {
			compressFile = new File(uploadDir, filename);
			// An existing file with that name is kept, and a numbered name is used instead.
			for (int i = 1; compressFile.exists(); i++) {
				compressFile = new File(uploadDir, i + "_" + filename);
			}

			fos = new FileOutputStream(compressFile);
			fos.write(baos.toByteArray());
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			// A partly written file is removed so it cannot be reused under its name.
			compressFile.delete();
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// If decoding, opening or writing fails, null is returned.
		return compressFile;
	}

	/**
	 * Builds a chosen tag view for each entry of the "tags" string array extra, with white text
	 * and a random chosen background whose index is kept as the view's tag. refreshTagViews then
	 * adds the views to the layout and replaces their click listener with a TagRemoveListener. No
	 * extra means no views and no redraw.
	 */
	private void initTagsFromIntent() {
		String[] tags = getIntent().getStringArrayExtra("tags");
		if (tags != null) {
			for (String tag : tags) {
				TextView tagView = (TextView) inflater.inflate(R.layout.home_tag_view, tagLayout, false);
				tagView.setTextColor(Color.WHITE);
				tagView.setText(tag);
				int tagIdx = new Random().nextInt(6);
				tagView.setBackgroundResource(chosenBackgrounds.getResourceId(tagIdx, 0));
				tagView.setTag(tagIdx);
				tagView.setOnClickListener(new TagSelectedRemoveListener(this, tagView));
				chosenTags.add(tagView);
			}
			refreshTagViews();
		}
	}

	/**
	 * Posts the given params to the /article endpoint while a progress dialog shows;
	 * TopicPostHandler receives the response and the dialog.
	 */
	void publish(RequestParams params) {
		String url = ApiUrls.buildUrl(this, "/article", false);
		ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, "正在发布话题");
		HttpHelper.post(url, params, new TopicPostHandler(this, progressDialog));
	}

	/**
	 * Exact, case-sensitive match against chosen tags only, so text matching a preset tag still
	 * passes; an empty list gives false.
	 */
	boolean hasTag(String text) {
		for (TextView tagView : chosenTags) {
			if (text.equals(tagView.getText().toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Despite its name it sends tagsText in a PUT to the tags URL for the userId field;
	 * TagsSubmitHandler gets the response and dialog.
	 */
	final void loadUserTags() {
		String url = ApiUrls.getTagsUrl(this, userId);
		RequestParams params = new RequestParams();
		params.put("tags", tagsText);
		ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
		HttpHelper.put(url, params, new TagsSubmitHandler(this, progressDialog));
	}

	/**
	 * Photo paths from the "photos" extra go as an array to PhotoUploadTask, together with params
	 * holding the "content" extra and tagsText and the progress dialog, whose first text is about
	 * compressing images.
	 */
	final void publishArticle() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		ArrayList<String> photoPaths = getIntent().getStringArrayListExtra("photos");
		String content = getIntent().getStringExtra("content");
		RequestParams params = new RequestParams();
		params.put("content", content);
		params.put("tags", tagsText);

		ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, "正在压缩图片");
		String[] fileUrlList = photoPaths.toArray(new String[photoPaths.size()]);

		new PhotoUploadTask(this, params, progressDialog).execute(fileUrlList);
	}

	/**
	 * The local userId shadows the field, so this request uses the id parsed from userJson rather
	 * than the "userID" extra. A missing key or a JSONException leaves the id at -1, and the
	 * method returns without a request. The id and token are appended to the tags URL as query
	 * parameters, and ImLoginHandler receives the response.
	 */
	final void submitUserTags() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		int userId = -1;
		String userToken = "";
		try {
			userId = Integer.parseInt(userJson.getString("userID"));
			userToken = userJson.getString("userToken");
		} catch (JSONException e) {
			e.printStackTrace();
			userToken = "";
			userId = -1;
		}
		if (userId == -1) return;

		RequestParams params = new RequestParams();
		params.put("tags", tagsText);
		String url = ApiUrls.getTagsUrl(this, userId) + "&userID=" + userId + "&userToken=" + userToken;
		ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
		HttpHelper.put(url, params, new ImLoginHandler(this, progressDialog));
	}

	/**
	 * Requests one page of tags with GET from /tag/list, sending pageNo, pageSize and randomSeed;
	 * TagsLoadHandler receives the response and the progress dialog.
	 */
	private void loadTagList() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		String url = ApiUrls.buildUrl(this, "/tag/list", false);
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		params.put("random", randomSeed);

		ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
		HttpHelper.get(url, params, new TagsLoadHandler(this, progressDialog));
	}

	/**
	 * Appends every chosen view, then every preset view, without clearing the layout first. A view
	 * that still has a parent cannot be added again, so callers must empty tagLayout first, as
	 * onClick does. Chosen views get white text, their chosen background and a TagRemoveListener;
	 * preset views get black text, their preset background and a TagSelectListener. A view with no
	 * stored index keeps its current background.
	 */
	final void refreshTagViews() {
		for (TextView tagView : chosenTags) {
			tagLayout.addView(tagView);
			if (tagView.getTag() != null) {
				int tagIdx = (Integer) tagView.getTag();
				tagView.setBackgroundResource(chosenBackgrounds.getResourceId(tagIdx, 0));
			}
			tagView.setTextColor(Color.WHITE);
			tagView.setOnClickListener(new TagRemoveListener(this, tagView));
		}
		for (TextView tagView : presetTags) {
			tagLayout.addView(tagView);
			if (tagView.getTag() != null) {
				int tagIdx = (Integer) tagView.getTag();
				tagView.setBackgroundResource(presetBackgrounds.getResourceId(tagIdx, 0));
			}
			tagView.setTextColor(Color.BLACK);
			tagView.setOnClickListener(new TagSelectListener(this, tagView));
		}
	}

	/**
	 * Returns false and shows a toast once 10 tags are chosen.
	 */
	final boolean canAddTag() {
		if (chosenTags.size() >= 10) {
			Toast.makeText(this, "最多只能选择10个标签", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// A typed tag is checked in order: blank input after trimming is ignored silently, then
		// more than 10 characters, then an existing chosen tag with the same text, then the 10-tag
		// limit.
		if (v.getId() == R.id.tag_input_add) {
			String text = tagInput.getText().toString().trim();
			if (!TextUtils.isEmpty(text)) {
				if (text.length() > 10) {
					Toast.makeText(this, "标签字数最多为10", Toast.LENGTH_SHORT).show();
					return;
				}
				if (hasTag(text)) {
					Toast.makeText(this, "标签已经存在", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!canAddTag()) return;

				TextView tagView = (TextView) inflater.inflate(R.layout.home_tag_view, tagLayout, false);
				tagView.setText(text);
				int tagIdx = new Random().nextInt(6);
				// The preset background and TagUnselectListener set here are replaced by
				// refreshTagViews with the chosen background for the same index and a
				// TagRemoveListener.
				tagView.setBackgroundResource(presetBackgrounds.getResourceId(tagIdx, 0));
				tagView.setTag(tagIdx);
				tagView.setOnClickListener(new TagUnselectListener(this, tagView));
				chosenTags.add(tagView);

				tagInput.setText("");
				tagLayout.removeAllViews();
				refreshTagViews();
			}
		} else {
			// Any other view using this listener, in onCreate only change_tag_icon, moves to the
			// next page, and page 9 wraps to page 0.
			pageNo++;
			if (pageNo > 9) {
				pageNo = 0;
			}
			loadTagList();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_tags);
		presetBackgrounds = getResources().obtainTypedArray(R.array.tag_colors);
		chosenBackgrounds = getResources().obtainTypedArray(R.array.chosen_tag_colors);
		// The "pt" extra selects publish mode, which sets the right title text and is passed to
		// TagsDoneListener.
		boolean isPublish = getIntent().getBooleanExtra("pt", false);
		// This value is stored in the userId field and passed to TagsDoneListener.
		userId = getIntent().getIntExtra("userID", -1);
		// If "dataJson" is missing or not valid JSON, userJson stays null.
		try {
			String dataJson = getIntent().getStringExtra("dataJson");
			if (dataJson != null) {
				userJson = new JSONObject(dataJson);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Mounted external storage is used when present; otherwise the directory goes under the
		// app's internal files directory.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			uploadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
					"newle" + File.separator + "uploadTmpFiles");
		} else {
			uploadDir = new File(getFilesDir(), "uploadTmpFiles");
		}

		if (!uploadDir.exists()) {
			uploadDir.mkdirs();
		}

		TitleBar mTitleBar = (TitleBar) findViewById(R.id.title_bar);
		if (isPublish) {
			mTitleBar.setRightText("发布");
		} else {
			mTitleBar.setRightText("提交");
		}
		mTitleBar.setOnLeftButtonClick(new TagsBackListener(this));
		mTitleBar.setOnRightButtonClick(new TagsDoneListener(this, isPublish, userId));

		tagInput = (EditText) findViewById(R.id.tag_input);
		findViewById(R.id.tag_input_add).setOnClickListener(this);
		tagLayout = (FlowLayout) findViewById(R.id.tag_layout);
		findViewById(R.id.change_tag_icon).setOnClickListener(this);
		inflater = LayoutInflater.from(this);
		imageLoader = com.android.volley.toolbox.Volley.newRequestQueue(this);
		httpClient = new AsyncHttpClient();
		gson = new Gson();
		parser = ResponseStatusParser.create(this);

		// These values must be set before loadTagList sends them, and initTagsFromIntent needs
		// inflater, tagLayout and chosenBackgrounds, all assigned above.
		pageNo = 0;
		pageSize = 10;
		randomSeed = new Random().nextInt(100) + 1;
		initTagsFromIntent();
		loadTagList();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent analytics calls; onPageEnd here pairs with onPageStart in onResume.
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
		com.umeng.analytics.MobclickAgent.onPause(TagsActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
		com.umeng.analytics.MobclickAgent.onResume(TagsActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Volley dispatchers so the queue does no further work after the activity is
		// gone.
		imageLoader.stop();
	}
}
