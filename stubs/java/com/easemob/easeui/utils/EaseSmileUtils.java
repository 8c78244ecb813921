/* Stand-in for EaseUI 2.x smiley helper: turns the bracketed smiley codes of a text into emoji characters. */
package com.easemob.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class EaseSmileUtils {
    private static final String[][] SMILEYS = {
            {"[):]", "\uD83D\uDE0A"}, {"[:D]", "\uD83D\uDE03"}, {"[;)]", "\uD83D\uDE09"}, {"[:-o]", "\uD83D\uDE2E"},
            {"[:p]", "\uD83D\uDE1B"}, {"[(H)]", "\uD83D\uDE0E"}, {"[:@]", "\uD83D\uDE20"}, {"[:s]", "\uD83D\uDE15"},
            {"[:$]", "\uD83D\uDE33"}, {"[:(]", "\uD83D\uDE1E"}, {"[:'(]", "\uD83D\uDE22"}, {"[:|]", "\uD83D\uDE10"},
    };

    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String[] smiley : SMILEYS) {
            for (int i = builder.toString().indexOf(smiley[0]); i >= 0; i = builder.toString().indexOf(smiley[0], i)) {
                builder.replace(i, i + smiley[0].length(), smiley[1]);
            }
        }
        return builder;
    }
}
