package com.jg.views.indicator;

/**
 * Pager adapter extension that supplies an icon resource id for each page.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    int getRealCount();

    boolean canCarousel();
}
