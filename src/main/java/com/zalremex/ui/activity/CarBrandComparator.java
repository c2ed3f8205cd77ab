/*
 * Orders CityIndexItem rows by their pinyin strings under a Chinese-locale Collator, for use where
 * a raw Comparator is expected.
 */
package com.zalremex.ui.activity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import com.zalremex.model.CityIndexItem;

public class CarBrandComparator implements Comparator {

    final SelectCarBrandActivity activity;

    public CarBrandComparator(SelectCarBrandActivity activity) {
        this.activity = activity;
    }

    public int compareBrandNames(CityIndexItem contact1, CityIndexItem contact2) {
        // A new Collator is fetched on every comparison, and its locale fixes the collation order.
        Collator com = Collator.getInstance(Locale.CHINA);
        return com.compare(contact1.getPinyin(), contact2.getPinyin());
    }

    @Override
    public int compare(Object object1, Object object2) {
        // Both arguments are cast, so sorting any other element type throws ClassCastException.
        return compareBrandNames((CityIndexItem) object1, (CityIndexItem) object2);
    }
}
