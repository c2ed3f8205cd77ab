/*
 * Moves the banner pager forward one page, wrapping to the first page, then reposts itself on the
 * fragment's handler every 5000 ms, so it loops until it is removed.
 */
package com.zalremex.ui.fragment;

final class BannerAutoScrollTask implements Runnable {
    final CarLifeFragment fragment;

    BannerAutoScrollTask(CarLifeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 自动切换到下一页
        if (fragment.pagerAdapter.getCount() > 0) {
            // The modulo wraps the index back to 0; with 3 pages, index 2 becomes 0.
            fragment.pageIndex = (fragment.pageIndex + 1) % fragment.pagerAdapter.getCount();

            fragment.viewPager.setCurrentItem(fragment.pageIndex);
        }

        // The repost also happens when there are no pages.
        fragment.handler.postDelayed(fragment.autoScrollTask, 5000);
    }
}
