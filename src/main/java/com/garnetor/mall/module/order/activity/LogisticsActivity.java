/*
 * Shows the courier name, the waybill number and the tracking steps for one order. The only input
 * is the orderId extra. initData fetches the delivery info for that order and the logged-in member
 * directly through ModuleOrderApi, without a presenter. It then fills a simple list adapter whose
 * rows show each step's remark and time.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 售后订单物流详情
 */
public class LogisticsActivity extends KBaseActivity {
    private TextView tvExpressName;
    /**
     * Starts empty and is filled once, through setNewData, by initData's callback.
     */
    private BaseQuickAdapter<DeliveryInfoBean.TraceDetailDOBean, BaseViewHolder> logisticsAdapter;

    public static void jumpLogisticsActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, LogisticsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        initToolBar(true, "物流详情");
        tvExpressName = findViewById(R.id.tv_express_name);
        RecyclerView rcvLogistics = findViewById(R.id.rcv_logistics);
        rcvLogistics.setLayoutManager(new LinearLayoutManager(this));
        logisticsAdapter = new BaseQuickAdapter<DeliveryInfoBean.TraceDetailDOBean, BaseViewHolder>(R.layout.item_logistics, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, DeliveryInfoBean.TraceDetailDOBean item) {
                helper.setText(R.id.tv_remark, item.getRemark());
                helper.setText(R.id.tv_date, item.getTime());
            }
        };
        rcvLogistics.setAdapter(logisticsAdapter);
    }

    @Override
    protected void initData() {
        ModuleOrderApi.getDeliveryInfo(getIntent().getStringExtra("orderId"), MarcoSPUtils.getMemberId(this), new JsonCallback<BQJResponse<DeliveryInfoBean>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                DeliveryInfoBean data = response.body().getData();
                // A non-zero code or missing data leaves the express line and the list empty, and
                // nothing is shown to the user.
                if (response.body().getCode() != 0 || data == null) return;
                // Courier code and mail number go on one line, separated by two spaces.
                tvExpressName.setText(data.getCpCode() + "  " + data.getMailNo());
                List<DeliveryInfoBean.TraceDetailDOBean> traces = data.getTraceDetailDO();
                // The placeholder step takes its time from insertedOn, and a fresh list is built
                // because traces may be null.
                if (traces == null || traces.isEmpty()) {
                    // 尚无轨迹时显示已发出
                    DeliveryInfoBean.TraceDetailDOBean bean = new DeliveryInfoBean.TraceDetailDOBean();
                    bean.setRemark("商品已发出、等待快递员揽件。");
                    bean.setTime(data.getInsertedOn());
                    traces = new ArrayList<>();
                    traces.add(bean);
                } else {
                    // Reverses the server's list in place, so its last step shows at the top; e.g.
                    // steps A, B, C are displayed as C, B, A.
                    Collections.reverse(traces);
                }
                logisticsAdapter.setNewData(traces);
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
