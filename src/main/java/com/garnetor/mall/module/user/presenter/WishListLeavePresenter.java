/*
 * Submits a wish-list message with optional image attachments and loads the wish categories. With
 * files, wishListLeave uploads them in one multi-image call and submits the message only
 * afterwards, with the returned UploadFileBean list. Without files it submits at once with an
 * empty list. getSystemSetting stores the full SystemSettingBean list in settingBeanList and binds
 * the data of its first entry to the view as the category list.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.WishListLeaveView;
import com.garnetor.mall.module.user.entity.SystemSettingBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WishListLeavePresenter extends KBasePresenter<WishListLeaveView> {

    List<SystemSettingBean> settingBeanList;

    public List<SystemSettingBean> getSettingBeanList() {
        return settingBeanList;
    }

    public void setSettingBeanList(List<SystemSettingBean> settingBeanList) {
        this.settingBeanList = settingBeanList;
    }

    public WishListLeavePresenter(WishListLeaveView view) {
        super(view);
    }

    public void wishListLeave(String content,String wishType,List<File> contentList) {

        // When EmptyUtils reports the list empty, the upload is skipped and an empty attachment
        // list is sent.
        if (!EmptyUtils.isEmpty(contentList)) {
            imgUpload(contentList,content,wishType);
        } else {
            submitWishLeave(new ArrayList<UploadFileBean>(),content,wishType);
        }
    }

    private void imgUpload(List<File> imageFileUrl, String content, String wishType) {
        ModuleOrderApi.mutilyImageUpload(imageFileUrl, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if(view ==null)return;
                if(response.body().getCode() ==0 ){
                    // Submission happens inside the upload callback, so an upload reply with a
                    // non-zero code means the message is never sent.
                    submitWishLeave(response.body().getData(),content,wishType);
                }
            }
        });
    }

    private void submitWishLeave(List<UploadFileBean> fileUrls, String content, String wishType) {
        // Content, type and uploaded file records go out in one request; the view is told only
        // when the code is 0.
        ModuleUserApi.submitWishLeave(content, wishType,fileUrls, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view ==null)return;
                if (response.body().getCode() ==0 ){
                    view.submitWishLeaveSuccess();
                }
            }
        });
    }

    public void getSystemSetting(){
        ModuleUserApi.getSystemSetting(new JsonCallback<BQJResponse<List<SystemSettingBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<List<SystemSettingBean>>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    // The whole list is kept for later reads through getSettingBeanList, while
                    // only the first entry's data fills the category UI.
                    setSettingBeanList(response.body().getData());
                    view.bindWishCateDataToUI(response.body().getData().get(0).getData());
                }
            }
        });
    }


    @Override
    protected void init() {

    }
}
