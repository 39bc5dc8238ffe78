/*
 * Callbacks through which WalletDetailsPresenter delivers one page of either the balance ledger or
 * the withdrawal history. Each page arrives as a BQJListResponse, and each request calls only one
 * of the two methods.
 */
package com.garnetor.mall.module.wallet.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.wallet.entity.WalletDetailsBean;
import com.garnetor.mall.module.wallet.entity.WalletWithDrawBean;

public interface WalletDetailsView extends IKBaseView {

    void bindWalletDetailsListDataToUI(BQJListResponse<WalletDetailsBean> data);

    void bindWalletWithDrawDetailsDataToUI(BQJListResponse<WalletWithDrawBean> data);

}
