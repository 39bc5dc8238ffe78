/*
 * Supports the refund and after-sale request screen. getRefundReason is a local lookup that picks
 * a reason list from the after-sale type and the order's status, while the other methods call the
 * server. Submitting with photos is a chain: mutilyImageUpload uploads the files, collects the
 * returned paths into a JSON array on the PostTuikuan, and then calls orderChangeGoods.
 * orderChangeGoods serializes the whole bean with Gson and posts it. orderChangeGoods is public
 * and can also be called on its own.
 */
package com.garnetor.mall.module.order.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.RefundView;
import com.garnetor.mall.module.order.entity.PreRefundInfoBean;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.bean.PostTuikuan;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.entity.RefundOrReturnReasonBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RefundPresenter extends KBasePresenter<RefundView> {
    public RefundPresenter(RefundView refundView) {
        super(refundView);
    }

    @Override
    protected void init() {

    }

    /**
     * Returns null for every combination not matched below, so callers must handle null. For
     * example, refund_only with a CLOSED order, or any afterState other than refund_only and
     * cancel, returns null.
     */
    public List<RefundOrReturnReasonBean> getRefundReason(String afterState, String orderState) {
        if ("refund_only".equals(afterState)) {
            // With refund_only, a PAYED order gets the waiting-to-ship reasons, while POSTED_OUT,
            // RECEIVED and SAFEGUARDING orders get the waiting-to-receive reasons.
            if (OrderStatusEnum.PAYED.getStatus().equals(orderState)) {//待发货
                return RefundOrReturnReasonBean.getRefundReasonDataForWaitSend();
            } else if (OrderStatusEnum.POSTED_OUT.getStatus().equals(orderState) || OrderStatusEnum.RECEIVED.getStatus().equals(orderState) || OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderState)) {//待收货
                return RefundOrReturnReasonBean.getRefundReasonDataForWaitReceiver();
            }
        } else if ("cancel".equals(afterState)) {
            // cancel also accepts CLOSED, which refund_only does not, and never matches PAYED.
            if (OrderStatusEnum.POSTED_OUT.getStatus().equals(orderState) || OrderStatusEnum.RECEIVED.getStatus().equals(orderState) ||
                    OrderStatusEnum.CLOSED.getStatus().equals(orderState) || OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderState)) {//待收货
                return RefundOrReturnReasonBean.getRefundGoodsAndMoneyReasonDataForWaitReceiver();
            }
        }
        return null;
    }

    public void getPreRefundInfo(String orderCode) {
        // The view receives the pre-refund data only on code 0 with status 200; other replies are
        // ignored.
        ModuleOrderApi.orderRefundGoodsInfo(orderCode, new JsonCallback<BQJResponse<PreRefundInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreRefundInfoBean>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.getPreRefundSuccess(response.body().getData());
                }
            }
        });
    }

    public void mutilyImageUpload(List<File> fileList, final PostTuikuan postTuikuan, final String orderId) {
        // The refund is posted only after the upload returns code 0 and status 200, so a rejected
        // upload sends nothing.
        ModuleOrderApi.mutilyImageUpload(fileList, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view == null) return;
                    List<String> picPath = new ArrayList<>();
                    // A null or empty upload result still posts the refund, with imagesJson set to
                    // an empty JSON array, [].
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            picPath.add(response.body().getData().get(i).getImagePath());
                        }
                    }
                    // Any imagesJson already on the bean is overwritten before the bean is
                    // serialized in orderChangeGoods.
                    postTuikuan.setImagesJson(new Gson().toJson(picPath));
                    orderChangeGoods(postTuikuan, orderId);
                }
            }
        });
    }

    public void orderChangeGoods(PostTuikuan postTuikuan, String orderId) {
        // The bean is posted as JSON, including whatever imagesJson it holds. The server's message
        // is always toasted, and orderRefundSuccess fires only on code 0.
        ModuleOrderApi.orderChangeGoods(orderId, new Gson().toJson(postTuikuan), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.orderRefundSuccess();
                }
            }
        });
    }


}
