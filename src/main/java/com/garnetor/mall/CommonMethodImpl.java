/*
 * Holds helpers that the concrete Flutter plugin subclass calls. One passes presale details
 * straight to ShareUtils. The other fetches the member's remind goods ids and replaces the shared
 * MyApplication.remindIds collection with them. The class stays abstract and implements none of
 * the FlutterPlugin or ActivityAware callbacks itself.
 */
package com.garnetor.mall;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.RemindGoodsListEntity;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.ShareUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;

/**
 * Flutter通用方法插件基类：插件的引擎/页面绑定由子类MarcoCommonMethodPlugin实现，这里放它调用的公共方法
 */
public abstract class CommonMethodImpl implements FlutterPlugin, ActivityAware {

    /**
     * 预售详情分享到微信小程序
     */
    protected void sharePreSaleDetailsWechatMini(Activity context, String goodsName, String preSaleId, String imgUrl) {
        ShareUtils.sharePresaleDetails(context, goodsName, preSaleId, imgUrl);
    }

    /**
     * 登录后拉取该会员已设置抢购提醒的商品id，替换MyApplication.remindIds
     */
    protected void getRemindGoodsIds(String memberId) {
        ModuleMainApiManager.getRemindGoodsIdList(memberId, new JsonCallback<BQJResponse<RemindGoodsListEntity>>() {
            @Override
            public void onSuccess(Response<BQJResponse<RemindGoodsListEntity>> response) {
                // Only a zero code with non-null data and a non-null id list replaces the ids; any
                // other reply leaves the old ids in place.
                if (response.body().getCode() == 0 && response.body().getData() != null
                        && response.body().getData().getGoodsIds() != null) {
                    // Clearing before adding makes the result a full replacement, not a merge with
                    // earlier ids.
                    MyApplication.remindIds.clear();
                    MyApplication.remindIds.addAll(response.body().getData().getGoodsIds());
                }
            }
        });
    }
}
