/*
 * Rebuilds the city list each time the search text changes. It clears the activity's list and
 * letter map, then walks the shared cache list in order. A blank search copies every city;
 * otherwise only cities whose name or pinyin contains the text are copied. A header row is added
 * whenever the map has no key for a city's letter, and the adapter then redraws.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalremex.TApplication;
import com.zalremex.model.CityEntry;
import com.zalremex.util.StringUtils;

class CityFilterTextWatcher implements TextWatcher {

    final SelectCityActivity activity;

    CityFilterTextWatcher(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.cityList.clear();
        activity.cityIndexMap.clear();
        CityEntry entry = null;
        String temp = s.toString();
        // The text is upper-cased and trimmed before matching, so " ab " searches for "AB", and
        // text made only of spaces counts as blank.
        temp = temp.toUpperCase();
        temp = temp.trim();
        if (StringUtils.isEmptyOrNull(temp)) {
            for (int i = 0; i < TApplication.cacheList.size(); i++) {
                entry = TApplication.cacheList.get(i);
                if (!activity.cityIndexMap.containsKey(entry.getLetter())) {
                    CityEntry header = new CityEntry();
                    header.setName(entry.getName());
                    header.setCount(1);
                    activity.cityList.add(header);
                    // The map stores the header's index in cityList. In an empty list the first
                    // header gets 0, and its city follows at 1.
                    activity.cityIndexMap.put(header.getLetter(), activity.cityList.size() - 1);
                }
                // Count 0 marks a selectable city row, while headers carry 1. The shared cache
                // entry itself is changed and added, not a copy.
                entry.setCount(0);
                activity.cityList.add(entry);
            }
        } else {
            for (int i = 0; i < TApplication.cacheList.size(); i++) {
                entry = TApplication.cacheList.get(i);
                // indexOf matches the text anywhere inside either the name or the pinyin.
                if (entry.getName().indexOf(temp) != -1 || entry.getPinyin().indexOf(temp) != -1) {
                    if (!activity.cityIndexMap.containsKey(entry.getLetter())) {
                        CityEntry header = new CityEntry();
                        header.setName(entry.getName());
                        header.setCount(1);
                        activity.cityList.add(header);
                        activity.cityIndexMap.put(header.getLetter(), activity.cityList.size() - 1);
                    }
                    entry.setCount(0);
                    activity.cityList.add(entry);
                }
            }
        }
        // This must follow the rebuild so the list redraws from the new contents.
        activity.cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
