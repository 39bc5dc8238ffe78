/*
 * Shipping address as parsed from the server, with read-only fields except check. check is local
 * selection state that AddressAdapter writes and reads.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {
    private String addressId;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;//详细地址
    private boolean def;//是否默认
    private boolean check;//本地勾选状态

    public String getAddressId() {
        return addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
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

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public boolean getDef() {
        return def;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Called by AddressAdapter's checkbox listener and by its checkedAll.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
