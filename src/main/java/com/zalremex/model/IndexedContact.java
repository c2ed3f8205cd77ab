/*
 * Serializable contact entry with a name, an integer code and a count. Setting the name also
 * derives an upper-case pinyin spelling and a one-character index letter. toPinyin builds the
 * spelling from the shared PinyinHelper tokens, taking the target for type 2 and the source
 * otherwise, and setName takes the letter from its first character. parse reads nothing from JSON,
 * so all values come from the setters.
 */
package com.zalremex.model;

import com.zalremex.util.PinyinHelper;
import com.zalremex.util.PinyinToken;
import com.zalremex.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class IndexedContact extends JsonModel implements Serializable {
    private String name;
    private String pinyin;
    private int count;
    private String letter;
    private int code;

    public IndexedContact() {
    }

    public String getLetter() {
        return letter;
    }

    public String toPinyin(String in) {
        ArrayList results = PinyinHelper.getInstance().tokenize(in);
        StringBuilder sb = new StringBuilder();
        // A null or empty token list yields an empty string. setName then leaves letter unchanged.
        if(results != null && results.size() > 0) {
            Iterator it = results.iterator();
            while(it.hasNext()) {
                PinyinToken token = (PinyinToken)it.next();
                if(token.type == 2) {
                    sb.append(token.target);
                }
                else {
                    sb.append(token.source);
                }
            }
        }
        return sb.toString().toLowerCase();
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void parse(JSONObject json) {}

    public int getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
        // toPinyin returns lower case and the next line upper-cases it. The stored pinyin is
        // therefore upper case, while a direct toPinyin call gives lower case.
        pinyin = toPinyin(name);
        pinyin = pinyin.toUpperCase();
        // index letter: first pinyin initial, '#' for anything else
        if(!StringUtils.isEmptyOrNull(pinyin)) {
            int firstChar = pinyin.charAt(0);
            if(firstChar<'A' || firstChar>'Z') {
                firstChar = '#';
            }
            letter = "" + (char)firstChar;
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }


    public String getPinyin() {
        return pinyin;
    }

    public int getCount() {
        return count;
    }

}
