/*
 * Maps each activity type to the lowercase string carried in data, which is read back through
 * getType.
 */
package com.garnetor.mall.emun;

/**
 * 订单/商品的活动类型
 */
public enum ActivityTypeEnum {

    GROUP_BUY_PLUS("group_buy_plus"),//拼团+

    FREE_BUY("free_buy"),//0元购

    BLIND_BOX("blind_box");//盲盒

    private final String type;

    ActivityTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
