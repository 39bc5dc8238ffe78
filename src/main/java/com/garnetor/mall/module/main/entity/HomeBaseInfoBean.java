/*
 * Top home-page data in three lists: banners with only a URL, brands with a URL and a name, and
 * activity banners that reuse ActBannerBean.
 */
package com.garnetor.mall.module.main.entity;

import java.util.List;

/**
 * 首页基础信息：顶部banner、品牌、活动banner
 */
public class HomeBaseInfoBean {
    private List<TopBannerBean> bannerList;
    private List<BrandListBean> goodsBrandList;
    private List<ActBannerBean> actBannerList;

    public List<TopBannerBean> getBannerList() {
        return bannerList;
    }

    public List<BrandListBean> getGoodsBrandList() {
        return goodsBrandList;
    }

    public List<ActBannerBean> getActBannerList() {
        return actBannerList;
    }

    public static class TopBannerBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * One brand tile on the home page.
     */
    public static class BrandListBean {
        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
