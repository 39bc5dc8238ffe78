/*
 * Static wrappers that build OkGo requests for the wallet endpoints and pass the parsed response
 * to the caller's JsonCallback; nothing is kept between calls. The three reads are GET requests
 * keyed by memberId, and two of them are paged at 20 items. The withdrawal is a POST. Each method
 * returns at once and the result arrives later through the callback.
 */
package com.garnetor.mall.module.wallet.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.wallet.entity.MineWalletBean;
import com.garnetor.mall.module.wallet.entity.WalletDetailsBean;
import com.garnetor.mall.module.wallet.entity.WalletWithDrawBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.net.UrlConfig;

public class ModuleWalletApi {

    public static void getMineWallet(String memberId, JsonCallback<BQJResponse<MineWalletBean>> callback) {

        // memberId goes into the URL through String.format on MINE_WALLET and is also sent as a
        // query parameter.
        GetRequest<BQJResponse<MineWalletBean>> request = OkGo.<BQJResponse<MineWalletBean>>get(String.format(UrlConfig.MINE_WALLET, memberId)).params("memberId", memberId);

        request.execute(callback);

    }

    public static void getMineWalletDetails(String memberId, int pageIndex, JsonCallback<BQJResponse<BQJListResponse<WalletDetailsBean>>> callback) {

        // pageIndex is sent unchanged, so the caller decides where page counting starts. pageSize
        // is fixed at 20.
        GetRequest<BQJResponse<BQJListResponse<WalletDetailsBean>>> request = OkGo.<BQJResponse<BQJListResponse<WalletDetailsBean>>>get(UrlConfig.MINE_WALLET_DETAILS)
                .params("memberId", memberId)
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(20));

        request.execute(callback);
    }

    public static void getWalletWithDrawDetails(String memberId, int pageIndex, JsonCallback<BQJResponse<BQJListResponse<WalletWithDrawBean>>> callback) {

        // Uses the same paging parameters as the ledger query, but against the withdrawal-history
        // endpoint.
        GetRequest<BQJResponse<BQJListResponse<WalletWithDrawBean>>> request = OkGo.<BQJResponse<BQJListResponse<WalletWithDrawBean>>>get(UrlConfig.MINE_WALLET_WITH_DRAW_DETAILS)
                .params("memberId", memberId)
                .params("pageIndex", String.valueOf(pageIndex))
                .params("pageSize", String.valueOf(20));

        request.execute(callback);

    }

    /**
     * @param price the cash password sent as "cashPwd"
     */
    public static void walletWithDraw(String memberId, String price, JsonCallback<BQJResponse<Object>> callback) {

        // The POST carries only memberId and the value passed in as price.
        PostRequest<BQJResponse<Object>> request = OkGo.<BQJResponse<Object>>post(UrlConfig.MINE_WALLET_WITH_DRAW)
                .params("memberId", memberId)
                .params("cashPwd",price);

        request.execute(callback);
    }
}
