/*
 * An immutable detail row: the constructor sets the title, the text and the parse flag once, and
 * the getters only read them. isParse tells the caller how to render desc.
 */
package com.garnetor.mall.module.order.entity;

/**
 * 订单详情信息行：标题、内容、内容是否按html解析
 */
public class OrderInfoBean {
    private String title;
    private String desc;
    private boolean parse;

    public OrderInfoBean(String title, String desc, boolean parse) {
        this.title = title;
        this.desc = desc;
        this.parse = parse;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isParse() {
        return parse;
    }
}
