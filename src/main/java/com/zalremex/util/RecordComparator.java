/*
 * Orders CityEntry objects by pinyin with a Chinese-locale Collator. compare casts both arguments,
 * so objects of any other type throw ClassCastException.
 */
package com.zalremex.util;

import com.zalremex.model.CityEntry;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 排序
 */
public class RecordComparator implements Comparator {

	public int compareRecords(CityEntry record1, CityEntry record2)
	{
		// A Collator instance is fetched for every comparison.
		return Collator.getInstance(Locale.CHINA).compare(record1.getPinyin(), record2.getPinyin());}

	@Override
	public int compare(Object o1, Object o2) {
		CityEntry record1 = (CityEntry) o1;
		CityEntry record2 = (CityEntry) o2;
		return compareRecords(record1, record2);
	}
}
