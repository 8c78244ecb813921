/*
 * Undoes any insertion of two or more characters that contains emoji in a ContainsEmojiEditText.
 * Before each change it saves the old text; on a rejected change it shows a toast, restores that
 * text and puts the cursor at the end. The widget's resetText flag marks the change caused by that
 * restore so the watcher skips it.
 */
package com.evtemex.www.views;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.evtemex.www.widget.ContainsEmojiEditText;

class EmojiInputWatcher implements TextWatcher {
    final ContainsEmojiEditText editText;

    EmojiInputWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Skipped during the restore, so the saved text stays the version from before the emoji.
        if (!editText.resetText) {
            editText.cursorPos = editText.getSelectionEnd();
            editText.textBeforeChange = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!editText.resetText) {
            // the inserted text starts at the change position, not at the old cursor
            if (count >= 2 && ContainsEmojiEditText.containsEmoji(s.subSequence(start, start + count).toString())) {
                // Set before setText, which fires this watcher again; that nested call takes the
                // else branch and clears the flag.
                editText.resetText = true;
                Toast.makeText(editText.context, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                editText.setText(editText.textBeforeChange);
                Editable editable = editText.getText();
                if (editable instanceof Spannable) {
                    Selection.setSelection((Spannable) editable, editable.length());
                }
            }
        } else {
            editText.resetText = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
