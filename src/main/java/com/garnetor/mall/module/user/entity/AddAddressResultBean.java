/*
 * Holds the address id returned after an address is added or changed.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 新增/修改地址结果
 */
public class AddAddressResultBean implements Serializable {
    private String addressId;

    public String getAddressId() {
        return addressId;
    }
}
