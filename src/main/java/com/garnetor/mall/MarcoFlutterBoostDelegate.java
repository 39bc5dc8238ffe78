/*
 * Routes navigation requests from Flutter pages, made through FlutterBoost, to native Android
 * screens, popups, share actions and the phone dialer, and opens Flutter pages inside a
 * cached-engine container activity. pushNativeRoute matches the page name string exactly and reads
 * page-specific keys from the arguments map. It casts them to String, int or boolean, or parses
 * JSON strings into bean objects with fastjson. Each handled route acts through FlutterBoost's
 * current activity, so a foreground activity is needed when a request arrives. Two routes hand off
 * to private helpers: one fetches SKU specs over the network and then shows a chooser popup, the
 * other opens a coupon-filtered goods search. Page names with no matching case fall through the
 * switch and do nothing.
 */
package com.garnetor.mall;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.activity.GroupBuyListActivity;
import com.garnetor.mall.module.inside.activity.ApplyAgentStepOneActivity;
import com.garnetor.mall.module.inside.activity.ApplyAgentStepThreeActivity;
import com.garnetor.mall.module.inside.activity.MineEvaluateActivity;
import com.garnetor.mall.module.inside.activity.MinePerformanceActivity;
import com.garnetor.mall.module.inside.activity.SellOrderActivity;
import com.garnetor.mall.module.inside.activity.TeamPerformanceActivity;
import com.garnetor.mall.module.inside.activity.WithDrawActivity;
import com.garnetor.mall.module.inside.activity.WithDrawListActivity;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.activity.GoodsSearchActivity;
import com.garnetor.mall.module.main.activity.IpDiaryPublishActivity;
import com.garnetor.mall.module.main.activity.MediaPlayerActivity;
import com.garnetor.mall.module.main.activity.VideoPlayerActivity;
import com.garnetor.mall.module.main.activity.WebActivity;
import com.garnetor.mall.module.main.activity.WishGoodsDetailsActivity;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.order.activity.CashierDeskActivity;
import com.garnetor.mall.module.order.activity.InputExpressActivity;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;
import com.garnetor.mall.module.order.activity.OrderListActivity;
import com.garnetor.mall.module.order.activity.RefundActivity;
import com.garnetor.mall.module.order.activity.RefundListActivity;
import com.garnetor.mall.module.order.activity.RefundOrChangeActivity;
import com.garnetor.mall.module.order.activity.RefundOrderDetailsActivity;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.user.activity.AddAddressActivity;
import com.garnetor.mall.module.user.activity.AddressManagerActivity;
import com.garnetor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.garnetor.mall.module.user.activity.FeedBackActivity;
import com.garnetor.mall.module.user.activity.HelpDocActivity;
import com.garnetor.mall.module.user.activity.IntegralTaskShortVideoActivity;
import com.garnetor.mall.module.user.activity.MineTeamActivity;
import com.garnetor.mall.module.user.activity.ModifyPayPasswordActivity;
import com.garnetor.mall.module.user.activity.SearchAgentActivity;
import com.garnetor.mall.module.user.activity.UserLogoutActivity;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.module.user.activity.VerificationPhoneActivity;
import com.garnetor.mall.module.user.activity.WishListLeaveActivity;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.CacheUtil;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.List;
import java.util.Map;

/**
 * Implements FlutterBoost's delegate interface, whose two push methods FlutterBoost calls when a
 * route is opened, one for native targets and one for Flutter targets.
 */
public class MarcoFlutterBoostDelegate implements FlutterBoostDelegate {
    /**
     * Map values keep the types sent from Dart, so keys read with an int or boolean cast must
     * arrive as Integer or Boolean and must be present, and keys read with toString must be
     * non-null; String casts allow a missing key and pass null on.
     */
    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        // 根据options.pageName()来判断跳转哪个原生页面
        switch (options.pageName()) {
            // Finishes whichever activity is currently on top, which pops that screen whether it
            // is native or a Flutter container.
            case "native://mall/go_back":
                //返回
                FlutterBoost.instance().currentActivity().finish();
                break;
            case "native://mall/jump_goods_details":
                // goodsId goes through toString rather than a cast, so a numeric id also works,
                // for example 123 becomes "123"; type must be an Integer.
                String goodsId = options.arguments().get("goodsId").toString();
                int type = (int) options.arguments().get("type");
                // oneActId is optional; when present it picks the overload that also takes that
                // id, otherwise the three-argument overload is used with the same goodsId and
                // type.
                if(null != options.arguments().get("oneActId"))
                {
                    String oneActId = options.arguments().get("oneActId").toString();
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(FlutterBoost.instance().currentActivity(),goodsId,oneActId,type);
                }else
                {
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(FlutterBoost.instance().currentActivity(),goodsId,type);
                }
                break;
            case "native://mall/order/order_submit_page":
                // Nothing opens unless goodsList is present; it arrives as a JSON array string and
                // is parsed into a list of cart goods beans, and accessEntrance is then required
                // as an int.
                if(null != options.arguments().get("goodsList"))
                {
                    int accessEntrance = (int) options.arguments().get("accessEntrance");
                    List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList = JSON.parseArray((String) options.arguments().get("goodsList"),ShoppingCartBean.RowsBean.GoodsListBean.class);
                    // remindOn is optional and defaults to false when the key is absent.
                    boolean remindOn=options.arguments().get("remindOn")!=null?(boolean)options.arguments().get("remindOn"):false;
                    // Only goodsList, accessEntrance and remindOn vary here; the zeros and empty
                    // strings in between are fixed values for the other parameters of the confirm
                    // screen.
                    OrderConfirmActivity.jumpOrderConfirmActivity(FlutterBoost.instance().currentActivity(),goodsList,accessEntrance,0,"","","",0,0,"",remindOn);
                }
                break;
            case "native://mall/add_address":
                // Opens the add-address screen with null as its second argument, so no existing
                // address data is passed in.
                AddAddressActivity.jumpAddAddressActivity(FlutterBoost.instance().currentActivity(), null);
                break;
            case "native://mall/order/order_details_page":
                String orderId = (String) options.arguments().get("orderId");
                OrderDetailsActivity.jumpOrderDeatilPage(FlutterBoost.instance().currentActivity(),orderId);
                break;
            // Opens the same order detail screen as order_details_page, keyed by orderId;
            // blind_box_see_order below does the same.
            case "native://mall/order/jump_order_list_pay_success":
                String orderId4 = (String) options.arguments().get("orderId");
                OrderDetailsActivity.jumpOrderDeatilPage(FlutterBoost.instance().currentActivity(),orderId4);
                break;
            case "native://mall/order/refund_order_details_page":
                String orderId2 = (String) options.arguments().get("orderId");
                // Refund orders use their own detail screen, keyed by the orderId argument.
                RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(FlutterBoost.instance().currentActivity(),orderId2);
                break;
            case "native://mall/user/client_service_page":
                String url = (String) options.arguments().get("url");
                // The url argument is handed unchanged to the client-service web screen.
                V5ClientWebActivity.jumpV5ClientWebActivity(FlutterBoost.instance().currentActivity(), url);
                break;
            case "native://mall/feed_back":
                FeedBackActivity.jumpFeedBackActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me/inside_help_doc":
                HelpDocActivity.jumpHelpDocActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/activity/jump_common_group":
                GroupBuyListActivity.jumpGroupListActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me/wish_goods_details":
                String goodsId2 = (String) options.arguments().get("goodsId");
                WishGoodsDetailsActivity.jumpWishGoodsDetailsActivity(FlutterBoost.instance().currentActivity(),goodsId2);
                break;
            case "native://mall/me/wish_list_leave":
                WishListLeaveActivity.jumpWishListLeaveActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me_webview":
                String title = (String) options.arguments().get("title");
                String url2 = (String) options.arguments().get("url");
                // zoomFlag is optional; when it is absent the web page opens with zoom set to
                // true, so the default matches an explicit true.
                if(null != options.arguments().get("zoomFlag"))
                {
                    boolean zoomFlag = (boolean) options.arguments().get("zoomFlag");
                    WebActivity.jumpWebActivity(FlutterBoost.instance().currentActivity(),title,url2,zoomFlag);
                }else
                {
                    WebActivity.jumpWebActivity(FlutterBoost.instance().currentActivity(),title,url2, true);
                }
                break;
            case "native://mall/use_coupon":
                // Passes the whole arguments map; the helper itself handles a null map.
                useCoupon(options.arguments());
                break;
            case "native://mall/me/order_list":
                // Both tabItem and isNormalOrder are read, and so required, before the branch,
                // even though the refund-list path does not use isNormalOrder.
                int tabItem = (int) options.arguments().get("tabItem");
                boolean isNormalOrder = (boolean) options.arguments().get("isNormalOrder");
                // Tab value 5 selects the refund list instead of the order list; for example
                // tabItem 2 opens the order list on tab 2, while 5 opens the refund list screen.
                if(5 != tabItem)
                {
                    OrderListActivity.launcheActivity(FlutterBoost.instance().currentActivity(),tabItem,isNormalOrder);
                }else
                {
                    RefundListActivity.jumpRefundListActivity(FlutterBoost.instance().currentActivity());
                }
                break;
            case "native://mall/me/task_order_evaluate":
                // Opens the order list on the fixed tab 4 with the normal-order flag set, with no
                // arguments read.
                OrderListActivity.launcheActivity(FlutterBoost.instance().currentActivity(),4, true);
                break;
            case "native://mall/me/task_invite_new_friend":
                // Triggers a share action instead of opening a screen.
                ShareUtils.shareTaskInviteNewFriend(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me/task_short_video":
                IntegralTaskShortVideoActivity.JumpIntegralTaskVideoActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me/inside_internal_referral":
                ShareUtils.shareInternalReferral(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me/inside_mine_team":
                MineTeamActivity.jumpMineTeamActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me/inside_mine_evaluate":
                MineEvaluateActivity.jumpMineEvaluateActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/user/search_agent":
                SearchAgentActivity.jumpSearchAgentActivity(FlutterBoost.instance().currentActivity(),false);
                break;
            case "native://mall/user/apply_agent_process":
                // Only steps 1 and 3 open a screen; any other value, for example 2, falls through
                // both branches and nothing happens.
                int step = (int) options.arguments().get("step");
                if(1 == step)
                {
                    ApplyAgentStepOneActivity.jumpApplyAgentStepOneActivity(FlutterBoost.instance().currentActivity());
                }else if(3 == step)
                {
                    ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(FlutterBoost.instance().currentActivity());
                }
                break;
            case "native://mall/me/inside_modify_agent":
                ApplyModifyAgentListActivity.jumpApplyModifyAgentActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/order/order_refund_change":
                String orderId9 = (String) options.arguments().get("orderId");
                String subStatus = (String) options.arguments().get("subStatus");
                String orderCode = (String) options.arguments().get("orderCode");
                String originAddress = (String) options.arguments().get("originAddress");
                String orderUserId = (String)options.arguments().get("orderUserId");
                // Unlike the order-submit route, goodsList here holds a single JSON object, parsed
                // with parseObject into one order goods bean.
                OrderBean.RowsBean.GoodsListBean goodsListBean = JSON.parseObject((String) options.arguments().get("goodsList"),OrderBean.RowsBean.GoodsListBean.class);
                RefundOrChangeActivity.jumpRefundOrChangeActivity(FlutterBoost.instance().currentActivity(),orderId9,subStatus,orderCode,goodsListBean,originAddress,orderUserId);
                break;
            case "native://mall/order/order_refund_input_express":
                // The refund id and the order's user id are passed on for entering return shipping
                // details.
                String refundId = (String) options.arguments().get("refundId");
                String userId = (String) options.arguments().get("orderUserId");
                InputExpressActivity.jumpInputExpressActivity(FlutterBoost.instance().currentActivity(),refundId,userId);
                break;
            case "native://mall/address_list":
                // type is read as a String here, unlike the int type used by the goods routes.
                String type2 = (String) options.arguments().get("type");
                AddressManagerActivity.jumpAddressManagerActivity(FlutterBoost.instance().currentActivity(),type2);
                break;
            case "native://mall/show_sku":
                // Does not navigate directly; the helper fetches spec data first and shows a popup
                // only when the request succeeds.
                getSkuSpece(options.arguments());
                break;
            case "native://mall/play_video":
                String videoUrl = (String) options.arguments().get("url");
                // downloadFlag is required and must be a Boolean.
                boolean downloadFlag = (boolean) options.arguments().get("downloadFlag");
                VideoPlayerActivity.jumpVideoPlayerActivity(FlutterBoost.instance().currentActivity(),videoUrl,downloadFlag);
                break;
            case "native://mall/play_audio":
                String mediaUrl = (String) options.arguments().get("url");
                String diaryId = (String) options.arguments().get("diaryId");
                String content = (String) options.arguments().get("content");
                String faceImg = (String) options.arguments().get("faceImg");
                String watchAuth = (String) options.arguments().get("watchAuth");
                String forwardTitle = (String) options.arguments().get("forwardTitle");
                // Each of the six string arguments may be null, since they are read with String
                // casts.
                MediaPlayerActivity.jumpMediaPlayerActivity(FlutterBoost.instance().currentActivity(),mediaUrl,diaryId,content,faceImg,watchAuth,forwardTitle);
                break;
            case "native://mall/me/modify_login_pwd":
                String phone3 = (String) options.arguments().get("phone");
                //type为modify_pwd 页面时修改登录密码 type为change_phone 时修改手机号
                VerificationPhoneActivity.jumpVerificationPhoneActivity(FlutterBoost.instance().currentActivity(), phone3,"modify_pwd");
                break;
            case "native://mall/me/inside_with_draw":
                String type3 = (String) options.arguments().get("type");
                WithDrawActivity.jumpWithDrawActivity(FlutterBoost.instance().currentActivity(),type3);
                break;
            case "native://mall/me/inside_with_draw_details":
                WithDrawListActivity.jumpWithDrawListActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me/inside_mine_performance":
                MinePerformanceActivity.jumpMinePerformanceActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me/inside_team_performance":
                TeamPerformanceActivity.jumpTeamPerformanceActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/home/goods_search":
                // type must be an Integer, while couponId and goodsRange may be absent and arrive
                // as null.
                int type5 = (int) options.arguments().get("type");
                String couponId = (String) options.arguments().get("couponId");
                String goodsRange = (String) options.arguments().get("goodsRange");
                GoodsSearchActivity.jumpGoodsSearchActivity(FlutterBoost.instance().currentActivity(),type5,couponId,goodsRange);
                break;
            case "native://mall/me_call_phone":
                // ACTION_DIAL opens the dialer with the number filled in; it needs no permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is fixed in code, and the tel: scheme makes the dialer treat it as a
                // phone number.
                Uri data = Uri.parse("tel:" + "0000-00000000");
                intent.setData(data);
                FlutterBoost.instance().currentActivity().startActivity(intent);
                break;
            case "native://mall/blind_box_share":
                // blindBoxId and price are cast to String, so both must be sent as strings or be
                // absent.
                ShareUtils.shareBlindBox(FlutterBoost.instance().currentActivity(),(String)options.arguments().get("blindBoxId"),(String)options.arguments().get("price"));
                break;
            case "native://mall/blind_box_props_share":
                ShareUtils.shareBlindBoxPropsCard(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/blind_box_pay":
                String boxOrderId = (String)options.arguments().get("boxOrderId");
                // price goes through String.valueOf, so a numeric value is accepted, for example
                // 9.9 becomes "9.9", and a missing key becomes the text "null".
                String price2 = String.valueOf(options.arguments().get("price"));
                // countdown must be a string of a whole number, for example "300"; Long.parseLong
                // throws a NumberFormatException for "12.5" or a missing value.
                long countDown = Long.parseLong((String) options.arguments().get("countdown"));
                // The cashier desk gets the order id, the price text and the parsed countdown,
                // with two empty strings and a true flag in fixed positions.
                CashierDeskActivity.jumpCashierDeskActivity(FlutterBoost.instance().currentActivity(),boxOrderId,price2,countDown,"","",true);
                break;
            case "native://mall/blind_box_see_order":
                String orderId3 = (String)options.arguments().get("orderId");
                OrderDetailsActivity.jumpOrderDeatilPage(FlutterBoost.instance().currentActivity(),orderId3);
                break;
            case "native://mall/user_logout":
                UserLogoutActivity.jumpUserLogoutActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/me/modify_pay_pwd":
                // Both extra parameters are passed as empty strings.
                ModifyPayPasswordActivity.jumpModifyPayPasswordActivity(FlutterBoost.instance().currentActivity(),"","");
                break;
            case "native://mall/me/user_modify_phone":
                String phone6 = (String) options.arguments().get("phone");
                // Same verification screen as modify_login_pwd, but in change_phone mode with the
                // given phone.
                VerificationPhoneActivity.jumpVerificationPhoneActivity(FlutterBoost.instance().currentActivity(), phone6,"change_phone");
                break;
            case "native://mall/me/inside_sell_order":
                SellOrderActivity.jumpSellOrderActivity(FlutterBoost.instance().currentActivity());
                break;
            case "native://mall/clearCache":
                // Cache clearing sits outside the try, so an exception from it reaches the caller
                // and no toast is shown.
                CacheUtil.clearAllCache(FlutterBoost.instance().currentActivity());
                // Only showing the toast is guarded; a failure there is printed and the route
                // still completes normally.
                try {
                    ToastUtils.showShortToast(FlutterBoost.instance().currentActivity(),"清除缓存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "native://mall/diary/ipDiaryPublish":
                // Both official and agent are required Booleans; a missing key fails the unboxing
                // cast.
                boolean official = (boolean)options.arguments().get("official");//是否官方 true官方 false用户
                boolean agent = (boolean)options.arguments().get("agent");//用户是否代理 true代理 false非代理
                IpDiaryPublishActivity.jumpIpDiaryPublishActivity(FlutterBoost.instance().currentActivity(),official,agent);
                break;
            case "native://mall/order/order_refund_only":
                String orderId6 = (String) options.arguments().get("orderId");
                // goodsList is a single JSON object here as well, parsed into one order goods
                // bean.
                OrderBean.RowsBean.GoodsListBean goodsListBean2 = JSON.parseObject((String) options.arguments().get("goodsList"),OrderBean.RowsBean.GoodsListBean.class);
                String orderCode2 = (String) options.arguments().get("orderCode");
                String orderStatus = (String) options.arguments().get("orderStatus");
                String orderUserId2 = (String)options.arguments().get("orderUserId");
                // The fixed refund_only string tells the refund screen which flow to run, while
                // returns and exchanges go through the separate refund-or-change route.
                RefundActivity.jumpRefundActivity(FlutterBoost.instance().currentActivity(),goodsListBean2,orderId6,"refund_only",orderStatus,orderCode2,orderUserId2);
                break;
        }
    }


    /**
     * 获取商品sku规格
     */
    private void getSkuSpece(Map<String, Object> data){
        // goodsId and goodsName go through toString and must be present; accessEntrance and type
        // must be Integers.
        String mainGoodsId = data.get("goodsId").toString();
        String goodsName = data.get("goodsName").toString();
        int accessEntrance = (int) data.get("accessEntrance");
        int type = (int) data.get("type");
        // The request runs asynchronously; the member id comes from the current activity's stored
        // preferences, and the callback is built with the activity that is current when the
        // request starts.
        ModuleMainApiManager.snapUp(mainGoodsId, MarcoSPUtils.getMemberId(FlutterBoost.instance().currentActivity()),new JsonCallback<BQJResponse<SpeceSkuBean>>(FlutterBoost.instance().currentActivity()) {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> bqjResponseResponse) {
                // Runs only on a successful response; the spec data from the response body is
                // combined with the ids read before the request, with zero and empty strings in
                // the remaining fields.
                ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(type,mainGoodsId,
                        goodsName,
                        bqjResponseResponse.body().getData(),accessEntrance,0, "","");
                // goodsAccessEntrance is optional and, when the key exists, must hold an Integer;
                // it is set on the bean after construction.
                if(data.containsKey("goodsAccessEntrance")){
                    chooseSpeceBean.setGoodsAccessEntrance((int) data.get("goodsAccessEntrance"));
                }
                // The dialog is bound to the activity current when the response arrives, which may
                // differ from the one that started the request.
                MutilSkuChooseDialog skuChooseDialog = new MutilSkuChooseDialog(FlutterBoost.instance().currentActivity(),chooseSpeceBean,false);
                // Keyboard handling is turned off so the sheet does not shift or open the soft
                // keyboard on its own.
                new XPopup.Builder(FlutterBoost.instance().currentActivity()).
                        moveUpToKeyboard(false) //不移动到软键盘上面
                        .autoFocusEditText(false) //弹窗内的EditText不自动获取焦点
                        .autoOpenSoftInput(false)
                        .asCustom(skuChooseDialog).show();
            }
        });
    }

    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        // Builds a container intent that reuses FlutterBoost's cached engine instead of starting a
        // new one, with an opaque background.
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(MarcoFlutterBoostActivity.class)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .uniqueId(options.uniqueId())
                .url(options.pageName())
                .urlParams(options.arguments())
                .build(FlutterBoost.instance().currentActivity());
        FlutterBoost.instance().currentActivity().startActivity(intent);

    }

    /**
     * Opens the goods search in the fixed mode 3, filtered by the coupon template and its goods
     * range.
     */
    private void useCoupon(Map<String,Object> params){
        // A null map is skipped, so nothing opens; range and couponTemplateId may still be absent
        // and pass as null.
        if(null != params)
        {
            String range = (String)params.get("range");
            String couponTemplateId = (String)params.get("couponTemplateId");
            GoodsSearchActivity.jumpGoodsSearchActivity(FlutterBoost.instance().currentActivity(),3,couponTemplateId,range);
        }
    }
}
