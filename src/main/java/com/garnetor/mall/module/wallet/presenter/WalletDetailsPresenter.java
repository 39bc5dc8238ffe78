/*
 * Loads paged wallet history for the current member and hands each page to WalletDetailsView. The
 * single entry point, getWalletList, uses its flag to choose between withdrawal records and
 * balance-change records, 20 items a page. A response with a nonzero code, or one arriving after
 * the view is gone, is dropped without notifying the view.
 */
package com.garnetor.mall.module.wallet.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.wallet.api.ModuleWalletApi;
import com.garnetor.mall.module.wallet.contact.WalletDetailsView;
import com.garnetor.mall.module.wallet.entity.WalletDetailsBean;
import com.garnetor.mall.module.wallet.entity.WalletWithDrawBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class WalletDetailsPresenter extends KBasePresenter<WalletDetailsView> {

    public WalletDetailsPresenter(WalletDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * When isComposition is true, the method fetches the withdrawal history; when it is false, it
     * fetches the balance ledger. page is passed through unchanged.
     */
    public void getWalletList(int page, boolean isComposition) {

        if (isComposition) {

            ModuleWalletApi.getWalletWithDrawDetails(MarcoSPUtils.getMemberId(view.getContext()), page, new JsonCallback<BQJResponse<BQJListResponse<WalletWithDrawBean>>>() {
                @Override
                public void onSuccess(Response<BQJResponse<BQJListResponse<WalletWithDrawBean>>> response) {

                    // Delivery stops here once the view has been cleared.
                    if (view == null) {

                        return;
                    }

                    // Only code 0 delivers the page; any other code leaves the list as it was.
                    if (response.body().getCode() == 0) {

                        view.bindWalletWithDrawDetailsDataToUI(response.body().getData());

                    }

                }
            });
        } else {

            ModuleWalletApi.getMineWalletDetails(MarcoSPUtils.getMemberId(view.getContext()), page, new JsonCallback<BQJResponse<BQJListResponse<WalletDetailsBean>>>() {
                @Override
                public void onSuccess(Response<BQJResponse<BQJListResponse<WalletDetailsBean>>> response) {

                    if (view == null) {

                        return;
                    }

                    // Ledger pages follow the same rule: only code 0 reaches
                    // bindWalletDetailsListDataToUI.
                    if (response.body().getCode() == 0) {

                        view.bindWalletDetailsListDataToUI(response.body().getData());

                    }
                }
            });

        }
    }

}
