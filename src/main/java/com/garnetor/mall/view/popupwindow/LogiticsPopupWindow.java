/*
 * Shows a centered popup with delivery tracking for one order item. onCreate binds the views, sets
 * up a vertical list backed by LogisticsListAdapter, and then requests delivery info for the
 * orderId and orderGoodsId passed to the constructor. A usable response fills the header with the
 * carrier code and mail number, fills the list with trace entries, and stores the mail number in
 * expressNo. The copy button later puts expressNo on the clipboard. When the response has no trace
 * entries, a single fixed remark stamped with the record's insertion time is shown instead.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogiticsPopupWindow extends CenterPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rcv_logistics)
    RecyclerView rcvLogistics;


    /**
     * Mail number from the last successful response. It stays null until a response arrives, and
     * it is what the copy button places on the clipboard.
     */
    String expressNo;


    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * Created in onCreate. getDeliveryInfo's callback writes into it, so the request must not
     * complete before onCreate has run.
     */
    LogisticsListAdapter logisticsListAdapter;
    private String orderId;
    private String orderGoodsId;

    /**
     * Only stores the ids. The request waits until onCreate, when the views exist.
     */
    public LogiticsPopupWindow(Context context, String orderId, String orderGoodsId) {
        super(context);
        this.orderId = orderId;
        this.orderGoodsId = orderGoodsId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_logistics;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come first, because the bound fields stay null until this runs and every later line
        // uses them.
        ButterKnife.bind(this);
        ShapeUtils.shapeFilletStroke(tvCopy, 1.06558266E09F, R.color.white, 1, R.color.d42129);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvLogistics.setLayoutManager(manager);
        logisticsListAdapter = new LogisticsListAdapter();
        rcvLogistics.setAdapter(logisticsListAdapter);

        // Issued last so that the adapter and the header view already exist when the callback
        // writes to them.
        getDeliveryInfo(orderId, orderGoodsId);
    }

    public void getDeliveryInfo(String orderId, String orderGoodsId) {
        // The member id is read from stored preferences on every call. All three ids go to the
        // order API, and the parsed BQJResponse arrives in onSuccess.
        ModuleOrderApi.getDeliveryInfo(orderId, MarcoSPUtils.getMemberId(getContext()), orderGoodsId, new JsonCallback<BQJResponse<DeliveryInfoBean>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                // Only status 200 with code 0 and non-null data updates anything. Any other
                // response leaves the header, the list and expressNo as they were.
                if (response.body().getStatus() == 200) {
                    if (response.body().getCode() == 0) {
                        if (response.body().getData() != null) {
                            if (null != response.body().getData().getTraceDetailDO()
                                    && response.body().getData().getTraceDetailDO().size()>0){
                                tvExpressName.setText(response.body().getData().getCpCode() + "  " + response.body().getData().getMailNo());
                                List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDO = response.body().getData().getTraceDetailDO();
                                // Reverses the response's own list in place, so the adapter shows
                                // the trace in the opposite of the received order: entries A, B, C
                                // display as C, B, A.
                                Collections.reverse(traceDetailDO);
                                logisticsListAdapter.setNewData(traceDetailDO);
                                logisticsListAdapter.notifyDataSetChanged();
                                setExpressNo(response.body().getData().getMailNo());
                            }else{
                                // No trace yet: show a single placeholder entry
                                DeliveryInfoBean.TraceDetailDOBean bean = new DeliveryInfoBean.TraceDetailDOBean();
                                bean.setRemark("商品已发出、等待快递员揽件。");
                                // The placeholder row borrows the record's insertion time. The
                                // one-item list is also written back into the response data before
                                // it is shown.
                                bean. setTime(response.body().getData().getInsertedOn());
                                List<DeliveryInfoBean.TraceDetailDOBean> list = new ArrayList<>();
                                list.add(bean);
                                response.body().getData().setTraceDetailDO(list);
                                setExpressNo(response.body().getData().getMailNo());
                                // Header format is carrier code, two spaces, then mail number; for
                                // example, cpCode "ABC" and mailNo "123" give "ABC  123".
                                tvExpressName.setText(response.body().getData().getCpCode() + "  " + response.body().getData().getMailNo());
                                logisticsListAdapter.setNewData(response.body().getData().getTraceDetailDO());
                                logisticsListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }


    @OnClick({R.id.img_close, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever expressNo holds at click time, then confirms with a short toast.
                ClipData clipData = ClipData.newPlainText("Label", expressNo);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showShortToast(getContext(), "复制成功");
                break;
        }
    }
}
