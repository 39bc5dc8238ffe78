/*
 * Mutable address record used both as the update request body and as the data handed to the edit
 * screen; Serializable lets the whole object be put into an Intent or Bundle.
 */
package com.garnetor.mall.old.MyUtils;

import java.io.Serializable;

/**
 * 修改收货地址的请求体，也作为编辑页的入参
 */
public class PutAddressBean implements Serializable {

    /**
     * addressId picks which saved address an update applies to, while the other fields carry the
     * recipient and location.
     */
    private String addressId;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String street;
    /**
     * address holds the free-text line, separate from province, city, area and street.
     */
    private String address;
    /**
     * def is a primitive, so an object built without setDef reads as false.
     */
    private boolean def;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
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

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }
}
