/*
 * Handles taps in the smile grid, but only while smileLayout is not visible. A named expression is
 * looked up by reflection as a public static String field on SmileUtils, turned into smiled text
 * and appended to the input. The delete item removes a whole expression token before the cursor
 * when it can, and otherwise removes one character. Any exception is swallowed, so a name with no
 * matching field does nothing.
 */
package com.evtemex.www.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.hx.SmileUtils;
import com.evtemex.www.hx.adapter.SmileAdapter;

import java.lang.reflect.Field;

class ChatSmileItemClickListener implements AdapterView.OnItemClickListener {
	final HXChatActivity activity;
	final SmileAdapter adapter;

	ChatSmileItemClickListener(HXChatActivity activity, SmileAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The grid item is a field name in SmileUtils, or the delete marker.
		String filename = adapter.getItem(arg2);
		try {
			if (activity.smileLayout.getVisibility() != View.VISIBLE) {
				// This compares references and not contents, so the branch depends on which String
				// instance the adapter returns.
				if (filename != "delete_expression") {
					// 通过反射取出SmileUtils中对应的表情字段
					Class<?> clazz = Class.forName("com.evtemex.www.hx.SmileUtils");
					// getField finds only public fields, and get(null) then needs that field to be
					// static.
					Field field = clazz.getField(filename);
					// append adds the text at the end of the input, not at the cursor.
					activity.inputEdit.append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
				} else {
					// 如果选中了删除按钮
					if (!TextUtils.isEmpty(activity.inputEdit.getText())) {
						// 得到光标的位置
						int selectionStart = activity.inputEdit.getSelectionStart();
						// 如果光标前有文本内容
						if (selectionStart > 0) {
							// 截取到光标的内容
							String body = activity.inputEdit.getText().toString().substring(0, selectionStart);
							// 截取内容中最后一个“[”的位置
							int lastIndexOf = body.lastIndexOf("[");
							// 不为-1说明存在另一个左中括号
							if (lastIndexOf != -1) {
								// 截取从最后一个左中括号到光标末尾的内容
								CharSequence cs = body.substring(lastIndexOf, selectionStart).toString();
								// 如果截取的内容是表情字符
								if (SmileUtils.containsKey(cs.toString()))
									// 删除这些表情字符
									activity.inputEdit.getEditableText().delete(lastIndexOf, selectionStart);
								else
									// 如果不是表情字符，则正常删除一个字符
									activity.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
							} else
								// 如果body中不存在左中括号，则正常删除一个字符
								activity.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
						} // selectionStart > 0
					} // TextUtils.isEmpty(inputEdit.getText()) == false
				} // "delete_expression"
			}
		} catch (Exception e) {
		}
	}
	
}
