/*
 * Home feed data in two sections, today's new arrivals and new product launches. Each section has
 * a header picture and two product lists, named flat and party, all built from BaseGoodsInfoBean.
 * futureFlag and newToday are extra values of the today section, and hasNextPage reports whether
 * more data can be requested.
 */
package com.garnetor.mall.module.main.entity;

import java.util.List;

/**
 * 首页今日上新与新品发布数据
 */
public class HomeDataBean {
    private String todayPic;
    /**
     * Today's products; the launch section below uses the same two-list layout.
     */
    private List<BaseGoodsInfoBean> todayFlatList;
    private List<BaseGoodsInfoBean> todayPartyList;
    private boolean futureFlag;
    private long newToday;
    private String productLaunchPic;
    private List<BaseGoodsInfoBean> productLaunchFlatList;
    private List<BaseGoodsInfoBean> productLaunchPartyList;
    /**
     * Tells whether another page follows this one.
     */
    private boolean hasNextPage;

    public String getTodayPic() {
        return todayPic;
    }

    public List<BaseGoodsInfoBean> getTodayFlatList() {
        return todayFlatList;
    }

    public List<BaseGoodsInfoBean> getTodayPartyList() {
        return todayPartyList;
    }

    public boolean isFutureFlag() {
        return futureFlag;
    }

    public long getNewToday() {
        return newToday;
    }

    public String getProductLaunchPic() {
        return productLaunchPic;
    }

    public List<BaseGoodsInfoBean> getProductLaunchFlatList() {
        return productLaunchFlatList;
    }

    public List<BaseGoodsInfoBean> getProductLaunchPartyList() {
        return productLaunchPartyList;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
