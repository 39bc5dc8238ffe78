/*
 * Plain mutable holder for an order id plus the new recipient name, phone, province, city, area
 * and house number, with a getter and setter for each field.
 */
package com.garnetor.mall.old.bean;

/**
 * 修改订单收货地址
 */
public class PatchOrderBean {

    /**
     * orderId selects the order whose delivery address changes; the other six fields make up the
     * new address.
     */
    private String orderId;
    /**
     * These are receiverName/receiverPhone, unlike receiveName/receivePhone in PutAddressBean, so
     * copying between the two needs an explicit mapping.
     */
    private String receiverName;
    private String receiverPhone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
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
