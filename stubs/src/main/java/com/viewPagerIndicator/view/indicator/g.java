// Stand-in for ViewPagerIndicator's Indicator (obfuscated as indicator.g), because no registry serves
// that library: a tab strip that shows one tab view per page and reports tab clicks.
package com.viewPagerIndicator.view.indicator;

public interface g {

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /** Builds one tab view per page with the adapter's a(int, View, ViewGroup); tab 0 is selected. */
    void setAdapter(o adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setCurrentItem(int position);

    int getCurrentItem();
}
