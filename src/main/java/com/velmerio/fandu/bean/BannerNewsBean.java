package com.velmerio.fandu.bean;

import java.util.List;

/**
 * Home page banners and the news titles of the marquee (BannersAndNews).
 */
public class BannerNewsBean {
    public List<BannerBean> BannerList;
    public List<NewsBean> NewsList;
}
