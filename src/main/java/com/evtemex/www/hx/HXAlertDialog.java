/*
 * Activity shown as a dialog whose content is set entirely by intent extras: a message, a title,
 * an optional cancel button, an optional forwarded image and an optional text field. The caller
 * starts it for a result. ok returns RESULT_OK with the passed position and the field's text, and
 * also records the position in HXChatActivity.selectedPosition. cancel, and any touch that reaches
 * the activity, close it without setting a result.
 */
package com.evtemex.www.hx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.util.ImageUtils;
import com.evtemex.www.R;
import com.evtemex.www.activities.HXChatActivity;

import java.io.File;

public class HXAlertDialog extends Activity {
	private TextView titleView;
	private Button cancelButton;
	private EditText editText;
	private boolean editTextShown;
	private ImageView imageView;
	/**
	 * Row index passed in by the caller, or -1 when the extra is absent; it is echoed back in the
	 * result.
	 */
	private int position;

	/**
	 * Finishes without setResult, so a caller using startActivityForResult receives
	 * RESULT_CANCELED.
	 */
	public void cancel(View view) {
		finish();
	}

	public void ok(View view) {
		// Both extras are always returned, so an edittext value is sent even when the text field
		// stayed hidden.
		setResult(RESULT_OK, new Intent().putExtra("position", position).putExtra("edittext", editText.getText().toString()));
		// -1 means no position was passed, so the shared selection in HXChatActivity is left as it
		// was.
		if (position != -1)
			HXChatActivity.selectedPosition = position;
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.em_alert_dialog);
		titleView = (TextView) findViewById(R.id.title);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		imageView = (ImageView) findViewById(R.id.img);
		editText = (EditText) findViewById(R.id.edittext);

		String msg = getIntent().getStringExtra("msg");
		String title = getIntent().getStringExtra("title");
		position = getIntent().getIntExtra("position", -1);
		Boolean titleIsCancel = getIntent().getBooleanExtra("titleIsCancel", false);
		Boolean msgIsCancel = getIntent().getBooleanExtra("cancel", false);
		editTextShown = getIntent().getBooleanExtra("editTextShow", false);
		String imageUrl = getIntent().getStringExtra("forwardImage");
		String text = getIntent().getStringExtra("edit_text");

		if (msg != null) {
			((TextView) findViewById(R.id.alert_message)).setText(msg);
		}
		if (title != null) {
			titleView.setText(title);
		}
		// titleIsCancel hides the title, while the "cancel" extra does the opposite kind of thing
		// and reveals the cancel button.
		if (titleIsCancel) {
			titleView.setVisibility(View.GONE);
		}
		if (msgIsCancel) {
			cancelButton.setVisibility(View.VISIBLE);
		}
		if (imageUrl != null) {
			// 本地文件不存在时换成对应的本地路径
			if (!new File(imageUrl).exists()) {
				// Only a path missing on disk is mapped through ImagePathHelper; the resolved path
				// is also the cache key used below.
				imageUrl = ImagePathHelper.getLocalPath(imageUrl);
			}

			imageView.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.alert_message)).setVisibility(View.GONE);
			// On a cache miss the file is decoded scaled to 150 by 150 and stored, so reopening
			// the dialog for the same path skips decoding. The message text is hidden whenever an
			// image is shown.
			if (ImageCache.getInstance().get(imageUrl) != null) {
				imageView.setImageBitmap(ImageCache.getInstance().get(imageUrl));
			} else {
				Bitmap bitmap = ImageUtils.decodeScaleImage(imageUrl, 150, 150);
				imageView.setImageBitmap(bitmap);
				ImageCache.getInstance().put(imageUrl, bitmap);

			}
		}
		if (editTextShown) {
			editText.setVisibility(View.VISIBLE);
			editText.setText(text);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only touches that no view handled; each such touch closes
		// the dialog without a result and is reported as consumed.
		finish();
		return true;
	}
}
