package com.evtemex.www.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.evtemex.www.bean.UploadContact;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录上传：手机通讯录里的号码以 contacts（JSON 数组）提交给服务器
 */
public class ContactUtil {

	/**
	 * handler 为 null 时不关心结果
	 */
	public static void uploadContacts(Context context, TextHttpResponseHandler handler) {
		List<UploadContact> contacts = new ArrayList<>();
		Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String number = cursor.getString(0);
				if (number != null) {
					contacts.add(new UploadContact(number.replaceAll("[^0-9+]", ""), 0));
				}
			}
			cursor.close();
		}
		RequestParams params = new RequestParams();
		params.put("contacts", new Gson().toJson(contacts));
		HttpHelper.post(ApiUrls.buildUrl(context, "/user/contacts", false), params, handler != null ? handler : new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
			}
		});
	}
}
