/*
 * Shows the user's saved addresses in a pull-to-refresh list that loads more pages on scroll, and
 * lets the user search, edit, copy, set a default, batch-delete or pick an address. List data goes
 * from presenter.getAddressList into bindAddressListDataTOUI, where the page field decides whether
 * rows replace or extend the adapter. loadPageOneData is the shared reset path for search, refresh
 * and default-address changes. Picking a row hands the address back in a way chosen by the
 * "typego" extra: an activity result, a Flutter event plus bus posts, or bus posts under different
 * tags. The instance registers with the simple EventBus in onCreate and unregisters in onDestroy,
 * so addressChanged can reload the list.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.AddressChangedEvent;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.order.activity.OrderListActivity;
import com.garnetor.mall.module.order.entity.OrderAddressBean;
import com.garnetor.mall.module.user.adapter.AddressAdapter;
import com.garnetor.mall.module.user.contact.AddressManagerView;
import com.garnetor.mall.module.user.entity.AddressBean;
import com.garnetor.mall.module.user.presenter.AddressManagerPresenter;
import com.garnetor.mall.old.MyUtils.PutAddressBean;
import com.garnetor.mall.old.bean.Event_Address;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 地址管理
 */

public class AddressManagerActivity extends KBaseActivity<AddressManagerPresenter> implements AddressManagerView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.ll_order_confirm_notice)
    LinearLayout llOrderConfirmNotice;
    @BindView(R.id.et_address_search)
    EditText etAddressSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_address_search)
    LinearLayout llAddressSearch;
    @BindView(R.id.rcv_address_list)
    RecyclerView rcvAddressList;
    @BindView(R.id.tv_add_new_address)
    TextView tvAddNewAddress;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_address_manager)
    RelativeLayout rlAddressManager;
    @BindView(R.id.srf_address_list)
    SmartRefreshLayout srfAddressList;
    /**
     * Page number, starting at 1, sent with every list request; loads reset it to 1 and
     * onLoadMoreRequested increments it, and bindAddressListDataTOUI reads it to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    /**
     * Only its parity matters: even means normal mode (add button shown, management bar hidden),
     * odd means management mode with item checkboxes; for example one tap gives 1, which is
     * management mode, and a second tap gives 2, which is normal mode.
     */
    private int managerClickCount = 0;

    /**
     * Search term sent with every list request; it is null for the first load from initData and
     * becomes "" once the search field is cleared.
     */
    private String keyword;

    /**
     * Puts only "typego" into the intent, so getOrderId returns null for screens started through
     * this method.
     */
    public static void jumpAddressManagerActivity(Activity activity, String typego) {
        Intent intent = new Intent(activity, AddressManagerActivity.class);
        intent.putExtra("typego", typego);
        activity.startActivity(intent);
    }

    private String getTypeGo() {
        return getIntent().getStringExtra("typego");
    }

    /**
     * Read only by orderModifyAddress, which copies the id into the returned OrderAddressBean.
     */
    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets addressChanged receive AddressChangedEvent; onDestroy removes it
        // again.
        EventBus.getDefault().register(this);
    }

    private AddressAdapter addressAdapter;

    /**
     * Used when typego is "2": on confirm, copies the row into an OrderAddressBean, returns it as
     * the "address" extra with RESULT_OK and closes; on cancel the screen stays open.
     */
    private void orderModifyAddress(AddressBean rowsBean) {
        new BQJDialog(this)
                .setTitle("温馨提示")
                .setMessage("您确定要修改收货地址吗？")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        OrderAddressBean address = new OrderAddressBean();
                        address.setAddress_id(rowsBean.getAddressId());
                        address.setName(rowsBean.getReceiveName());
                        address.setPhone(rowsBean.getReceivePhone());
                        address.setProvince(rowsBean.getProvince());
                        address.setCity(rowsBean.getCity());
                        address.setArea(rowsBean.getArea());
                        // The row's address line is stored as the house number; the street is not
                        // copied into this bean.
                        address.setHouseNumber(rowsBean.getAddress());
                        address.setOrderId(getOrderId());

                        Intent intent = new Intent(AddressManagerActivity.this, OrderListActivity.class);
                        intent.putExtra("address", address);
                        // The result must be set before finish() so that the caller receives the
                        // address.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();
    }

    /**
     * Builds an Event_Address from the row and dispatches on typego: "2" asks for confirmation,
     * "1" sends the address to Flutter and posts under tag "adress", "13" posts under "hh13", and
     * "3" posts under "adress_ord222"; any other value does nothing and the screen stays open.
     */
    private void postEventBus(AddressBean rowsBean) {
        EventBus.getDefault().register(this);
        Event_Address bean = new Event_Address(rowsBean.getAddressId(),
                rowsBean.getReceiveName(),
                rowsBean.getReceivePhone(),
                rowsBean.getProvince(),
                rowsBean.getCity(),
                rowsBean.getArea(),
                rowsBean.getAddress());

        switch (getTypeGo()) {
            case "2":
                orderModifyAddress(rowsBean);
                break;
            case "1":
                HashMap<Object, Object> params = new HashMap<>();
                // The bean is serialized with Gson so that "data" carries a JSON string, and
                // "type" is sent as 2.
                params.put("data",new Gson().toJson(bean));
                params.put("type",2);
                FlutterBoost.instance().sendEventToFlutter("addAddressSuccess",params);

                // 设计模式 观察者模式
                EventBus.getDefault().post(bean, "adress");
                finish();
                break;
            case "13":
                EventBus.getDefault().post(bean, "hh13");
                finish();
                break;
            case "3":
                EventBus.getDefault().post(bean, "adress_ord222");
                finish();


                break;


        }
    }


    @Override
    protected void initView() {
        initToolBar(true, "地址管理");

        // The pull-down gesture is routed to onRefresh.
        srfAddressList.setRefreshHeader(new CustomRefreshHeader(this));
        srfAddressList.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvAddressList.setLayoutManager(layoutManager);

        // The adapter shows this view whenever its data list is empty.
        EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_order).title("哎~ 地址是空的哎~").build();
        addressAdapter = new AddressAdapter();
        addressAdapter.setEmptyView(emptyView);
        rcvAddressList.setAdapter(addressAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while
        // load-more is enabled; bindAddressListDataTOUI turns it on or off from hasNextPage.
        addressAdapter.setOnLoadMoreListener(this, rcvAddressList);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position that has no item, so that postEventBus never receives
                // null.
                AddressBean item = (AddressBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                postEventBus(item);
            }
        });


        // Child views are told apart by id: edit opens the edit screen, set-default toggles the
        // default flag, and copy puts the address on the clipboard.
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean item = (AddressBean) adapter.getItem(position);
                if (item == null) return;

                switch (view.getId()) {
                    case R.id.ll_edit:

                        // Copies the row into a PutAddressBean for the edit screen, including
                        // street and the default flag.
                        PutAddressBean address = new PutAddressBean();
                        address.setReceivePhone(item.getReceivePhone());
                        address.setReceiveName(item.getReceiveName());
                        address.setAddressId(item.getAddressId());
                        address.setProvince(item.getProvince());
                        address.setArea(item.getArea());
                        address.setCity(item.getCity());
                        address.setStreet(item.getStreet());
                        address.setAddress(item.getAddress());
                        address.setDef(item.getDef());

                        AddAddressActivity.jumpAddAddressActivity(AddressManagerActivity.this, address);
                        break;
                    case R.id.ll_setting_default:
                        // Sends the opposite of the row's current default flag; on success
                        // setDefaultAddressSuccess reloads page one.
                        presenter.setDefaultAddress(item.getAddressId(), !item.getDef());
                        break;
                    case R.id.ll_copy:
                        // Builds the name and the phone, each followed by two spaces, then
                        // province, city, area, street and address joined with no separators;
                        // empty or null parts become "". For example, name "N", phone "123",
                        // province "A", city "B" and nothing else gives "N  123  AB".
                        String result = "";
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        StringBuilder sb = new StringBuilder();
                        sb.append((TextUtils.isEmpty(item.getReceiveName()) ? "" : item.getReceiveName()) + "  ");
                        sb.append((TextUtils.isEmpty(item.getReceivePhone()) ? "" : item.getReceivePhone()) + "  ");
                        StringBuilder append = new StringBuilder();
                        String s = TextUtils.isEmpty(item.getProvince()) ? "" : item.getProvince();
                        String s1 = TextUtils.isEmpty(item.getCity()) ? "" : item.getCity();
                        String s2 = TextUtils.isEmpty(item.getArea()) ? "" : item.getArea();
                        String s3 = TextUtils.isEmpty(item.getStreet()) ? "" : item.getStreet();
                        String s4 = TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress();
                        append.append(s + s1 + s2 + s3 + s4);
                        result = !TextUtils.isEmpty(append.toString()) ? append.toString() : result;
                        sb.append(result);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", sb.toString()));
                        ToastUtils.showShortToast(AddressManagerActivity.this, "复制成功");
                        break;
                }
            }
        });

        // Marks or unmarks every item in the adapter; deleteAddress later reads each item's
        // isCheck.
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                addressAdapter.checkedAll(isChecked);
            }
        });

        // The keyboard search action searches with the current text even when it is empty, unlike
        // the search button. Returning true consumes the action.
        etAddressSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = etAddressSearch.getText().toString();
                loadPageOneData();
                return true;
            }
            return false;
        });
        etAddressSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a change that leaves the field empty triggers a request: keyword becomes ""
                // and the unfiltered list reloads. Typing text never triggers a search by itself.
                if (s.length() == 0) {
                    keyword = s.toString();
                    loadPageOneData();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // First request: page 1 with a null keyword.
        presenter.getAddressList(keyword, page);
    }

    /**
     * Besides resetting page, this forces the count to 0, so the screen leaves management mode:
     * the add button is shown, the management bar is hidden and the label is reset.
     */
    private void loadPageOneData() {
        page = 1;
        managerClickCount = 0;
        tvAddNewAddress.setVisibility(managerClickCount % 2 == 0 ? View.VISIBLE : View.GONE);
        rlAddressManager.setVisibility(managerClickCount % 2 == 0 ? View.GONE : View.VISIBLE);
        tvManager.setText(managerClickCount % 2 == 0 ? "管理" : "完成");
        presenter.getAddressList(keyword, page);
    }

    /**
     * Delivered on the main thread. Any non-null event reloads page one with the current keyword;
     * unlike loadPageOneData, this leaves management mode unchanged.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void addressChanged(AddressChangedEvent addressChangedEvent) {
        if (addressChangedEvent != null) {
            page = 1;
            presenter.getAddressList(keyword, page);
        }
    }

    @Override
    public AddressManagerPresenter initPresenter() {
        return new AddressManagerPresenter(this);
    }

    @Override
    public void deleteAddressSuccess(String addressId) {
        // Splits the id string on commas, then removes every adapter row whose id matches one of
        // the parts; for example "a,b" gives the parts "a" and "b".
        String[] deleteAddressId = addressId.split(",");
        for (int i = 0; i < deleteAddressId.length; i++) {
            for (int j = 0; j < addressAdapter.getData().size(); j++) {
                if (deleteAddressId[i].equals(addressAdapter.getData().get(j).getAddressId())) {
                    addressAdapter.getData().remove(j);
                    addressAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void setDefaultAddressSuccess() {
        loadPageOneData();
    }

    @Override
    public void bindAddressListDataTOUI(BQJListResponse<AddressBean> addressList) {
        // Page 1 replaces the data and later pages append to it; in both cases load-more stays
        // enabled only while hasNextPage is true, and loadMoreEnd marks the end of the list.
        if (page == 1) {
            addressAdapter.setNewData(addressList.getRows());
            addressAdapter.setEnableLoadMore(addressList.isHasNextPage());
            if (!addressList.isHasNextPage()) {
                addressAdapter.loadMoreEnd();
            }
            addressAdapter.notifyDataSetChanged();
        } else {
            // Clears the adapter's loading state before the new rows are added.
            addressAdapter.loadMoreComplete();
            addressAdapter.addData(addressList.getRows());
            addressAdapter.setEnableLoadMore(addressList.isHasNextPage());
            if (!addressList.isHasNextPage()) {
                addressAdapter.loadMoreEnd();
            }
            addressAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The binding class wires these four ids to this method through debounced click listeners.
     */
    @OnClick({R.id.tv_manager, R.id.ll_address_search, R.id.tv_add_new_address, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_manager:
                // Each tap flips the parity that selects the mode, and the three lines below apply
                // it to the add button, the management bar and the label.
                managerClickCount++;
                tvAddNewAddress.setVisibility(managerClickCount % 2 == 0 ? View.VISIBLE : View.GONE);
                rlAddressManager.setVisibility(managerClickCount % 2 == 0 ? View.GONE : View.VISIBLE);
                tvManager.setText(managerClickCount % 2 == 0 ? "管理" : "完成");

                if (addressAdapter != null) {
                    // Item checkboxes are shown only in management mode, where the count is odd.
                    addressAdapter.showItemCheckBox(managerClickCount % 2 != 0);
                }
                break;
            case R.id.ll_address_search:
                String keyWord = etAddressSearch.getText().toString();
                // An empty search is rejected with a toast; clearing the field reloads the full
                // list through afterTextChanged instead.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showShortToast(AddressManagerActivity.this, "请输入收件人姓名或手机号");
                    return;
                }
                keyword = keyWord;
                loadPageOneData();
                break;
            case R.id.tv_add_new_address:
                // Passes null instead of a bean, unlike the edit path, which passes the row's
                // data.
                AddAddressActivity.jumpAddAddressActivity(AddressManagerActivity.this, null);
                break;
            case R.id.tv_delete:
                new BQJDialog(this).setTitle("删除地址")
                        .setMessage("您确定要删除收货地址吗？")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                deleteAddress();
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();
                break;
        }
    }

    /**
     * Collects the ids of checked rows, joins them with CommonUtils.listToString and sends them to
     * the presenter. No request is made when the list is empty or nothing is checked.
     */
    private void deleteAddress() {
        List<String> addressIdList = new ArrayList<>();
        if (addressAdapter == null || addressAdapter.getData() == null || addressAdapter.getData().size() <= 0)
            return;
        for (AddressBean addressBean : addressAdapter.getData()) {
            if (addressBean.isCheck()) addressIdList.add(addressBean.getAddressId());
        }
        if (addressIdList.size() > 0) {
            String addressIds = CommonUtils.listToString(addressIdList);
            presenter.deleteAddress(addressIds);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPageOneData();
        // The header closes after a fixed 2000 ms delay, whether or not the reload has finished.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, so bindAddressListDataTOUI sees a value
        // above 1 and appends the rows.
        page++;
        presenter.getAddressList(keyword, page);
    }

}
