/*
 * Handles the withdrawal screen: it submits a normal or team-subsidy withdrawal, checks whether
 * the member has an account for a pay type, and authorizes WeChat through ShareSDK to get the
 * user's open id, nickname and avatar. Network calls use DialogCallback and act only on a body
 * code of 0. The account check's result is kept in withDrawAccountBean for later reads. Both
 * withdrawal methods show the server's message whatever the code and call withDrawSuccess only on
 * success.
 */
package com.garnetor.mall.module.inside.presenter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.WithDrawView;
import com.garnetor.mall.module.inside.entity.WithDrawAccountBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.util.HashMap;

public class WithDrawPresenter extends KBasePresenter<WithDrawView> {

    /**
     * Holds the account from the last successful checkWithDrawAccount; a failed check leaves it
     * unchanged.
     */
    private WithDrawAccountBean withDrawAccountBean;

    public WithDrawAccountBean getWithDrawAccountBean() {
        return withDrawAccountBean;
    }

    public void setWithDrawAccountBean(WithDrawAccountBean withDrawAccountBean) {
        this.withDrawAccountBean = withDrawAccountBean;
    }

    public WithDrawPresenter(WithDrawView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    public void withDrawTeamSubsidy(String tradePwd, String accountType) {
        // This request sends only the trade password and account type, without the member id that
        // the other calls read from MarcoSPUtils.
        ModuleInsideCenterApi.teamSubsidyWithDraw(tradePwd, accountType, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.withDrawSuccess();
                }
            }
        });
    }

    /**
     * 提现
     * @param amount
     * @param payType
     * @param tradePwd
     * @param bankTransferedAmount
     */
    public void withDraw(String amount, String payType, String tradePwd, String bankTransferedAmount) {
        // amount and bankTransferedAmount are passed on as the strings given; no parsing or range
        // check is done here.
        ModuleInsideCenterApi.withDraw(MarcoSPUtils.getMemberId(view.getContext()), amount, payType, tradePwd, bankTransferedAmount, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.withDrawSuccess();
                }
            }
        });
    }


    /**
     * 授权微信
     */
    public void bindWechat() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // Passing true clears the stored WeChat authorization first, so the profile comes from a
        // fresh authorization rather than a cached one.
        weChat.removeAccount(true);
        //使用SSO授权，通过客户单授权
        weChat.SSOSetting(false);
        // The listener is set before showUser so the result reaches it. Only onComplete calls the
        // view; errors and cancels end with no view callback.
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // These values are read from the platform's stored data, which the completed
                // authorization fills in.
                String openId = platform.getDb().get("openid");
                String nickName = platform.getDb().get("nickname");
                String headImg = platform.getDb().get("icon");
                view.wxAuthSuccess(openId, nickName, headImg);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Passing null asks for the authorized user's own profile, which starts authorization when
        // none is stored.
        weChat.showUser(null);
    }

    /**
     * 验证是否开通支付宝
     */
    public void checkWithDrawAccount(String payType) {
        ModuleInsideCenterApi.checkWithDrawAccount(MarcoSPUtils.getMemberId(view.getContext()), payType, new DialogCallback<BQJResponse<WithDrawAccountBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WithDrawAccountBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    setWithDrawAccountBean(response.body().getData());
                    view.binWithDrawAccountToUI(response.body().getData());
                } else {
                    // On failure the server's message is shown and the view is not bound, so the
                    // previously cached account stays in place.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


}
