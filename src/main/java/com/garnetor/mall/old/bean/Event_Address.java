/*
 * Snapshot of a chosen delivery address, filled only through its constructor; it has no getters or
 * setters, so the values are reachable only through reflection, as JSON serializers do.
 */
package com.garnetor.mall.old.bean;

/**
 * 选中的收货地址（EventBus事件，也序列化为JSON发给Flutter）
 */
public class Event_Address {

    private String addressId;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String address;

    public Event_Address(String addressId, String receiveName, String receivePhone, String province, String city, String area, String address) {
        this.addressId = addressId;
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
    }
}
