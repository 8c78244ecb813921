/*
 * Lets the user edit a profile passed in as a UserMoreInfo "info" extra, shown through a list
 * adapter whose item clicks lead to dialogs or other screens. Avatar changes run as a chain of
 * activity results: an album pick (code 1) or a camera shot (code 0) goes to a system crop (code
 * 2), whose bitmap is written to one fixed JPEG file and then posted to the server. Sex and blood
 * type are sent with HTTP PUT from dialog buttons. Nickname, description, tags and birthday come
 * back from child screens as result codes 3 to 6 and update userInfo in place. Each of the three
 * upload methods checks connectivity first and hands a progress dialog to its response handler.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.easemob.chat.EMChatManager;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.bean.UserMoreInfo;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.FileUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.views.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditProfileActivity extends Activity {
	
	private ListView listView;
	/**
	 * Fixed JPEG target for the cropped avatar, set in onCreate, overwritten on each crop and
	 * uploaded from there.
	 */
	private File avatarFile;
	DisplayImageOptions displayOptions;
	Dialog avatarDialog;
	ProfileItemAdapter profileAdapter;
	LayoutInflater inflater;
	UserMoreInfo userInfo;
	/**
	 * Read on result code 0 as the image to crop.
	 */
	Uri photoUri;
	String avatarUrl;
	ImageLoader imageLoader;
	/**
	 * Built once in onCreate by initSexDialog and initBloodTypeDialog and reused on each display.
	 */
	Dialog sexDialog, bloodTypeDialog;
	
	/**
	 * Sends the chosen blood type code with PUT to this user's blood-type URL. The handler
	 * receives both the progress dialog and the value. Without a network it only shows a toast,
	 * and nothing is sent or changed.
	 */
	final void updateBloodType(int bloodType) {
		if(!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5", Toast.LENGTH_SHORT).show();
		} else {
			String apiUrl = ApiUrls.getBloodTypeUrl(this, userInfo.getUserID());
			RequestParams params = new RequestParams();
			params.put("bloodType", bloodType);
			ProgressDialog onProgressDialog = DialogUtils.showProgressDialog(this, null);
			HttpHelper.put(apiUrl, params, new ProfileBloodTypeResponseHandler(this, onProgressDialog, bloodType));
		}
	}
	
	/**
	 * Same flow as updateBloodType, sending the sex code instead.
	 */
	void updateSex(int sex) {
		if(!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5", Toast.LENGTH_SHORT).show();
		} else {
			String apiUrl = ApiUrls.getSexUrl(this, userInfo.getUserID());
			RequestParams params = new RequestParams();
			params.put("sex", sex);
			ProgressDialog onProgressDialog = DialogUtils.showProgressDialog(this, null);
			HttpHelper.put(apiUrl, params, new ProfileSexResponseHandler(this, onProgressDialog, sex));
		}
	}
	
	/**
	 * Posts avatarFile as the multipart field "avatar". If the file cannot be opened, the
	 * exception is only printed and the request still goes out without that field.
	 */
	private void uploadAvatar() {
		if(!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5", Toast.LENGTH_SHORT).show();
		} else {
			String apiUrl = ApiUrls.getAvatarUrl(this, userInfo.getUserID());
			RequestParams params = new RequestParams();
			try {
				params.put("avatar", avatarFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			ProgressDialog onProgressDialog = DialogUtils.showProgressDialog(this, null);
			HttpHelper.post(apiUrl, params, new ProfileNicknameResponseHandler(this, onProgressDialog));
		}
	}
	
	/**
	 * Replaces avatarFile with the bitmap as a JPEG at quality 90. Errors are printed, not thrown,
	 * so the caller goes on to upload whatever the file holds. The stream is closed in finally
	 * even when compress fails.
	 */
	private void saveAvatarBitmap(Bitmap avatar) {
		if(avatarFile.exists()) {
			avatarFile.delete();
		}
		FileOutputStream fileOutputStream = null;
		try {
			avatarFile.createNewFile();
			fileOutputStream = new FileOutputStream(avatarFile);
			avatar.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch(IOException ioExcpt) {
					ioExcpt.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Asks a crop activity for a square size-by-size image, which is 300 by 300 from
	 * onActivityResult. The image is returned inline as a bitmap extra and arrives back as request
	 * code 2.
	 */
	private void cropImage(Uri uri, int size) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results of any request code are ignored.
		if(resultCode == Activity.RESULT_OK) {
			if(requestCode == 1) { // picked from the album
				// The album URI is turned into a file path and back into a file URI before
				// cropping.
				String path = FileUtils.getPath(this, data.getData());
				Uri uri = Uri.fromFile(new File(path));
				cropImage(uri, 300);
			} else if(requestCode == 0) { // taken with the camera
				cropImage(photoUri, 300);
			} else if(requestCode == 2) { // cropped avatar
				// With return-data set to true, the crop activity puts the bitmap under "data".
				// Without extras, nothing is saved or uploaded.
				Bundle extras = data.getExtras();
				if(extras != null) {
					Bitmap bitmap = extras.getParcelable("data");
					saveAvatarBitmap(bitmap);
					avatarUrl = "file://" + avatarFile.getAbsolutePath();
					uploadAvatar();
				}
			} else if(requestCode == 3) {
				String nickname = data.getStringExtra("nickname");
				userInfo.setNickName(nickname);
				profileAdapter.notifyDataSetChanged();
				// The chat SDK's current nickname is updated as well as the local profile.
				EMChatManager.getInstance().updateCurrentUserNick(nickname);
			} else if(requestCode == 4) {
				String des = data.getStringExtra("des");
				userInfo.setDes(des);
				profileAdapter.notifyDataSetChanged();
			} else if(requestCode == 5) {
				String tags = data.getStringExtra("tags");
				// Tags come back as one comma-joined string and are split, so "a,b" becomes {"a",
				// "b"}.
				userInfo.setTags(tags.split(","));
			} else if(requestCode == 6) {
				String birth = data.getStringExtra("birth");
				// A missing constellation extra defaults to 0.
				int constellation = data.getIntExtra("constellation", 0);
				userInfo.setBirthday(birth);
				userInfo.setConstellation(constellation);
				profileAdapter.notifyDataSetChanged();
			}
		}
	}
	
	private void initBloodTypeDialog() {
		bloodTypeDialog = new Dialog(this, R.style.dialog);
		bloodTypeDialog.setContentView(R.layout.dialog_select_blood_type);
		// Each option button gets its own listener instance bound to this activity.
		bloodTypeDialog.findViewById(R.id.btn_apb).setOnClickListener(new BloodTypeOptionClickListener(this));
		bloodTypeDialog.findViewById(R.id.btn_bbb).setOnClickListener(new BloodTypeOptionClickListener(this));
		bloodTypeDialog.findViewById(R.id.btn_ab).setOnClickListener(new BloodTypeOptionClickListener(this));
		bloodTypeDialog.findViewById(R.id.btn_other).setOnClickListener(new BloodTypeOptionClickListener(this));
		bloodTypeDialog.findViewById(R.integer.old_id_blood_other).setOnClickListener(new BloodTypeOptionClickListener(this));
	}
	
	private void initSexDialog() {
		sexDialog = new Dialog(this, R.style.dialog);
		sexDialog.setContentView(R.layout.dialog_select_sex);
		sexDialog.findViewById(R.id.btn_male).setOnClickListener(new SexOptionClickListener(this));
		sexDialog.findViewById(R.id.btn_female).setOnClickListener(new SexOptionClickListener(this));
		sexDialog.findViewById(R.integer.old_id_sex_cancel).setOnClickListener(new SexOptionClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_profile);
		userInfo = (UserMoreInfo) getIntent().getParcelableExtra("info");
		((TitleBar) findViewById(R.id.title_bar)).setOnLeftButtonClick(new EditProfileFinishListener(this));
		// Avatars are drawn with rounded corners of 45dp converted to pixels, for example 90 px at
		// density 2.0. They are kept in neither the memory cache nor the disk cache, so each
		// display loads the image anew.
		displayOptions = new DisplayImageOptions.Builder()
				.displayer(new RoundedBitmapDisplayer((int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics())))
				.cacheInMemory(false).cacheOnDisk(false).bitmapConfig(
						Bitmap.Config.ARGB_8888).build();
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(this);
		listView = (ListView) findViewById(R.id.list_view);
		profileAdapter = new ProfileItemAdapter(this);
		listView.setAdapter(profileAdapter);
		listView.setOnItemClickListener(new EditProfileItemClickListener(this));
		// Bottom-anchored sheet offering album, camera or cancel, with one listener serving all
		// three buttons.
		avatarDialog = new Dialog(this, R.style.dialog_bottom);
		avatarDialog.getWindow().setGravity(Gravity.BOTTOM);
		avatarDialog.setContentView(R.layout.dialog_get_avatar);
		AvatarSourceClickListener avatarSourceListener = new AvatarSourceClickListener(this);
		avatarDialog.findViewById(R.id.btn_album).setOnClickListener(avatarSourceListener);
		avatarDialog.findViewById(R.id.btn_camera).setOnClickListener(avatarSourceListener);
		avatarDialog.findViewById(R.id.btn_cancel).setOnClickListener(avatarSourceListener);
		
		File avatarDir;
		// Prefers a folder on mounted external storage and otherwise uses the app's private files
		// directory. mkdirs creates the folder if it is absent.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			avatarDir = new File(Environment.getExternalStorageDirectory() + File.separator + "newle");
		} else {
			avatarDir = getFilesDir();
		}
		if(!avatarDir.exists()) {
			avatarDir.mkdirs();
		}
		avatarFile = new File(avatarDir, "avatar.jpg");
		// An avatar file left from an earlier visit is removed at start.
		if(avatarFile.exists()) {
			avatarFile.delete();
		}
		initSexDialog();
		initBloodTypeDialog();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page timing ends before the session pause, the mirror of onResume's
		// start-then-resume order.
		MobclickAgent.onPageEnd("EditProfileActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("EditProfileActivity");
		MobclickAgent.onResume(this);
	}
}
