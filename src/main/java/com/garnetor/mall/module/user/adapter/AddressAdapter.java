/*
 * Shows shipping addresses, with an optional checkbox per row for management mode. Checkbox state
 * is stored in each AddressBean's check flag rather than in the views, so it survives row
 * recycling and can be read straight from getData(). Edit, set-default and copy are registered as
 * child clicks for the adapter's child-click listener.
 */
package com.garnetor.mall.module.user.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.AddressBean;

import java.util.ArrayList;

/**
 * 收货地址列表；管理模式下每行显示勾选框，删除读取各行的勾选状态
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    /**
     * Applies to every row at its next bind; false by default.
     */
    private boolean showCheckBox = false;

    public AddressAdapter() {
        super(R.layout.item_address, new ArrayList<>());
    }

    public void showItemCheckBox(boolean show) {
        showCheckBox = show;
        // A full rebind is needed because visibility is applied only inside convert.
        notifyDataSetChanged();
    }

    public void checkedAll(boolean checked) {
        for (AddressBean addressBean : getData()) {
            // Only the model is changed; the rebind that follows makes the checkboxes show it.
            addressBean.setCheck(checked);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_setting_default);
        helper.addOnClickListener(R.id.ll_copy);
        helper.setText(R.id.tv_receive_name, item.getReceiveName());
        helper.setText(R.id.tv_receive_phone, item.getReceivePhone());
        // Parts are joined with no separator and null parts become empty, e.g. province A, city
        // null, address B gives AB.
        helper.setText(R.id.tv_address, (item.getProvince() == null ? "" : item.getProvince())
                + (item.getCity() == null ? "" : item.getCity())
                + (item.getArea() == null ? "" : item.getArea())
                + (item.getStreet() == null ? "" : item.getStreet())
                + (item.getAddress() == null ? "" : item.getAddress()));
        helper.setText(R.id.tv_default, item.getDef() ? "默认地址" : "设为默认");
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        // The listener is cleared before setChecked so a recycled row does not write into the
        // item it showed before.
        cbCheck.setOnCheckedChangeListener(null);
        cbCheck.setChecked(item.isCheck());
        cbCheck.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes to the item captured by this bind, which the next convert replaces by
                // clearing and resetting the listener.
                item.setCheck(isChecked);
            }
        });
    }
}
