/*
 * One node of the province, city and district tree. fullname is the displayed name, and nextList
 * holds the level below, as a province holds its cities.
 */
package com.garnetor.mall.view.popupwindow.picker.bean;

import java.util.ArrayList;

/**
 * 省/市/区，nextList 为下一级
 */
public class AddressBean {
    private String fullname;
    private ArrayList<AddressBean> nextList;

    public String getFullname() {
        return fullname;
    }

    public ArrayList<AddressBean> getNextList() {
        return nextList;
    }
}
