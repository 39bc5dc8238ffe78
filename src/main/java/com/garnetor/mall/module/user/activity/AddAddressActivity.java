/*
 * Form screen that creates a new shipping address or edits one passed in the launching intent,
 * choosing the mode by whether that extra is present. The area label comes from three fields held
 * in the activity. The city picker, a pasted-address parse result and the edited address all fill
 * those fields through setArea. Save reads the text boxes plus those fields and calls the
 * presenter's add or modify method. The presenter reports back through addOrModifySuccess or
 * bindAddressParseAddressResult.
 */
package com.garnetor.mall.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.AddressChangedEvent;
import com.garnetor.mall.module.user.contact.AddAddressView;
import com.garnetor.mall.module.user.entity.OneKeyAddressBean;
import com.garnetor.mall.module.user.presenter.AddAddressPresenter;
import com.garnetor.mall.old.MyUtils.PutAddressBean;
import com.garnetor.mall.view.popupwindow.picker.CityPickerPopupWindow;
import com.garnetor.mall.view.popupwindow.picker.bean.AddressBean;
import com.garnetor.mall.view.popupwindow.picker.helper.OnCityItemClickListener;

import org.simple.eventbus.EventBus;

/**
 * 新增 / 编辑收货地址 (支持粘贴地址一键解析)
 */
public class AddAddressActivity extends KBaseActivity<AddAddressPresenter> implements AddAddressView {
    @BindView(R.id.et_address_paste)
    EditText etAddressPaste;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * These start as empty strings, so saving without picking an area sends empty values, never
     * null; setArea keeps that rule for every later update.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    /**
     * A null address opens an empty form for a new address; otherwise the given one is edited.
     */
    public static void jumpAddAddressActivity(Context context, PutAddressBean address) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    /**
     * The address is read from the intent on each call rather than cached; null means the screen
     * is in create mode.
     */
    private PutAddressBean getAddress() {
        return (PutAddressBean) getIntent().getSerializableExtra("address");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        PutAddressBean address = getAddress();
        // Create or edit mode is decided here and decided again on save, both times from the same
        // intent extra.
        initToolBar(true, address == null ? "新增收货地址" : "编辑收货地址");
        if (address != null) {
            etName.setText(address.getReceiveName());
            etPhone.setText(address.getReceivePhone());
            setArea(address.getProvince(), address.getCity(), address.getArea());
            etAddress.setText(address.getAddress());
            cbDefault.setChecked(address.isDef());
        }
    }

    /**
     * Null parts become empty strings before they are stored and shown. The label is a plain join
     * with no separator, so province A, city B and a null district show as AB.
     */
    private void setArea(String province, String city, String area) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.area = area == null ? "" : area;
        tvArea.setText(this.province + this.city + this.area);
    }

    @Override
    protected void initData() {

    }

    @Override
    public AddAddressPresenter initPresenter() {
        return new AddAddressPresenter(this);
    }

    @OnClick({R.id.tv_parse, R.id.tv_area, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_parse:
                // Sends the raw pasted text, empty or not; the parsed fields arrive later in
                // bindAddressParseAddressResult.
                presenter.oneKeyAddressParse(etAddressPaste.getText().toString());
                break;
            case R.id.tv_area:
                new XPopup.Builder(this).asCustom(new CityPickerPopupWindow(this, new OnCityItemClickListener() {
                    @Override
                    public void onSelected(AddressBean province, AddressBean city, AddressBean district) {
                        // Any level the picker leaves null is stored as an empty string, so a
                        // partial pick still updates the other levels.
                        setArea(province == null ? "" : province.getFullname(),
                                city == null ? "" : city.getFullname(),
                                district == null ? "" : district.getFullname());
                    }
                })).show();
                break;
            case R.id.tv_save:
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String address = etAddress.getText().toString();
                // No address extra means create; otherwise the existing address id is sent to
                // modify along with the same fields.
                if (getAddress() == null) {
                    presenter.addNewAddress(name, phone, province, city, area, address, cbDefault.isChecked());
                } else {
                    presenter.modifyAddress(name, getAddress().getAddressId(), phone, province, city, area, address, cbDefault.isChecked());
                }
                break;
        }
    }

    /**
     * Lists showing addresses reload through the event.
     */
    @Override
    public void addOrModifySuccess() {
        EventBus.getDefault().post(new AddressChangedEvent());
        finish();
    }

    /**
     * A null result leaves the form unchanged. Otherwise name, phone, area and street are
     * overwritten, while the default checkbox keeps its current state.
     */
    @Override
    public void bindAddressParseAddressResult(OneKeyAddressBean oneKeyAddressBean) {
        if (oneKeyAddressBean == null) {
            return;
        }
        etName.setText(oneKeyAddressBean.getName());
        etPhone.setText(oneKeyAddressBean.getPhone());
        setArea(oneKeyAddressBean.getProvince(), oneKeyAddressBean.getCity(), oneKeyAddressBean.getArea());
        etAddress.setText(oneKeyAddressBean.getAddress());
    }
}
