package com.garnetor.mall.event;

/**
 * 订单列表按日期筛选
 */
public class OrderFilterEvent {
}
