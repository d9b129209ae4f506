package com.velmerio.fandu.utils;

import com.velmerio.fandu.banner.BaseBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * Fills a banner with pictures.
 */
public class BannerUtil {

    /**
     * Shows the images (uploaded keys or URLs) in the banner, with dots for the pages.
     */
    public static void initImg(Banner banner, List<String> urls) {
        banner.setAdapter(new BaseBannerAdapter(urls, banner.getContext()))
                .setIndicator(new CircleIndicator(banner.getContext()));
    }
}
