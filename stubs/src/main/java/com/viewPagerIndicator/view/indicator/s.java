// Stand-in for ViewPagerIndicator's OnIndicatorPageChangeListener (obfuscated as indicator.s), because
// no registry serves that library.
package com.viewPagerIndicator.view.indicator;

public interface s {

    void a(int preItem, int currentItem);
}
