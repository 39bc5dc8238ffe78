package com.garnetor.mall.event;

/**
 * 收货地址有变动，地址列表需刷新
 */
public class AddressChangedEvent {
}
