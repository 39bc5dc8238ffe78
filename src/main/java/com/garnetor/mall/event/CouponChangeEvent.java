package com.garnetor.mall.event;

/**
 * 优惠券有变动
 */
public class CouponChangeEvent {
}
