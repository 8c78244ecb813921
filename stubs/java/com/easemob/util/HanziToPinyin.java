/*
 * Stand-in for the Easemob IM SDK 2.x pinyin helper: splits a name into tokens, each Chinese character spelled in
 * upper-case pinyin (by the platform's ICU transliterator, API 29+), other runs of characters upper-cased.
 */
package com.easemob.util;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

public class HanziToPinyin {
    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static final HanziToPinyin INSTANCE = new HanziToPinyin();
    private Transliterator toPinyin;

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    /** Tokens in order; white space separates runs and makes no token. */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) return tokens;
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < input.length(); ) {
            int c = input.codePointAt(i);
            i += Character.charCount(c);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                addRun(tokens, run);
                String source = new String(Character.toChars(c));
                String pinyin = pinyin(source);
                tokens.add(pinyin == null ? new Token(Token.UNKNOWN, source, source) : new Token(Token.PINYIN, source, pinyin));
            } else if (Character.isWhitespace(c)) {
                addRun(tokens, run);
            } else {
                run.appendCodePoint(c);
            }
        }
        addRun(tokens, run);
        return tokens;
    }

    private static void addRun(ArrayList<Token> tokens, StringBuilder run) {
        if (run.length() == 0) return;
        String source = run.toString();
        boolean latin = source.matches("\\p{ASCII}+");
        tokens.add(new Token(latin ? Token.LATIN : Token.UNKNOWN, source, source.toUpperCase(Locale.ROOT)));
        run.setLength(0);
    }

    /** The upper-case pinyin of one Chinese character, or null where the platform cannot spell it. */
    private synchronized String pinyin(String hanzi) {
        if (Build.VERSION.SDK_INT < 29) return null;
        if (toPinyin == null) toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        String pinyin = toPinyin.transliterate(hanzi);
        return pinyin.equals(hanzi) ? null : pinyin;
    }
}
