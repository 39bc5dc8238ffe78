/*
 * Binds a withdrawal account for the member and requests verification codes for a phone number.
 * Binding checks the form and packs the phone, code, real name, payment password and WeChat
 * details into a ModifyUserInfoBean. It then reports success to BindWithDrawAccountView only on
 * code 0. Both requests use DialogCallback and return early if the view has been detached.
 */
package com.garnetor.mall.module.user.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.BindWithDrawAccountView;
import com.garnetor.mall.module.user.entity.ModifyUserInfoBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class BindWithDrawAccountPresenter extends KBasePresenter<BindWithDrawAccountView> {
    public BindWithDrawAccountPresenter(BindWithDrawAccountView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * The checks run in this order: auth code, real name, payment password. phone is not checked
     * here. The password must be exactly 6 characters; the toast asks for digits, but only the
     * length is enforced.
     */
    public void bindWithDrawAccount(String phone, String authCode, String name, String PayPwd, String unionId, String headImgUrl, String nickName) {
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(view.getContext(), "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(PayPwd) || PayPwd.length() != 6) {
            ToastUtils.showShortToast(view.getContext(), "请输入6位数字支付密码");
            return;
        }
        ModifyUserInfoBean userInfoBean = new ModifyUserInfoBean();
        userInfoBean.setMobile(phone);
        userInfoBean.setCode(authCode);
        userInfoBean.setRealname(name);
        userInfoBean.setPayPassword(PayPwd);
        // unionId, headImgUrl and nickName are stored in the weixin, imgWechat and nicknameWechat
        // fields.
        userInfoBean.setWeixin(unionId);
        userInfoBean.setImgWechat(headImgUrl);
        userInfoBean.setNicknameWechat(nickName);
        ModuleUserApi.bindWithDrawAccount(MarcoSPUtils.getMemberId(view.getContext()), userInfoBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                // The server message is toasted on every reply, and only code 0 reports success.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.bindWithDrawAccountSuccess();
                }
            }
        });
    }

    /**
     * phone is sent without checks. On a non-zero code nothing is shown and the view is not
     * notified.
     */
    public void getAuthCode(String phone) {
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.sendAuthCodeSuccess();
                }
            }
        });
    }
}
