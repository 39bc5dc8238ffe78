/*
 * Read-only row of a successful bargain or zero-buy record, as bound by
 * BargainSuccessListActivity; status, payment time and cut price are kept as unparsed strings.
 */
package com.garnetor.mall.module.activitys.entity;

import java.io.Serializable;

/**
 * 砍价/0元购成功记录
 */
public class BargainRecordBean implements Serializable {
    private String status;
    private String pic;
    private String goodsName;
    private String specTitle;
    private String payedTime;
    private String cutPrice;

    public String getStatus() {
        return status;
    }

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecTitle() {
        return specTitle;
    }

    public String getPayedTime() {
        return payedTime;
    }

    public String getCutPrice() {
        return cutPrice;
    }
}
