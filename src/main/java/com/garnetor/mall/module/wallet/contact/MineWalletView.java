/*
 * Callbacks that MineWalletPresenter invokes when wallet data loads, when WeChat authorisation
 * returns an openid, nickname and icon, and when a withdrawal is accepted.
 */
package com.garnetor.mall.module.wallet.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.wallet.entity.MineWalletBean;

public interface MineWalletView extends IKBaseView {

    void bindMineWalletInfoDataToUI(MineWalletBean data);

    void wxAuthSuccess(String OpenId, String nickName, String wxIcon);

    void withDrawSuccess();
}
