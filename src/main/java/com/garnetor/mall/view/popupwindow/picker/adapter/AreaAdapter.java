/*
 * Adds nothing to ProvinceAdapter; it gives the district list its own type, while rows and
 * highlighting work the same way.
 */
package com.garnetor.mall.view.popupwindow.picker.adapter;

import android.content.Context;

import com.garnetor.mall.view.popupwindow.picker.bean.AddressBean;

import java.util.List;

/**
 * 区列表
 */
public class AreaAdapter extends ProvinceAdapter {

    public AreaAdapter(Context context, List<AddressBean> list) {
        super(context, list);
    }
}
