/*
 * Posts an order review, with an optional upload step first. An image or video upload sends the
 * files, stores the returned file list on the review bean, and then calls orderEvaluate.
 * orderEvaluate serializes the bean with Gson and submits it under the stored member id. Both
 * upload methods call the same upload endpoint and differ only in which bean field receives the
 * result.
 */
package com.garnetor.mall.module.order.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.OrderEvaluateView;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.bean.PostOrdpjBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 加载订单评价的数据
 */
public class OrderEvaluatePresenter extends KBasePresenter<OrderEvaluateView> {

    public OrderEvaluatePresenter(OrderEvaluateView view) {
        super(view);
    }

    /**
     * 上传图片
     *
     * @param fileList 需要上传的文件的集合
     */
    public void mutilyImageUpload(List<File> fileList, final PostOrdpjBean postOrdpjBean) {
        // The review is only sent if the upload succeeds with code 0 and status 200. A failed
        // upload ends the flow without posting anything.
        ModuleOrderApi.mutilyImageUpload(fileList, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        // The uploaded file list must be on the bean before orderEvaluate
                        // serializes it.
                        postOrdpjBean.setPicJson(response.body().getData());
                        orderEvaluate(postOrdpjBean);
                    }
                }
            }
        });
    }

    /**
     * 上传视频
     *
     * @param fileList 需要上传的视频
     */
    public void videoUpload(List<File> fileList, final PostOrdpjBean postOrdpjBean) {
        // Videos go through the same multi-file upload endpoint as images.
        ModuleOrderApi.mutilyImageUpload(fileList, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        // The result goes into the video field instead of the image field.
                        postOrdpjBean.setVideoJson(response.body().getData());
                        orderEvaluate(postOrdpjBean);
                    }
                }
            }
        });
    }

    /**
     * 发表评论
     */
    public void orderEvaluate(PostOrdpjBean postOrdpjBean) {
        // The whole bean is sent as Gson JSON, including any upload results set earlier.
        ModuleOrderApi.orderEvaluate(MarcoSPUtils.getMemberId(view.getContext()), new Gson().toJson(postOrdpjBean), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                // Only the code is checked. On success the view is told to finish, and on failure
                // the server's message is shown.
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "订单评价成功");
                    view.orderEvaluateSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    @Override
    protected void init() {
    }
}
