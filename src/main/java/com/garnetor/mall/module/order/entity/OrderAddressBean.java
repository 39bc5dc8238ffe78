/*
 * Carries a new delivery address for an order: the order id, a chosen address id, and the
 * receiver's name, phone, region and house number. It implements Serializable, so it can be put
 * into an Intent or a Bundle.
 */
package com.garnetor.mall.module.order.entity;

import java.io.Serializable;

/**
 * 订单修改收货地址
 */
public class OrderAddressBean implements Serializable {
    private String orderId;
    /**
     * address_id has a setter but no getter, so it can be written but not read back through this
     * class.
     */
    private String address_id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    /**
     * Detailed address line, kept separate from the province, city and area fields.
     */
    private String houseNumber;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }
}
