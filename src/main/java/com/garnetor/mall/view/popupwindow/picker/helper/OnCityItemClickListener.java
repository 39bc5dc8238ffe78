/*
 * Callback for the completed region pick, receiving the chosen province, city and district.
 */
package com.garnetor.mall.view.popupwindow.picker.helper;

import com.garnetor.mall.view.popupwindow.picker.bean.AddressBean;

/**
 * 省市区选择结果
 */
public interface OnCityItemClickListener {
    void onSelected(AddressBean province, AddressBean city, AddressBean district);
}
