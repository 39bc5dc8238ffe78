/*
 * Submits an after-sales change request for an order, with an optional image upload first.
 * mutilyImageUpload uploads the files and collects each returned image path into a list. It stores
 * that list on the PostTuikuan as a JSON array string, then calls orderChangeGoods.
 * orderChangeGoods posts the whole PostTuikuan serialized with Gson and toasts the server message.
 * The view is told only of a successful submission.
 */
package com.garnetor.mall.module.order.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.ChangeView;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.bean.PostTuikuan;
import com.garnetor.mall.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChangePresenter extends KBasePresenter<ChangeView> {

    public ChangePresenter(ChangeView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    /**
     * The postTuikuan passed in is changed in place: its images field is overwritten before the
     * change request is sent.
     */
    public void mutilyImageUpload(List<File> fileList, PostTuikuan postTuikuan, String orderUserId) {
        ModuleOrderApi.mutilyImageUpload(fileList, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                // Both code 0 and status 200 are required. Otherwise the upload result is dropped
                // silently, and no change request is sent.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view == null) return;

                    List<String> imgList = new ArrayList<>();

                    // A null or empty data list still goes on to submit, with the images field set
                    // to "[]". For example, two uploads returning paths a and b give ["a","b"].
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        for (int i=0; i<response.body().getData().size(); i++) {
                            imgList.add(response.body().getData().get(i).getImagePath());
                        }
                    }

                    postTuikuan.setImagesJson(new Gson().toJson(imgList));

                    //图片上传完成发起售后申请
                    orderChangeGoods(postTuikuan, orderUserId);
                }
            }
        });
    }

    public void orderChangeGoods(PostTuikuan postTuikuan, String orderUserId) {
        ModuleOrderApi.orderChangeGoods(orderUserId, new Gson().toJson(postTuikuan), new JsonCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                // The server message is shown on both success and failure; only code 0 goes on to
                // orderChangeGoodsSuccess.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());

                if (response.body().getCode() == 0) {
                    view.orderChangeGoodsSuccess();
                }
            }
        });
    }
}
