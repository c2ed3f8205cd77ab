/*
 * Plain holder filled by PinyinHelper: type is LATIN or PINYIN, source is the original text and
 * target is its romanised or unchanged form.
 */
package com.zalremex.util;

/** One piece of tokenized text: a Chinese character with its pinyin, or other text as it is. */
public class PinyinToken {
    public static final int LATIN = 1, PINYIN = 2;
    public int type;
    public String source;
    public String target;
}
