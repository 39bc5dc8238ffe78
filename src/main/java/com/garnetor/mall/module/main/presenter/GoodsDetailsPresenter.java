/*
 * Fetches goods details, specs, share info, joinable team lists and a customer-service link
 * through ModuleMainApiManager, and pushes each result into GoodsDetailsView. getGoodsDetails must
 * succeed before startBargain or startGroupBuy is called, because both read the stored
 * goodsDetailsBean for identity rules and the goods id. Both of them end in getGoodsSpecs, which
 * hands the caller's flags back to the view together with the specs. accessEntrance, set by the
 * caller, goes out with every spec request. Every request reads view.getContext() when it is sent,
 * while only some callbacks check view for null on arrival.
 */
package com.garnetor.mall.module.main.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.GoodsDetailsView;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.entity.PieceGroupBean;
import com.garnetor.mall.module.main.entity.ShareInfoBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.main.entity.TianRunUrlBean;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.util.List;

public class GoodsDetailsPresenter extends KBasePresenter<GoodsDetailsView> {
    /**
     * Sent with every getGoodsSpecs request; stays 0 until setAccessEntrance is called.
     */
    private int accessEntrance;

    public int getAccessEntrance() {
        return accessEntrance;
    }

    public void setAccessEntrance(int accessEntrance) {
        this.accessEntrance = accessEntrance;
    }

    public GoodsDetailsBean getGoodsDetailsBean() {
        return goodsDetailsBean;
    }

    public void setGoodsDetailsBean(GoodsDetailsBean goodsDetailsBean) {
        this.goodsDetailsBean = goodsDetailsBean;
    }

    /**
     * Filled only by a successful getGoodsDetails or by the setter, and null before that.
     * startBargain and startGroupBuy therefore need a completed details load first.
     */
    private GoodsDetailsBean  goodsDetailsBean;

    public GoodsDetailsPresenter(GoodsDetailsView view){
        super(view);
    }

    @Override
    protected void init() {
    }

    public void getShareInfo( ) {
        ModuleMainApiManager.getShareInfo(new DialogCallback<BQJResponse<ShareInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                // A non-zero code and onError both hand the view null, so bindShareInfoDataToUI
                // has to accept null.
                if (response.body().getCode()==0) {
                    view.bindShareInfoDataToUI(response.body().getData());
                }else {
                    view.bindShareInfoDataToUI(null);
                }
            }

            @Override
            public void onError(Response<BQJResponse<ShareInfoBean>> response) {
                // Calling super first keeps the parent callback's own error handling before the
                // view is told.
                super.onError(response);
                view.bindShareInfoDataToUI(null);
            }
        });
    }

    //获取联系客服h5的链接并打开
    public void getUserInfo(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean) {
        // The id sent is the stored member id, or the JPush registration id when no member id is
        // stored, so a user without a member id still gets a link. The phone is sent as stored.
        ModuleMainApiManager.linkServiceUrl(2,
                EmptyUtils.isEmpty(MarcoSPUtils.getMemberId(view.getContext()))
                        ? JPushInterface.getRegistrationID(view.getContext())
                        : MarcoSPUtils.getMemberId(view.getContext())
                , MarcoSPUtils.getPhone(view.getContext()),
                new JsonCallback<BQJResponse<TianRunUrlBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                        if (view == null) return;
                        // Only code 0 opens the web page; other codes are ignored without
                        // feedback.
                        if (response.body().getCode() == 0) {
                            V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(), response.body().getData().getAiccH5Link());
                        }
                    }
                });
    }


    /**
     * Requests SKU specs for one goods item. On success it returns the data together with every
     * flag the caller passed, unchanged, so the view can continue the flow that asked.
     * teamBuyActId carries a team-buy id or a bargain id depending on the caller.
     */
    public void getGoodsSpecs(String goodsId, String teamBuyActId, int type, int orderType, String groupTeamId, boolean isAloneBuy, int superTeamType, boolean superTeamGoodsFlag, int superTeamCount, String oneActId){
        ModuleMainApiManager.getGoodsSpecs(goodsId, teamBuyActId,oneActId, MarcoSPUtils.getMemberId(view.getContext()),getAccessEntrance(),new JsonCallback<BQJResponse<SpeceSkuBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (view ==null)return;
                // Both code 0 and status 200 are required; any other response is dropped without
                // telling the view.
                if (response.body().getCode()==0 && response.body().getStatus() ==200){
                    view.getGoodsSpaceSuccess(response.body().getData(), type, orderType, groupTeamId, isAloneBuy, superTeamType,superTeamGoodsFlag,superTeamCount, oneActId);
                }
            }
        });
    }
    //开始砍价
    public void startBargain(String bargainId, boolean isZeroBuy) {
        // Agents may not start a bargain limited to "member", and non-agents may not start one
        // limited to "agent". Any other identity value, including null, lets everyone through.
        if (MarcoSPUtils.isAgentFlag(view.getContext()) && "member".equals(getGoodsDetailsBean().getCanCreateCutPriceIdentity())) {
            ToastUtils.showShortToast(view.getContext(), "该砍价活动仅对普通用户开放");
            return;
        }

        if (!MarcoSPUtils.isAgentFlag(view.getContext()) && "agent".equals(getGoodsDetailsBean().getCanCreateCutPriceIdentity())) {
            ToastUtils.showShortToast(view.getContext(), "该砍价活动仅对代理开放");
            return;
        }
        // The bargain id goes out in the teamBuyActId slot with type 2 and orderType 0. For
        // example, bargainId "B1" is sent as teamBuyActId "B1".
        getGoodsSpecs(getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(), bargainId, 2,0,"",false,0,false,0,"");
    }

    //开始拼团
    public void startGroupBuy(String groupId , int orderType, String groupTeamId) {
        // Same identity rules as startBargain, read from the team-buy identity field.
        if (MarcoSPUtils.isAgentFlag(view.getContext()) && "member".equals(getGoodsDetailsBean().getCanCreateTeamIdentity())) {
            ToastUtils.showShortToast(view.getContext(), "该拼团活动仅对普通用户开放");
            return;
        }

        if (!MarcoSPUtils.isAgentFlag(view.getContext()) && "agent".equals(getGoodsDetailsBean().getCanCreateTeamIdentity())) {
            ToastUtils.showShortToast(view.getContext(), "该拼团活动仅对代理开放");
            return;
        }
        // Unlike startBargain, orderType and groupTeamId come from the caller and are handed back
        // to the view with the specs.
        getGoodsSpecs(getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(), groupId, 2,orderType,groupTeamId,false,0,false,0, "");

    }


    public void getGoodsDetails(String goodsId ,String teamBuyActId , String bargainActId ,boolean zeroBuy, int type,String oneActId) {
        ModuleMainApiManager.getGoodsDetails(goodsId,teamBuyActId,bargainActId,zeroBuy,type,MarcoSPUtils.getMemberId(view.getContext()), oneActId, new DialogCallback<BQJResponse<GoodsDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsDetailsBean>> response) {
                if (view == null) return;
                // Only a code 0 response with data replaces the stored bean; a failed load keeps
                // any earlier bean.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // Stored before any view call, so a click handled during binding already sees
                    // the new goods.
                    goodsDetailsBean =  response.body().getData();
                    GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean =  response.body().getData().getGoodsDetailResult();
                    // If the result block is null, the bean is still stored but the view gets
                    // nothing.
                    if (goodsDetailResultBean != null ) {
                        view.setGoodsBannerInfoData(goodsDetailResultBean.getVideoUrl(), goodsDetailResultBean.getBanner());
                        view.setGoodsDetailsDesc(goodsDetailResultBean.getDetailList());
                        view.setGoodsInfoData(response.body().getData().getGoodsDetailResult());
                        view.setModelStyleGoods(response.body().getData().getMatchGoodsList());
                        // The super-team notice shows only when the response includes the member's
                        // super team.
                        if (response.body().getData().getMemberWithSuperTeam() != null) {
                            view.showJoinSuperGroupNotice(response.body().getData().getMemberWithSuperTeam());
                        }
                        buildActivityStr(response.body().getData().getActivityList());
                        view.setLinkClientServiceVisable(response.body().getData().isContactFlag());
                        view.setEveluateInfoData(response.body().getData().getGoodsDetailResult().getCtotal(), response.body().getData().getGoodsDetailResult().getCommentResult());
                        view.setRecommondData(response.body().getData().getRecommendList());
                        view.bindShiftOnCountDownDataToUI(goodsDetailResultBean.getCountdown(),goodsDetailResultBean.getShowStatus(),goodsDetailResultBean.isSuperTeamFlag(),goodsDetailResultBean.getGoodsType());

                        // The group-buy and bargain sections bind only when the response carries
                        // the matching activity id. The joinable team list below is bound either
                        // way, even if it is null.
                        if (!TextUtils.isEmpty(response.body().getData().getTeamBuyActId())) {
                            //团购数据绑定
                            view.bindGroupBuyDataToUI(response.body().getData());
                        }
                        if (!TextUtils.isEmpty(response.body().getData().getCutPriceActId())) {
                            view.bindBargainDataToUI(response.body().getData());
                        }
                        view.bindPieceGroupDataToUI(response.body().getData().getCanJoinTeamBuyList());
                    }
                }
            }
        });
    }

    /**
     * Joins the non-empty contents with commas; for example, contents "A", null and "B" give
     * "A,B". A null or empty list, or one without content, gives "", and the view is updated in
     * every case.
     */
    private void buildActivityStr(List<GoodsDetailsBean.ActivityListBean> activityList) {
        String activiStr = "";
        if (!EmptyUtils.isEmpty(activityList)) {
            StringBuilder stringBuffer = new StringBuilder();
            for (int i = 0; i < activityList.size(); i++) {
                GoodsDetailsBean.ActivityListBean activityListBean = activityList.get(i);
                if (activityListBean != null && !TextUtils.isEmpty(activityListBean.getContent())) {
                    stringBuffer.append(activityListBean.getContent());
                    stringBuffer.append(",");
                }

            }

            // Strips the comma appended after the last kept item.
            if (!TextUtils.isEmpty(stringBuffer.toString()) && stringBuffer.toString().endsWith(",")) {
                activiStr = stringBuffer.substring(0, stringBuffer.toString().length() - 1);
            }

        }
        view.setActvityInfoUIData(activiStr);
    }

    /**
     * 获取拼团成团list 接口
     */
    public void getPieceGroupBuyList(String goodsId , String teamBuyActId) {
        ModuleMainApiManager.getPieceGroupBuyList(goodsId, teamBuyActId, new JsonCallback<BQJResponse<List<PieceGroupBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<List<PieceGroupBean>>> response) {
                 // On code 0 the list, possibly null, goes to the dialog; other codes are ignored.
                 if (response.body().getCode() == 0) {
                     view.showSeeMorePieceGroupDialog(response.body().getData());
                 }
            }
        });
    }

}
