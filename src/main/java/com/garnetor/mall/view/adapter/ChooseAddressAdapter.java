/*
 * Lists delivery addresses with a check icon and enforces a single choice. setChecked marks
 * exactly the given instance and clears all others. getChooseAddress returns the first checked
 * item. Taps on the check icon are registered as child clicks for the caller to handle.
 */
package com.garnetor.mall.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.AddressBean;

import java.util.ArrayList;

/**
 * 单选收货地址列表，点勾选框选中一条。
 */
public class ChooseAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public ChooseAddressAdapter() {
        super(R.layout.item_choose_address, new ArrayList<>());
    }

    public void setChecked(AddressBean addressBean) {
        for (AddressBean bean : getData()) {
            // This is an identity comparison, so only an instance taken from getData() gets
            // checked. Passing null, or a copy, clears every item.
            bean.setCheck(bean == addressBean);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中的地址，未选时为null
     */
    public AddressBean getChooseAddress() {
        for (AddressBean bean : getData()) {
            if (bean.isCheck()) {
                return bean;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // Only registers the icon as a child-click target. Selecting an address happens when the
        // caller calls setChecked.
        helper.addOnClickListener(R.id.img_checked);
        ImageView imgChecked = helper.getView(R.id.img_checked);
        imgChecked.setImageResource(item.isCheck() ? R.mipmap.ic_checked : R.mipmap.ic_unchecked);
        helper.setText(R.id.tv_receive_name, item.getReceiveName() + "  " + item.getReceivePhone());
        // Province, city, area, and street are joined with no separator.
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
    }
}
