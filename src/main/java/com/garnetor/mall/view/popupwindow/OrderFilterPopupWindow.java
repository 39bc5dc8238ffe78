/*
 * Bottom popup that lets the user pick one order filter condition from a three-column grid and
 * hands it to the caller's OnFilterConfirmListenner. onCreate binds the views, styles the buttons
 * and builds the grid before it requests the condition list, because the response callback fills
 * the adapter that initView creates. When the list arrives, entries whose type equals the caller's
 * default are marked checked. A tap records the condition and shows its name. Confirm passes the
 * tapped condition, or else the default, while reset passes null, and both then dismiss the popup.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.entity.OrderFilterConditionBean;

import java.util.List;

public class OrderFilterPopupWindow extends BottomPopupView {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Condition the user tapped in this popup; null until the first tap, and preferred over
     * defaultChoose on confirm.
     */
    OrderFilterConditionBean choosedConditionBean;
    /**
     * Condition supplied by the caller; it pre-checks matching entries and is what confirm reports
     * when nothing was tapped.
     */
    private OrderFilterConditionBean defaultChoose;
    OrderFilterDateAdapter orderFilterDateAdapter;
    OnFilterConfirmListenner onFilterConfirmListenner;

    public OrderFilterPopupWindow(@NonNull Context context, OrderFilterConditionBean defaultChoose, OnFilterConfirmListenner onFilterConfirmListenner) {
        super(context);
        this.defaultChoose =defaultChoose;
        this.onFilterConfirmListenner =onFilterConfirmListenner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        ModuleOrderApi.getOrderFilterCondition(new JsonCallback<BQJResponse<List<OrderFilterConditionBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<OrderFilterConditionBean>>> response) {
                // Only code 0 fills the grid; another code, or null or empty data, leaves the
                // adapter as it was.
                if (response.body().getCode()==0){
                    List<OrderFilterConditionBean> data = response.body().getData();
                    if (data!=null &&data.size()>0){
                        if (defaultChoose!=null){
                            for (OrderFilterConditionBean b:data) {
                                // Matching is by type with equals, so every entry sharing the
                                // default's type gets checked.
                                if (b.getType().equals(defaultChoose.getType())){
                                    b.setChecked(true);
                                }
                            }
                            orderFilterDateAdapter.setNewData(data);
                            orderFilterDateAdapter.notifyDataSetChanged();
                        }else {
                            orderFilterDateAdapter.setNewData(data);
                            orderFilterDateAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        });
    }

    private void initView() {
        ShapeUtils.shapeFilletStroke(tvReset,20,R.color.white,1,R.color.color333333);
        ShapeUtils.shapeFillet(tvConfirm,20,R.color.colormain);
        // Three columns; for example seven conditions lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        rcvData.setLayoutManager(gridLayoutManager);
        orderFilterDateAdapter = new OrderFilterDateAdapter();
        rcvData.setAdapter(orderFilterDateAdapter);
        orderFilterDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The position goes to the adapter first, then the item at that position is read
               // back from the adapter's data.
               orderFilterDateAdapter.onCheckedChangeListenner(position);
               choosedConditionBean = (OrderFilterConditionBean) adapter.getData().get(position);
               // With the default cleared, a later confirm can only report the tapped condition.
               defaultChoose = null;
                tvFilter.setText(choosedConditionBean.getName());

            }
        });

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup height at 350dp, converted to pixels by DisplayUtils.dip2px.
        return DisplayUtils.dip2px(getContext(),350);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_order_filter;
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Passes -1 rather than a row position, then tells the caller null and empties the
                // label.
                orderFilterDateAdapter.onCheckedChangeListenner(-1);
                onFilterConfirmListenner.onConfirm(null);
                tvFilter.setText("");
                dismiss();
                break;
            case R.id.tv_confirm:
                // With nothing tapped and no default, a toast asks the user to choose a time and
                // the popup stays open.
                if (choosedConditionBean==null&&defaultChoose==null){
                    ToastUtils.showShortToast(getContext(),"请选择要查询的时间");
                    return;
                }
                if (choosedConditionBean!=null){
                    onFilterConfirmListenner.onConfirm(choosedConditionBean);
                    dismiss();

                }else {
                    onFilterConfirmListenner.onConfirm(defaultChoose);
                    dismiss();
                }
                break;
        }
    }
}
