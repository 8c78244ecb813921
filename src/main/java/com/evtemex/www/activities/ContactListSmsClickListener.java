/*
 * Opens the system messaging app with every checked contact as a recipient. The message body comes
 * from the ShareTemplate preferences and falls back to a built-in invitation text.
 */
package com.evtemex.www.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.evtemex.www.bean.Contact;

// 发短信按钮点击监听器
class ContactListSmsClickListener implements View.OnClickListener {

	ContactListActivity activity;
	
	ContactListSmsClickListener(ContactListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		StringBuilder sb = new StringBuilder();
		Contact contact;
		for (int i = 0, count = activity.contacts.size(); i < count; i++) {
			contact = activity.contacts.get(i);
			// Each checked phone is followed by a semicolon, so two picks give "a;b;"; with
			// nothing checked the address is empty.
			if (contact.isChecked())
				sb.append(contact.getPhone()).append(";");
		}
		SharedPreferences pref = activity.getSharedPreferences("ShareTemplate", Context.MODE_PRIVATE);
		String content = pref.getString("app_sms_content", "推荐给你一个好玩的应用，它的名字叫扭乐。下载链接：http://www.app.example/special/app-all.html");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.putExtra("address", sb.toString());
		intent.putExtra("sms_body", content);
		// This MIME type sends the VIEW intent to the messaging app.
		intent.setType("vnd.android-dir/mms-sms");
		activity.startActivityForResult(intent, 0);
	}

}
