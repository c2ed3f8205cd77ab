/*
 * Orders IndexedContact entries by their pinyin text with a Collator for the Chinese locale, so
 * city lists sort by spelling.
 */
package com.zalremex.ui.activity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import com.zalremex.model.IndexedContact;

public class CityNameComparator implements Comparator {

    final SelectInstallCityActivity activity;

    public CityNameComparator(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    public int compareCities(IndexedContact left, IndexedContact right) {
        // A new collator is fetched on every comparison, and compare casts both arguments, so
        // items that are not IndexedContact throw ClassCastException.
        Collator instance = Collator.getInstance(Locale.CHINA);
        return instance.compare(left.getPinyin(), right.getPinyin());
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareCities((IndexedContact)object1, (IndexedContact)object2);
    }
}
