/*
 * Sorts CarEntry objects by their sort keys under a Chinese-locale Collator.
 */
package com.zalremex.ui.activity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import com.zalremex.model.CarEntry;

public class CarSeriesComparator implements Comparator {

    final SelectCarBrandActivity2 activity;

    public CarSeriesComparator(SelectCarBrandActivity2 activity) {
        this.activity = activity;
    }

    public int compareSeriesNames(CarEntry contact1, CarEntry contact2) {
        // A fresh Collator is obtained on each call, and the locale decides the order.
        Collator com = Collator.getInstance(Locale.CHINA);
        return com.compare(contact1.getSortKey(), contact2.getSortKey());
    }

    @Override
    public int compare(Object object1, Object object2) {
        // Both arguments are cast to CarEntry, so other element types throw ClassCastException.
        return compareSeriesNames((CarEntry) object1, (CarEntry) object2);
    }
}
