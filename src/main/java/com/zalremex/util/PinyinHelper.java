/*
 * Splits a string into tokens. Each Han character becomes its own token carrying its upper-case,
 * accent-free romanisation from an ICU transliterator. Every run of other characters between Han
 * characters is gathered into one token and kept unchanged. getInstance hands out one shared
 * helper, so the transliterator is built only once.
 */
package com.zalremex.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits text into tokens, giving each Chinese character its pinyin in capitals, for sort keys
 * and letter indexes.
 */
public class PinyinHelper {
    private static PinyinHelper instance;
    /**
     * ICU chain: Han to Latin, then accents stripped to ASCII, then upper case.
     */
    private final Transliterator toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) instance = new PinyinHelper();
        return instance;
    }

    public ArrayList<PinyinToken> tokenize(String text) {
        ArrayList<PinyinToken> tokens = new ArrayList<PinyinToken>();
        // Null gives an empty list rather than an exception.
        if (text == null) return tokens;
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A Han character first closes any pending run of other text, so the tokens keep the
            // input order. Example: "A中B" gives a LATIN "A", a PINYIN token for 中, and a LATIN
            // "B".
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                flush(other, tokens);
                PinyinToken t = new PinyinToken();
                t.type = PinyinToken.PINYIN;
                t.source = String.valueOf(c);
                t.target = toPinyin.transliterate(t.source).trim();
                tokens.add(t);
            } else {
                other.append(c);
            }
        }
        flush(other, tokens);
        return tokens;
    }

    /**
     * Emits the buffered run as one LATIN token whose source and target are the same text, then
     * empties the buffer for reuse. An empty buffer adds nothing.
     */
    private static void flush(StringBuilder other, ArrayList<PinyinToken> tokens) {
        if (other.length() == 0) return;
        PinyinToken t = new PinyinToken();
        t.type = PinyinToken.LATIN;
        t.source = t.target = other.toString();
        tokens.add(t);
        other.setLength(0);
    }
}
