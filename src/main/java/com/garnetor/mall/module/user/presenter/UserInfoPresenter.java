/*
 * Loads and edits the signed-in member's profile for a UserInfoView: job types, user info, profile
 * updates and avatar upload. Requests carry the member id from MarcoSPUtils, and callbacks return
 * early once the view is null. uploadImage leads into modifyUserInfo, so a successful upload both
 * updates the view and saves the new image path as the head URL.
 */
package com.garnetor.mall.module.user.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.entity.ModifyUserDataBean;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.UserInfoView;
import com.garnetor.mall.module.user.entity.UserInfoBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.io.File;
import java.util.List;

public class UserInfoPresenter extends KBasePresenter<UserInfoView> {
    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Binds the list of job-type strings only on code 0; other codes are dropped silently.
     */
    public void getJobType(){
        ModuleUserApi.getJobTypes(MarcoSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<List<String>>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<List<String>>> response) {
                        if(view == null)
                            return;
                        if(response.body().getCode() == 0)//获取职业类型且返回成功
                        {
                            //调用View接口,绑定数据到UI
                            view.bindJobDataToUI(response.body().getData());
                        }
                    }
                });
    }


    /**
     * 图片上传
     */
    public void uploadImage(File file) {
        // Only the first uploaded entry is read. When the code is 0 and its image path is
        // non-empty, the view is told first. Then a ModifyUserDataBean, with only headUrl set
        // here, is sent through modifyUserInfo.
        ModuleOrderApi.uploadImage(file, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if(view == null)
                    return;
                if (response.body().getCode() == 0 &&
                        !TextUtils.isEmpty(response.body().getData().get(0).getImagePath())) {//图片上传返回成功
                    //调用View接口
                    view.imageUploadSuccess(response.body().getData().get(0).getImagePath());
                    ModifyUserDataBean modifyUserDataBean = new ModifyUserDataBean();
                    modifyUserDataBean.setHeadUrl(response.body().getData().get(0).getImagePath());
                    UserInfoPresenter.this.modifyUserInfo(modifyUserDataBean);
                }
            }
        });
    }


    /**
     * The bean is turned into one JSON string with Gson and sent. The server message is toasted
     * whatever the code, so both success and failure reach the user, but the view gets no
     * callback.
     */
    public void modifyUserInfo(ModifyUserDataBean modifyUserDataBean){
        ModuleUserApi.modifyUserInfo(MarcoSPUtils.getMemberId(view.getContext()), new Gson().toJson(modifyUserDataBean),
                new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if(view == null)
                            return;
                        ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                    }
                });
    }


    /**
     * Binds the UserInfoBean only on code 0; other codes show nothing.
     */
    public void getUserInfo(){
        ModuleUserApi.getUserInfo(MarcoSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<UserInfoBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<UserInfoBean>> response) {
                        if(view == null)
                            return;
                        if(response.body().getCode() == 0)//获取用户信息且返回成功
                        {
                            //调用View接口,绑定数据到UI
                            view.bindUserInfoDataToUI(response.body().getData());
                        }
                    }
                });
    }

}
