package com.gx.tjsq.view;

// Moves the banner one page forward, wrapping around, and schedules the next move.
class BannerAutoScroll implements Runnable {

    final BGABanner banner;

    BannerAutoScroll(BGABanner banner) {
        this.banner = banner;
    }

    public void run() {
        // views must not be empty, or the modulo divides by zero. The modulo wraps, so item 2 of 3
        // goes to 0. A null views stops the cycle, because nothing is reposted.
        if (banner.views != null) {
            banner.viewPager.setCurrentItem((banner.viewPager.getCurrentItem() + 1) % banner.views.size());
            banner.handler.postDelayed(banner.autoPlayTask, banner.autoPlayInterval);
        }
    }
}
