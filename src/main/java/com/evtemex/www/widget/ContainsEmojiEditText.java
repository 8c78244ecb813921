/*
 * EditText that refuses characters flagged by containsEmoji. A TextWatcher saves the text before
 * each edit and checks the newly inserted range. When it finds such a character, it shows a toast,
 * puts the saved text back and places the cursor at the insert point. containsEmoji is static and
 * can test any string.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 带表情检测功能的 EditText
 */

public class ContainsEmojiEditText extends EditText {

    /**
     * Text before the current edit, written by beforeTextChanged and by the accepted branch of
     * onTextChanged; the rejecting branch restores it with setText.
     */
    String lastText;
    boolean emojiFound;
    /**
     * Number of characters the pending edit replaces, taken from beforeTextChanged.
     */
    int lastLength;
    public Context context;
    /** Kept by EmojiInputWatcher: the text and cursor before a change, and whether it is putting that text back. */
    public int cursorPos;
    public boolean resetText;
    public String textBeforeChange;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        initTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initTextWatcher();
    }

    private void initTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            private boolean restoring;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This also runs during the restoring setText and stores the rejected text, but
                // the else branch of onTextChanged then overwrites lastText with the restored
                // text.
                lastText = s.toString();
                lastLength = count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks whenever characters were inserted, and it checks only the inserted range.
                if (!restoring && count > 0 && ContainsEmojiEditText.containsEmoji(s.subSequence(start, start + count).toString())) {
                    Toast.makeText(context, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                    // setText re-enters this watcher. There the restoring flag is set, so it
                    // takes the else branch and does not loop.
                    restoring = true;
                    setText(lastText);
                    restoring = false;
                    // The saved text is at least start characters long, since the edit began
                    // inside it, so the cursor lands where the rejected input was. Example: typing
                    // an emoji after "ab" gives start 2, and the field returns to "ab" with the
                    // cursor at 2.
                    setSelection(start >= 0 ? start : 0);
                } else {
                    lastText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Accepted characters are NUL, tab, line feed, carriage return, and the ranges 0x20 to 0xD7FF
     * and 0xE000 to 0xFFFD. Surrogate halves (0xD800 to 0xDFFF) fall outside these ranges, so any
     * character stored as a surrogate pair, such as most emoji, is rejected. Other control
     * characters and 0xFFFE and 0xFFFF are rejected too.
     */
    private static boolean isValidChar(char c) {
        return (c == 0x0)
                || (c == 0x9) || (c == 0xA) || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD))
                || ((c >= 0x10000) && (c <= 0x10FFFF));
    }

    /**
     * Returns true at the first rejected char; an empty string gives false, and input must not be
     * null.
     */
    public static boolean containsEmoji(String input) {
        int length = input.length();
        for (int i = 0; i < length; i++) {
          char c = input.charAt(i);
          if (!isValidChar(c)) {
            return true;
          }
        }
        return false;
    }
}
