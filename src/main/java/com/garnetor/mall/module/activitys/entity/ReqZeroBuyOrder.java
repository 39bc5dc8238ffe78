/*
 * Request for placing a zero-price order: member, goods and activity ids plus a nested delivery
 * address. Both this class and its address class expose setters only, so callers fill them and
 * nothing here reads the values back. Any field a caller leaves unset stays null.
 */
package com.garnetor.mall.module.activitys.entity;

import java.io.Serializable;

/**
 * 0元购下单请求
 */
public class ReqZeroBuyOrder implements Serializable {
    private String memberId;
    private String goodsId;
    private String freeBuyActId;
    /**
     * The address is held as a separate nested object, not as flat fields on the request.
     */
    private AddressBean freeBuyAddress;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setFreeBuyActId(String freeBuyActId) {
        this.freeBuyActId = freeBuyActId;
    }

    public void setFreeBuyAddress(AddressBean freeBuyAddress) {
        this.freeBuyAddress = freeBuyAddress;
    }

    /**
     * Delivery address with the receiver's name and phone, so each order carries its own
     * recipient; every part is a free-form string with no checks here.
     */
    public static class AddressBean implements Serializable {
        private String province;
        private String city;
        private String area;
        private String street;
        private String houseNumber;
        private String receiverName;
        private String receiverPhone;

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }
    }
}
