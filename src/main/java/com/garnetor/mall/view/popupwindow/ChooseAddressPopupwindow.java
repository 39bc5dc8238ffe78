/*
 * A bottom popup for a zero-buy order that lets the user pick one delivery address, writes it into
 * the order bean and opens the details screen. On creation it registers with EventBus, binds the
 * views, fills the goods header from the bean and loads page 1 of the member's addresses. The
 * fields page and keyword are shared by search, load-more and address-changed refreshes. Each of
 * those paths sets page before calling getAddressList, and bindAddressListDataTOUI reads page to
 * decide whether to replace or append. The EventBus registration made in onCreate is undone in
 * onDetachedFromWindow.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.event.AddressChangedEvent;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.activity.ZeroBuyDetailsActivity;
import com.garnetor.mall.module.activitys.entity.ReqZeroBuyOrder;
import com.garnetor.mall.module.activitys.entity.ZeroBuyInfoBean;
import com.garnetor.mall.module.user.activity.AddAddressActivity;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.entity.AddressBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.adapter.ChooseAddressAdapter;
import com.garnetor.mall.view.decoration.DividerItemDecoration;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 单选地址
 */
public class ChooseAddressPopupwindow extends BottomPopupView implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_address_list)
    RecyclerView rcvAddressList;
    /**
     * Assigned only in initView, so it is null until onCreate has run; it also holds the current
     * selection that the next-step button reads.
     */
    ChooseAddressAdapter chooseAddressAdapter;
    @BindView(R.id.img_goods_pic)
    YLCircleImageView imgGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_specs)
    TextView tvGoodsSpecs;
    @BindView(R.id.et_address_search)
    EditText etAddressSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_add_new_address)
    LinearLayout llAddNewAddress;
    @BindView(R.id.tv_next_step_zero_buy)
    TextView tvNextStepZeroBuy;
    /**
     * Page 1 makes bindAddressListDataTOUI replace the list, and any higher page makes it append.
     */
    private int page = 1;
    /**
     * The last submitted search text, reused by load-more and event refreshes so later pages match
     * the current search.
     */
    private String keyword = "";
    /**
     * Supplies the goods header in initView and receives the chosen address on next step, so it
     * must not be null.
     */
    ZeroBuyInfoBean reqZeroBuyOrder;

    public ChooseAddressPopupwindow(Context context, ZeroBuyInfoBean reqZeroBuyOrder) {
        super(context);
        this.reqZeroBuyOrder = reqZeroBuyOrder;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Needed for addressChanged to receive events.
        EventBus.getDefault().register(this);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        getAddressList(keyword, page);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_address;
    }

    /**
     * Results reach the UI only when the code is 0; other codes leave the list unchanged. The
     * parameter only goes into the request, while bindAddressListDataTOUI reads the field page, so
     * callers set the field first.
     */
    public void getAddressList(String keyWord, int page) {
        ModuleUserApi.getAddressList(MarcoSPUtils.getMemberId(getContext()), keyWord, page, new JsonCallback<BQJResponse<BQJListResponse<AddressBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<AddressBean>>> response) {
                if (response.body().getCode() == 0) {
                    bindAddressListDataTOUI(response.body().getData());
                }
            }
        });
    }

    /**
     * Runs on the main thread for each posted AddressChangedEvent and reloads from page 1 with the
     * current keyword, replacing the whole list.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void addressChanged(AddressChangedEvent addressChangedEvent) {
        if (addressChangedEvent != null) {
            page = 1;
            getAddressList(keyword, page);
        }
    }

    /**
     * Both branches enable load-more only while hasNextPage is true and call loadMoreEnd
     * otherwise. For example, if page 2 returns with hasNextPage false, its rows are appended
     * after the spinner is stopped, and no further requests follow.
     */
    private void bindAddressListDataTOUI(BQJListResponse<AddressBean> addressList) {
        if (page == 1) {
            chooseAddressAdapter.setNewData(addressList.getRows());
            chooseAddressAdapter.setEnableLoadMore(addressList.isHasNextPage());
            if (!addressList.isHasNextPage()) {
                chooseAddressAdapter.loadMoreEnd();
            }
            chooseAddressAdapter.notifyDataSetChanged();
        } else {
            chooseAddressAdapter.loadMoreComplete();
            chooseAddressAdapter.addData(addressList.getRows());
            chooseAddressAdapter.setEnableLoadMore(addressList.isHasNextPage());
            if (!addressList.isHasNextPage()) {
                chooseAddressAdapter.loadMoreEnd();
            }
            chooseAddressAdapter.notifyDataSetChanged();
        }
    }


    private void initView() {
        Glide.with(getContext()).load(reqZeroBuyOrder.getGoodsImg()).into(imgGoodsPic);
        tvGoodsName.setText(reqZeroBuyOrder.getGoodsName());
        if (!EmptyUtils.isEmpty(reqZeroBuyOrder.getSpecsTitle())) {
            // Full-width spaces in the spec title become " , ". An empty title leaves the text
            // view as it is in the layout.
            tvGoodsSpecs.setText("已选:" + reqZeroBuyOrder.getSpecsTitle().replace("　", " , "));
        }
        // Inflated without a parent and handed to the adapter, which shows it when the list has no
        // rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_choose_address_empty, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvAddressList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, getContext().getResources().getColor(R.color.colorbc), 1));
        rcvAddressList.setLayoutManager(manager);
        chooseAddressAdapter = new ChooseAddressAdapter();
        chooseAddressAdapter.setEmptyView(view);
        rcvAddressList.setAdapter(chooseAddressAdapter);
        // Scrolling to the end of rcvAddressList calls onLoadMoreRequested.
        chooseAddressAdapter.setOnLoadMoreListener(this, rcvAddressList);
        llAddNewAddress.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reload happens here; the list refreshes only through addressChanged or a new
                // search.
                AddAddressActivity.jumpAddAddressActivity(getContext(), null);
            }
        });
        chooseAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean addressBean = (AddressBean) adapter.getItem(position);
                if (addressBean == null) {
                    return;
                }
                // Only taps on the check icon change the selection. Tapping the address that is
                // already checked does nothing, so a tap never clears the selection.
                if (view.getId() == R.id.img_checked) {
                    if (!addressBean.isCheck()) {
                        chooseAddressAdapter.setChecked(addressBean);
                    }
                }
            }
        });
    }

    @Override
    public int getMinimumHeight() {
        // 70% of the screen height, for example 1400 px on a 2000 px screen; getMaxHeight returns
        // the same value.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7);
    }

    @OnClick({R.id.tv_search, R.id.img_close, R.id.tv_next_step_zero_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_search:
                // The keyword is saved before the reset to page 1 so that later load-more pages
                // use the same search.
                keyword = etAddressSearch.getText().toString();
                page = 1;
                getAddressList(keyword, page);
                break;
            case R.id.tv_next_step_zero_buy:
                if (chooseAddressAdapter.getChooseAddress() == null) {
                    ToastUtils.showShortToast(getContext(), "请先选择地址");
                    return;
                }
                // Copies the selected address into the order's own address type. Its address field
                // maps to houseNumber, and receiveName maps to receiverName.
                ReqZeroBuyOrder.AddressBean addressBean = new ReqZeroBuyOrder.AddressBean();
                addressBean.setArea(chooseAddressAdapter.getChooseAddress().getArea());
                addressBean.setCity(chooseAddressAdapter.getChooseAddress().getCity());
                addressBean.setProvince(chooseAddressAdapter.getChooseAddress().getProvince());
                addressBean.setStreet(chooseAddressAdapter.getChooseAddress().getStreet());
                addressBean.setHouseNumber(chooseAddressAdapter.getChooseAddress().getAddress());
                addressBean.setReceiverName(chooseAddressAdapter.getChooseAddress().getReceiveName());
                addressBean.setReceiverPhone(chooseAddressAdapter.getChooseAddress().getReceivePhone());
                reqZeroBuyOrder.setFreeBuyAddress(addressBean);
                // The popup is dismissed before the details screen is opened with the updated
                // bean.
                dismiss();
                ZeroBuyDetailsActivity.jumpZeroBuyDetailsActivity(getContext(), "", reqZeroBuyOrder);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7);
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request so that the response takes the append branch.
        page = page + 1;
        getAddressList(keyword, page);
    }
}
