/*
 * Drives the wallet screen. It loads the wallet summary, submits a withdrawal and runs WeChat
 * authorisation through ShareSDK, reporting each result to MineWalletView. The member id is read
 * through MarcoSPUtils with the view's context each time a request starts. The last summary loaded
 * with code 0 is cached in mineWalletBean so other code can read it without a new request; it
 * stays null until such a load happens.
 */
package com.garnetor.mall.module.wallet.presenter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.wallet.api.ModuleWalletApi;
import com.garnetor.mall.module.wallet.contact.MineWalletView;
import com.garnetor.mall.module.wallet.entity.MineWalletBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.HashMap;

public class MineWalletPresenter extends KBasePresenter<MineWalletView> {

    private MineWalletBean mineWalletBean;

    public MineWalletBean getMineWalletBean() {
        return mineWalletBean;
    }

    public void setMineWalletBean(MineWalletBean mineWalletBean) {
        this.mineWalletBean = mineWalletBean;
    }

    public MineWalletPresenter(MineWalletView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 绑定微信
     */
    public void bindWechat() {

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);

        // Clears any stored WeChat authorisation first, so the openid, nickname and icon come from
        // a fresh login.
        plat.removeAccount(true);

        plat.SSOSetting(false);

        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // The openid, nickname and icon are read from the platform's stored data after
                // completion, not from the hashMap argument.
                String thirdOpenId = platform.getDb().get("openid");

                String nickName = platform.getDb().get("nickname");

                String wxIcon = platform.getDb().get("icon");

                view.wxAuthSuccess(thirdOpenId, nickName, wxIcon);

            }

            // Errors and cancellations produce no view callback, so the view hears only of a
            // successful authorisation.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }


            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        // Starts authorisation and the fetch of the current user's profile. onComplete fires
        // later, with no argument given.
        plat.showUser(null);

    }

    public void walletWithDraw(String price) {

        ModuleWalletApi.walletWithDraw(MarcoSPUtils.getMemberId(view.getContext()), price, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                // Returns early once the view has been detached, before any UI work.
                if (view == null) {
                    return;
                }

                // The server message is toasted whether or not the request succeeded. Only code 0
                // goes on to call withDrawSuccess.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());

                if (response.body().getCode() == 0) {

                    view.withDrawSuccess();
                }

            }
        });
    }

    public void getMineWalletInfo() {

        ModuleWalletApi.getMineWallet(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<MineWalletBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<MineWalletBean>> response) {

                if (view == null) {
                    return;
                }

                if (response.body().getCode() == 0) {

                    // The data is cached before it is handed to the view, so getMineWalletBean
                    // already returns it while the UI binds.
                    setMineWalletBean(response.body().getData());

                    view.bindMineWalletInfoDataToUI(response.body().getData());
                }

            }
        });

    }


}
