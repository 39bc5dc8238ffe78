/*
 * Validates registration input and signs the user in, by one of two routes. registerLogin checks
 * that the passwords match and are 6 to 15 characters, then calls a combined register-and-login
 * endpoint. userRegister also demands an 11-character phone number, registers, and on success
 * chains into login with the same phone and password. Both success paths store the LoginBean, set
 * the JPush alias, finish the activity stack except Flutter pages and notify the view. Each
 * successful response first toasts the server message, whatever its code.
 */
package com.garnetor.mall.module.user.presenter;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.SetPasswordView;
import com.garnetor.mall.module.user.entity.LoginBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class SetPasswordPresenter extends KBasePresenter<SetPasswordView> {

    public SetPasswordPresenter(SetPasswordView view) {
        super(view);
    }

    public void registerLogin(String mobilePhone,String authCode,String inviteCode,String wxNickname,String userPwd,String confimPwd,String registerInvitecodeType){
        // The match check runs before the length check here, so mismatched passwords get the
        // mismatch toast even when they are also too short.
        if(!userPwd.equals(confimPwd)){
            ToastUtils.showShortToast(view.getContext(),"密码不一致，请重新输入");
            return;
        }
       // Length is counted in chars: "abc12" (5) is rejected, while "abc123" (6) and any 15-char
       // password pass.
       if(userPwd.length() <6 || userPwd.length()>15){
           ToastUtils.showShortToast(view.getContext(),"请输入6-15位密码");
           return;
       }
        ModuleUserApi.wechatLoginRegister(mobilePhone, authCode, inviteCode, wxNickname, userPwd, registerInvitecodeType, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if(view ==null)return;
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if(response.body().getCode() ==0 ){
                    MarcoSPUtils.saveLoginUserData(view.getContext(),response.body().getData());
                    // Login time and member id are read only after saveLoginUserData has run with
                    // the new LoginBean. Dashes in the id become underscores, so "a-b-c" is sent
                    // as "a_b_c".
                    JPushInterface.setAlias(view.getContext(),MarcoSPUtils.getLoginTime(view.getContext()),MarcoSPUtils.getMemberId(view.getContext()).replaceAll("-","_"));
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                    view.registerAndLoginSuccess();
                }
            }
        });
    }

    public void userRegister(String mobilePhone, String userPwd, String confimPwd, String wechatNickname, String inviteCode, String registerInvitecodeType) {
        // Unlike registerLogin, this path checks the phone length first, then the password length,
        // then the match, so the first failing rule decides which toast appears.
        if(mobilePhone.length() !=11){
            ToastUtils.showShortToast(view.getContext(),"请输入11位手机号码");
            return;
        }

        if(userPwd.length() <6 || userPwd.length()>15){
            ToastUtils.showShortToast(view.getContext(),"请输入6-15位密码");
            return;
        }

        if(!userPwd.equals(confimPwd)){
            ToastUtils.showShortToast(view.getContext(),"密码不一致，请重新输入");
            return;
        }

        ModuleUserApi.userRegister(mobilePhone, userPwd, inviteCode, wechatNickname, registerInvitecodeType, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view ==null)return;
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if(response.body().getCode() ==0 ){
                   // The register call's body is typed as Object and not read, so the session
                   // comes from a follow-up login with the phone and password just entered.
                   login(mobilePhone,userPwd);
                }
            }
        });
    }

    private void login(String mobilePhone,String userPwd){
        // Sends the JPush registration id along with the credentials; the success branch mirrors
        // registerLogin's.
        ModuleUserApi.login(mobilePhone, userPwd, JPushInterface.getRegistrationID(view.getContext()), new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if(view ==null)return;
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if(response.body().getCode() ==0 ){
                    MarcoSPUtils.saveLoginUserData(view.getContext(),response.body().getData());
                    JPushInterface.setAlias(view.getContext(),MarcoSPUtils.getLoginTime(view.getContext()),MarcoSPUtils.getMemberId(view.getContext()).replaceAll("-","_"));
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                    view.registerAndLoginSuccess();
                }
            }
        });
    }
    @Override
    protected void init() {

    }
}
