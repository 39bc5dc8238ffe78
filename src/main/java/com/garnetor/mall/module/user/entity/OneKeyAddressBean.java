/*
 * Result of parsing a pasted address into name, phone, province, city, area and remaining detail.
 * It has no street field, unlike AddressBean.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 地址一键解析结果
 */
public class OneKeyAddressBean implements Serializable {
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
