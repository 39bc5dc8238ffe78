/*
 * Shows one product's detail page as the passive view of GoodsDetailsPresenter. initData hands the
 * presenter the goods id, group id, bargain id, zero-buy flag, source and one-team activity id
 * taken from the launching Intent, and the presenter calls back the GoodsDetailsView methods here.
 * Those methods fill the banner, info and recommend fragments and choose which bottom button bar
 * to show. initView must run before any of those callbacks, because it creates the three fragments
 * and stores them in the listener fields the callbacks forward through. Button taps check login
 * and privacy state, then ask the presenter for specs, group or bargain starts, share info or user
 * info. The shift-on timer, the countdown views and the Rx auto-scroll task are driven from the
 * bind methods and stopped in onStop and onDestroy.
 */
package com.garnetor.mall.module.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.base.KSimpleObserver;
import com.garnetor.mall.emun.ActivityTypeEnum;
import com.garnetor.mall.emun.DeclareEnum;
import com.garnetor.mall.emun.MarcoPremissionEnum;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.adapter.DetailsSuccessUserAdapter;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.interfaces.BannerFragmentDataChangedListenner;
import com.garnetor.mall.module.interfaces.GoodsInfoDataChangedListenner;
import com.garnetor.mall.module.interfaces.RecommendFragmentDataChangedListenner;
import com.garnetor.mall.module.main.adapter.PieceGroupAdapter;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.GoodsDetailsView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.entity.PieceGroupBean;
import com.garnetor.mall.module.main.entity.ShareInfoBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.main.fragment.GoodsDetailsBannerFragment;
import com.garnetor.mall.module.main.fragment.GoodsInfoFragment;
import com.garnetor.mall.module.main.fragment.RecommendGoodsFragment;
import com.garnetor.mall.module.main.presenter.GoodsDetailsPresenter;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.old.MyUtils.TimeTools;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.AutoScrollRecyclerView;
import com.garnetor.mall.view.decoration.DividerItemDecoration;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.entity.ShareGoodsBean;
import com.garnetor.mall.view.popupwindow.DeclarePopupWindow;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.garnetor.mall.view.popupwindow.PieceGroupListPopupWindow;
import com.garnetor.mall.view.popupwindow.PieceGroupPopupWindow;
import com.garnetor.mall.view.popupwindow.PremissionPopupWindow;
import com.garnetor.mall.view.popupwindow.PrivacyConfirmPopupWindow;
import com.garnetor.mall.view.popupwindow.ShareGoodsPopupWindow;
import com.garnetor.mall.view.popupwindow.SuperGroupNoticePopupWindow;
import com.garnetor.mall.view.popupwindow.SuperGroupPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * description: 商品详情页
 */
public class GoodsDetailsActivity extends KBaseActivity<GoodsDetailsPresenter> implements EasyPermissions.PermissionCallbacks, NestedScrollView.OnScrollChangeListener, GoodsDetailsView {
    //保存权限请求代码
    private static final int PRC_SAVE_PHOTO = 1;
    //摄像机和存储空间权限
    private static final int PRC_CAMERA_AND_STORAGE = 2;
    /**
     * Bound by ButterKnife from activity_goods_details. This activity registers itself as its
     * scroll listener, so scrolling drives the toolbar fade in onScrollChange.
     */
    @BindView(R.id.scroller_details)
    NestedScrollView scrollerDetails;
    /**
     * The back, share, home and cart icons swap between shadow and plain artwork in onScrollChange
     * as the toolbar background fills in.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_details_share)
    ImageView imgDetailsShare;

    /**
     * Bargain price label. In zero-buy mode it shows how many items were given away; otherwise it
     * shows the invite count and the lowest cut-to price.
     */
    @BindView(R.id.tv_lowest_amount)
    TextView tvLowestAmount;

    @BindView(R.id.img_details_go_home)
    ImageView imgDetailsGoHome;
    @BindView(R.id.img_details_carts)
    ImageView imgDetailsCarts;
    /**
     * Text cart entry. It is hidden for exchange goods and for super-team goods. The icon
     * imgDetailsCarts replaces it for super-team goods.
     */
    @BindView(R.id.tv_shopping_cart)
    TextView tvShoppingCart;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_start_group)
    Button btnStartGroup;
    /**
     * The text of this view is also its state. onClick subscribes only while it reads one of the
     * two notice strings set in bindShiftOnCountDownDataToUI, so those literals must stay
     * identical in both places.
     */
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * Shown only for the exchange type. Its click opens specs with order kind 3 when the source is
     * 7; for any other source it shows a dialog that leads back home.
     */
    @BindView(R.id.btn_redeption_at_onece)
    Button btnRedeptionAtOnece;
    /**
     * The bargain, group and common bars are the main bottom action rows.
     * bindShiftOnCountDownDataToUI, the timer's onFinish and the countdown end listeners switch
     * among them.
     */
    @BindView(R.id.ll_bargain_button)
    LinearLayout llBargainButton;
    @BindView(R.id.ll_group_button)
    LinearLayout llGroupButton;
    @BindView(R.id.ll_common_button)
    LinearLayout llCommonButton;
    @BindView(R.id.ll_bargain_user)
    LinearLayout llBargainUser;


    @BindView(R.id.tv_count_down_title)
    TextView tvCountDownTitle;
    @BindView(R.id.tv_bargain_count_down_title)
    TextView tvBargainCountDownTitle;
    /**
     * Group countdown. bindGroupBuyDataToUI starts it either toward the group opening or toward
     * the activity end.
     */
    @BindView(R.id.count_down_view)
    CountdownView countDownView;

    @BindView(R.id.count_down_view_bargain)
    //砍价倒计时
    CountdownView countDownViewBargain;
    @BindView(R.id.tv_get_money)
    //拼单得现金
    TextView tvGetMoney;
    @BindView(R.id.rl_group_rule)
    //拼单规则
    RelativeLayout rlGroupRule;

    @BindView(R.id.rcv_group_success)
    RecyclerView rcvGroupSuccess;
    @BindView(R.id.rcv_bargain_success)
    RecyclerView rcvBargainSuccess;
    @BindView(R.id.ll_group_success_count_layout)
    //已拼单数
    LinearLayout llGroupSuccessCount;
    @BindView(R.id.tv_group_success_count)
    TextView tvGroupSuccessCount;

    @BindView(R.id.ll_bargain_success_count_layout)
    //砍价成功数
    LinearLayout llBargainSuccessCountLayout;
    @BindView(R.id.tv_bargain_success_count)
    TextView tvBargainSuccessCount;

    @BindView(R.id.tv_how_many_group)
    //拼单规则
            TextView tvHowManyGroup;
    @BindView(R.id.tv_client_service)
    TextView tvClientService;
    @BindView(R.id.al_content)
    LinearLayout alContent;
    /**
     * Shown instead of every button bar while the goods are still counting down to going on sale.
     * CountDownTimer ticks rewrite its text.
     */
    @BindView(R.id.tv_shift_on_count_down)
    TextView tvShiftOnCountDown;
    @BindView(R.id.btn_group_alone_buy)
    Button btnGroupAloneBuy;
    @BindView(R.id.btn_start_bargain)
    Button btnStartBargain;
    @BindView(R.id.btn_bargain_alone_buy)
    Button btnBargainAloneBuy;

    //配搭
    @BindView(R.id.btn_match_buy)
    Button btnMatchBuy;

    /**
     * Headline for the joinable-group list. The success count inside it is coloured through
     * Html.fromHtml.
     */
    @BindView(R.id.tv_piece_group_count)
    TextView tvPieceGroupCount;
    @BindView(R.id.ll_piece_group)
    LinearLayout llPieceGroup;

    @BindView(R.id.tv_group_count)
    TextView tvGroupCount;

    @BindView(R.id.tv_group_rule)
    TextView tvGroupRule;
    @BindView(R.id.ll_group_plus_rule)
    RelativeLayout llGroupPlusRule;
    @BindView(R.id.ll_group_buy_rule)
    LinearLayout llGroupBuyRule;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_group_price)
    RelativeLayout rlGroupPrice;
    @BindView(R.id.rl_bargain_price)
    RelativeLayout rlBargainPrice;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    /**
     * Joinable groups list. startAuto smooth-scrolls it from mAutoTask ticks when there are more
     * than two entries.
     */
    @BindView(R.id.rcv_piece_group)
    AutoScrollRecyclerView rcvPieceGroup;
    /**
     * Shown only when more than two joinable groups exist. Its click loads the full list for
     * showSeeMorePieceGroupDialog.
     */
    @BindView(R.id.ll_see_more)
    LinearLayout llSeeMore;
    @BindView(R.id.ll_super_group)
    LinearLayout llSuperGroup;
    @BindView(R.id.ll_origin_price_buy)
    LinearLayout llOriginPriceBuy;
    @BindView(R.id.tv_super_group_discount_price)
    TextView tvSuperGroupDiscountPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_add_cart_now)
    TextView tvAddCartNow;
    /**
     * Super-team action row. It holds llSuperGroup, for the group purchase, and llOriginPriceBuy,
     * for the normal-price purchase.
     */
    @BindView(R.id.ll_super_group_buy)
    LinearLayout llSuperGroupBuy;

    @BindView(R.id.btn_one_team_buy)
    Button btnOneTeamBuy; //一元组团按钮
    @BindView(R.id.tv_join_super_group_notice)
    TextView tvJoinSuperGroupNotice;//参加会员组团提示

    /**
     * Created in bindPieceGroupDataToUI just before startAuto is called. Every auto-scroll tick
     * reuses this one instance, so startAuto depends on it being set first.
     */
    private LinearSmoothScroller mScroller;
    /**
     * Rebuilt each time bindPieceGroupDataToUI gets a non-empty list. Its flag is true when there
     * are more than two groups.
     */
    private PieceGroupAdapter pieceGroupAdapter;
    /**
     * Rx interval subscription behind the auto-scroll. startAuto disposes the old one before
     * replacing it, so at most one runs at a time; onStop disposes it.
     */
    private Disposable mAutoTask;

    /**
     * Fragment references found by container id in initView. The listener fields below point at
     * the same three objects, so a listener callback reaches the fragment directly.
     */
    RecommendGoodsFragment recommendGoodsFragment;
    GoodsDetailsBannerFragment goodsDetailsBannerFragment;
    GoodsInfoFragment goodsInfoFragment;

    /**
     * Assigned in initView from the fragments. A presenter callback arriving before initView would
     * find these null.
     */
    RecommendFragmentDataChangedListenner recommendFragmentDataChangedListenner;
    BannerFragmentDataChangedListenner fragmentDataChangedListenner;
    GoodsInfoDataChangedListenner goodsInfoDataChangedListenner;

    /**
     * Shift-on countdown. It is created only by bindShiftOnCountDownDataToUI, and cancelled there
     * before being replaced and again in onDestroy.
     */
    public CountDownTimer countDownTimer;

    //actionBar高度
    int actionBarHeight = 0;

    /**
     * @param goodsId             商品ID
     * @param groupAppActivityId  拼单活动ID
     * @param bargainAppActivity  砍价活动ID
     * @param isZero              zeroBuy
     * @param accessEntrance      来源
     * @param groupTeamActivityId 拼单活动类型
     */
    public static void jumpGoodsDetailsActivity(Context context, String goodsId, String groupAppActivityId, String bargainAppActivity, boolean isZero, String groupTeamActivityId, int accessEntrance) {
        // Full launcher. The extras are read back by getGoodsId, getGroupId, getBargainId,
        // getType, getGroupType and isZeroBuy. The sixth parameter is the group type id and the
        // seventh is the source, whatever order the Javadoc lists them in.
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("groupId", groupAppActivityId);
        intent.putExtra("bargainId", bargainAppActivity);
        intent.putExtra("source", accessEntrance);
        intent.putExtra("groupType", groupTeamActivityId);
        intent.putExtra("zeroBuy", isZero);
        context.startActivity(intent);
    }

    /**
     * Minimal launcher. The getters fall back to their defaults here: groupId, bargainId and
     * groupType read as null, source keeps the given value, and zeroBuy is false.
     */
    public static void jumpGoodsDetailsActivity(Context context, String goodsId, int source) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Carries the prices already paid and discounted. They reach only the banner fragment, through
     * setGoodsBannerInfoData, and default to 0.0 when another launcher is used.
     */
    public static void jumpGoodsDetailsActivity(Context context, String goodsId, double payPrice, double discountPrice, int source) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("source", source);
        intent.putExtra("payedPrice", payPrice);
        intent.putExtra("discountPrice", discountPrice);
        context.startActivity(intent);
    }

    /**
     * 1元组团活动用 - (OneTeamActivityId - 活动Id)
     */
    public static void jumpGoodsDetailsActivity(Context context, String goodsId, String activityId, int source) {
        // The one-team activity id is stored under "oneActId". getOneActId returns it to initData
        // and as the last getGoodsSpecs argument in the one-team and super-group flows.
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("source", source);
        intent.putExtra("oneActId", activityId);
        context.startActivity(intent);
    }

    /**
     * "actType" is read by getActType and forwarded to the info fragment in setGoodsInfoData; no
     * branch in this class tests it.
     */
    public static void jumpGoodsDetailsActivity(Context context, String goodsId, int source, String actType) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("source", source);
        intent.putExtra("actType", actType);
        context.startActivity(intent);
    }

    /**
     * Turns a missing Intent or a missing extra into an empty string, so the info fragment always
     * receives a non-null value.
     */
    private String getActType() {
        if (getIntent() == null || getIntent().getStringExtra("actType") == null) {
            return "";
        }
        return getIntent().getStringExtra("actType");
    }


    /**
     * Yields 0.0 when the extra is absent, as it is for every launcher except the price one.
     */
    private double getPaydPrice() {
        return getIntent() != null ? getIntent().getDoubleExtra("payedPrice", 0.0) : 0.0;
    }

    private double getDiscountPrice() {
        return getIntent() != null ? getIntent().getDoubleExtra("discountPrice", 0.0) : 0.0;
    }

    /**
     * Null-safe like getActType. Without the extra the presenter and getGoodsSpecs receive an
     * empty string, not null.
     */
    private String getOneActId() {
        return getIntent() == null || getIntent().getStringExtra("oneActId") == null ? "" : getIntent().getStringExtra("oneActId");
    }

    /**
     * May return null. Callers compare with GROUP_BUY_PLUS.getType().equals(getGroupType()), so a
     * null here simply counts as not group-buy-plus.
     */
    private String getGroupType() {
        return getIntent().getStringExtra("groupType");
    }

    /**
     * The source defaults to 0. The class compares it with fixed values 7, 12, 18, 25 and 26 to
     * enable or block features.
     */
    private int getType() {
        return getIntent().getIntExtra("source", 0);
    }

    private String getGoodsId() {
        return getIntent().getStringExtra("goodsId");
    }

    /**
     * Null unless the full launcher passed it. The soldOn branch and bindShareInfoDataToUI test it
     * with empty checks to detect group-buy mode.
     */
    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    private String getBargainId() {
        return getIntent().getStringExtra("bargainId");
    }

    /**
     * False unless the full launcher set it. It switches the bargain buttons, labels and shapes
     * between the zero-buy and normal layouts.
     */
    private boolean isZeroBuy() {
        return getIntent().getBooleanExtra("zeroBuy", false);
    }


    /**
     * Skipped for source 12. Otherwise it reveals the notice saying the user may join the named
     * member's group of the given size. The nickname first goes through
     * CommonUtils.nikeNameIphertext.
     */
    @Override
    public void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean bean) {
        if (getType() != 12) {
            tvJoinSuperGroupNotice.setVisibility(View.VISIBLE);
            tvJoinSuperGroupNotice.setText("您可参与" + CommonUtils.nikeNameIphertext(bean.getNickName()) + "的" + bean.getSuperTeamCount() + "人团");
        }
    }

    /**
     * Hides the soft keyboard, then builds a ChooseSpeceBean from the loaded details plus these
     * arguments and opens MutilSkuChooseDialog. lastedAlongBuy goes to the dialog itself, not into
     * the bean.
     */
    @Override
    public void getGoodsSpaceSuccess(SpeceSkuBean speceSkuBean, int type, int orderType, String groupTeamId, boolean lastedAlongBuy, int superTeamType, boolean isSuperTeamFlag, int superTeamCount, String oneTeamActivityId) {
        //隐藏键盘
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // Does nothing until the presenter holds a details bean, so no spec dialog can open before
        // the details load.
        if (presenter.getGoodsDetailsBean() == null) {
            return;
        }
        GoodsDetailsBean.GoodsDetailResultBean detailResultBean = presenter.getGoodsDetailsBean().getGoodsDetailResult();
        ChooseSpeceBean bean = new ChooseSpeceBean();
        bean.setType(type);
        bean.setGoodsId(detailResultBean.getGoodsId());
        bean.setGoodsName(detailResultBean.getName());
        bean.setOneTeamActId(detailResultBean.getOneTeamActivityId());
        //设置超级团类型
        bean.setSuperTeamGoodsFlag(isSuperTeamFlag);
        bean.setSuperTeamCount(superTeamCount);
        bean.setSuperTeamType(superTeamType);
        bean.setGoodsSkuBean(speceSkuBean);
        //设置来源
        bean.setAccessEntrance(getType());
        bean.setOrderType(orderType);
        // The goods access entrance is copied only for sources 12, 7, 25 and 26. Other sources
        // leave the bean's default, though the plain access entrance is always set above.
        if (getType() == 12
                || getType() == 7
                || getType() == 25
                || getType() == 26
        ) {
            bean.setGoodsAccessEntrance(getType());
        }
        // The group and cut-price activity ids come from the loaded details, not from the Intent,
        // so they match what the server returned.
        bean.setGroupActivityId(presenter.getGoodsDetailsBean().getTeamBuyActId());
        bean.setGroupTeamId(groupTeamId);
        bean.setCutPriceActId(presenter.getGoodsDetailsBean().getCutPriceActId());
        bean.setZeroBuy(isZeroBuy());
        // Uses the first banner image as the zero-buy face image, which requires the banner list
        // to have at least one entry.
        bean.setZeroActFaceImg(presenter.getGoodsDetailsBean().getGoodsDetailResult().getBanner().get(0).getImagePath());
        MutilSkuChooseDialog dialog = new MutilSkuChooseDialog(this, bean, lastedAlongBuy);
        // Moving up to the keyboard, autofocus and auto-open input are all off, so the dialog
        // opens without raising the keyboard that was just hidden.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .asCustom(dialog).show();
    }

    @Override
    public void setGoodsBannerInfoData(String g, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> bannerBeans) {
        // Passes the banner data straight to the banner fragment, together with the Intent's paid
        // price, discount price and source.
        fragmentDataChangedListenner.onDataChanged(g, bannerBeans, getPaydPrice(), getDiscountPrice(), getType());
    }

    /**
     * @param showStatus  showStatus: countDown 距离开始
     *                    inventoryOut 已抢光 需要-就是列表页库存本身为0
     *                    toLive 未上架
     *                    soldOff 已下架
     *                    soldOn 已上架
     */
    @Override
    public void bindShiftOnCountDownDataToUI(long countdown, String showStatus, boolean isSuperGroup, String type) {
        // The exchange type is handled on its own. Only the redeem button or the out-of-stock
        // notice is shown, and the shift-on countdown is never started for it.
        if ("exchange".equals(type)) {
            tvShoppingCart.setVisibility(View.GONE);
            // For exchange goods, "inventoryOut" always shows the orange in-stock notice, without
            // checking whether the user has already subscribed.
            if ("inventoryOut".equals(showStatus)) {
                llCommonButton.setVisibility(View.GONE);
                tvSoldOut.setVisibility(View.VISIBLE);
                btnRedeptionAtOnece.setVisibility(View.GONE);
                ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorfca05c);
                tvSoldOut.setText("有货通知");
            } else {
                llCommonButton.setVisibility(View.GONE);
                btnRedeptionAtOnece.setVisibility(View.VISIBLE);
                ShapeUtils.shapeMainColorRadiu20(btnRedeptionAtOnece);
            }
        } else {
            btnRedeptionAtOnece.setVisibility(View.GONE);
            // Any other type hides the redeem button, then branches on showStatus. "countDown"
            // acts only when countdown > 0; a zero or negative value leaves every bar as it was.
            if ("countDown".equals(showStatus)) {
                if (countdown > 0) {
                    llCommonButton.setVisibility(View.GONE);
                    llBargainButton.setVisibility(View.GONE);
                    llGroupButton.setVisibility(View.GONE);
                    tvShiftOnCountDown.setVisibility(View.VISIBLE);
                    ShapeUtils.shapeMainColorRadiu20(tvShiftOnCountDown);

                    // The timer ticks every 1000 ms for countdown milliseconds and is kept in the
                    // public field countDownTimer. A new call here cancels an earlier timer
                    // before creating a new one.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Counts down for countdown milliseconds with a 1000 ms tick. For countdown =
                    // 90000 the label updates about once a second, formatted by TimeTools, until
                    // onFinish fires.
                    countDownTimer = new CountDownTimer(countdown, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvShiftOnCountDown.setText("还剩" + TimeTools.getCountTimeByLong(millisUntilFinished) + "开抢");
                        }

                        @Override
                        public void onFinish() {
                            // When the timer ends, the bar is chosen by priority: group if the
                            // details carry a team-buy id, else bargain if they carry a cut-price
                            // id, else common.
                            tvShiftOnCountDown.setVisibility(View.GONE);
                            if (!EmptyUtils.isEmpty(presenter.getGoodsDetailsBean().getTeamBuyActId())) {
                                llGroupButton.setVisibility(View.VISIBLE);
                            } else if (!EmptyUtils.isEmpty(presenter.getGoodsDetailsBean().getCutPriceActId())) {
                                llBargainButton.setVisibility(View.VISIBLE);
                            } else {
                                llCommonButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }.start();
                }
            } else if ("inventoryOut".equals(showStatus)) {
                // Sold-out state hides all three bars. isArrivalNoticeFlag picks the grey
                // subscribed label or the orange notice text that onClick accepts.
                llBargainButton.setVisibility(View.GONE);
                llGroupButton.setVisibility(View.GONE);
                llCommonButton.setVisibility(View.GONE);
                tvSoldOut.setVisibility(View.VISIBLE);
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult().isArrivalNoticeFlag()) {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorb9b9b9);
                    tvSoldOut.setText("已订阅");
                } else {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorfca05c);
                    tvSoldOut.setText("有货通知");
                }
            } else if ("toLive".equals(showStatus)) {
                // "toLive" only shows the not-on-sale label and leaves the bars as they were.
                tvSoldOut.setVisibility(View.VISIBLE);
                tvSoldOut.setText("商品未上架");
            } else if ("soldOff".equals(showStatus)) {
                // Off-sale mirrors sold-out, but uses the on-sale notice text, which onClick also
                // accepts.
                llBargainButton.setVisibility(View.GONE);
                llGroupButton.setVisibility(View.GONE);
                llCommonButton.setVisibility(View.GONE);
                llCommonButton.setVisibility(View.GONE);
                tvSoldOut.setVisibility(View.VISIBLE);
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult().isArrivalNoticeFlag()) {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorb9b9b9);
                    tvSoldOut.setText("已订阅");
                } else {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorfca05c);
                    tvSoldOut.setText("商品上架通知");
                }
            } else if ("soldOn".equals(showStatus)) {
                // For goods on sale the first matching case wins: one-team activity id, then
                // Intent group id, then Intent bargain id, then source 12, then isSuperGroup, else
                // common. For example, a group id together with a one-team id shows only the
                // one-team button.
                tvSoldOut.setVisibility(View.GONE);
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null
                        && !TextUtils.isEmpty(presenter.getGoodsDetailsBean().getGoodsDetailResult().getOneTeamActivityId())) {
                    //检测一元，不为空将会显示开团按钮
                    btnOneTeamBuy.setVisibility(View.VISIBLE);
                    llCommonButton.setVisibility(View.GONE);
                    // The one-team button label is the one-team price formatted by DoubleArith.DF,
                    // followed by the open-group suffix.
                    btnOneTeamBuy.setText(DoubleArith.DF(presenter.getGoodsDetailsBean().getGoodsDetailResult().getOneTeamPrice()) + "元开团");
                } else if (!TextUtils.isEmpty(getGroupId())) {
                    rlGroupPrice.setVisibility(View.VISIBLE);
                    llGroupButton.setVisibility(View.VISIBLE);
                    llGroupBuyRule.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(getBargainId())) {
                    rlBargainPrice.setVisibility(View.VISIBLE);
                    llBargainButton.setVisibility(View.VISIBLE);
                    llBargainUser.setVisibility(View.VISIBLE);
                } else if (getType() == 12) {
                    btnMatchBuy.setVisibility(View.VISIBLE);
                    llCommonButton.setVisibility(View.GONE);
                    tvSoldOut.setVisibility(View.GONE);
                } else if (isSuperGroup) {
                    llSuperGroupBuy.setVisibility(View.VISIBLE);
                    llCommonButton.setVisibility(View.GONE);
                    btnMatchBuy.setVisibility(View.GONE);
                } else {
                    llCommonButton.setVisibility(View.VISIBLE);
                    llSuperGroupBuy.setVisibility(View.GONE);
                    btnMatchBuy.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void bindGroupBuyDataToUI(GoodsDetailsBean detailsBean) {
        // Styles the group price strip, then enables the start-group button only when
        // getStartCountdown() is negative. A value of 0 leaves it grey and disabled until a
        // countdown end listener enables it.
        ShapeUtils.shapeGradient7fc2d0(rlGroupPrice);
        ShapeUtils.shapeStrokeWhiteSolidTransparentRadiu15(tvGroupCount);

        if (detailsBean.getStartCountdown() < 0) {
            ShapeUtils.shapeMainColorRightRadiu20(btnStartGroup);
            btnStartGroup.setEnabled(true);
        } else {
            ShapeUtils.shapeBfbfbfRightRadiu20(btnStartGroup);
            btnStartGroup.setEnabled(false);
        }
        // Group size comes from getBuyPit. For example, 3 renders as "3人团".
        tvGroupCount.setText(detailsBean.getBuyPit() + "人团");
        // The group-buy-plus rule row appears only when the Intent's group type equals
        // GROUP_BUY_PLUS. It shows the grab count and getReceiveMoney rounded to one decimal.
        if (ActivityTypeEnum.GROUP_BUY_PLUS.getType().equals(getGroupType())) {
            llGroupPlusRule.setVisibility(View.VISIBLE);
            tvHowManyGroup.setText(detailsBean.getGrabCount() + "人可拼中,拼不中可领");
            tvGetMoney.setText("¥" + DoubleArith.round(detailsBean.getReceiveMoney(), 1));
        } else {
            llGroupPlusRule.setVisibility(View.GONE);
        }

        // Gather mode shows the joinable-group section when the list is non-empty and hides the
        // rule row. Otherwise the rule, success count and avatar list are shown instead.
        if (detailsBean.isGather()) {
            if (!EmptyUtils.isEmpty(detailsBean.getCanJoinTeamBuyList())) {
                llPieceGroup.setVisibility(View.VISIBLE);
            } else {
                llPieceGroup.setVisibility(View.GONE);
            }
            llGroupBuyRule.setVisibility(View.GONE);
        } else {
            if (ActivityTypeEnum.GROUP_BUY_PLUS.getType().equals(getGroupType())) {
                // The plain group rule link is hidden for group-buy-plus, because llGroupPlusRule
                // already carries that rule.
                rlGroupRule.setVisibility(View.GONE);
            } else {
                rlGroupRule.setVisibility(View.VISIBLE);
            }
            llPieceGroup.setVisibility(View.GONE);
            llGroupBuyRule.setVisibility(View.VISIBLE);
            // The success counter appears only for a positive join count; 0 hides it.
            if (detailsBean.getJoinSuccessNum() > 0) {
                llGroupSuccessCount.setVisibility(View.VISIBLE);
                tvGroupSuccessCount.setText(String.valueOf(detailsBean.getJoinSuccessNum()));
            } else {
                llGroupSuccessCount.setVisibility(View.GONE);
            }
            //开团成功的头像列表
            if (!EmptyUtils.isEmpty(detailsBean.getJoinSuccessList())) {
                rcvGroupSuccess.setVisibility(View.VISIBLE);
                // The true flag puts the adapter in group mode; bindBargainDataToUI builds the
                // same adapter with false.
                DetailsSuccessUserAdapter adapter = new DetailsSuccessUserAdapter(true);
                rcvGroupSuccess.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL, getResources().getColor(R.color.view_line), 1));
                LinearLayoutManager ms = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                rcvGroupSuccess.setLayoutManager(ms);
                rcvGroupSuccess.setAdapter(adapter);
                adapter.setNewData(detailsBean.getJoinSuccessList());
                adapter.notifyDataSetChanged();
            } else {
                rcvGroupSuccess.setVisibility(View.GONE);
            }
        }
        // Prices are concatenated as raw doubles, not through DoubleArith. For example, 12.0
        // displays as "¥12.0".
        btnGroupAloneBuy.setText("¥" + detailsBean.getGoodsDetailResult().getPrice() + "\n" + "单独购买");
        btnStartGroup.setText("¥" + detailsBean.getTeamPrice() + "\n" + "立即开团");
        tvPieceGroupCount.setText(Html.fromHtml("<font color='#d42129'>" + detailsBean.getGroupingNum()
                + "</font>" + "人已乐拼成功，你可以直接参加以下乐拼"));

        // Goods still off shift with a positive goods countdown get an opening countdown, but only
        // when isNotice is true. Its end listener shows the two group buttons and enables
        // start-group.
        if ("off_shift".equals(detailsBean.getGoodsDetailResult().getGoodsStatus())
                && detailsBean.getGoodsDetailResult().getCountdown() > 0) {
            if (detailsBean.isNotice()) {
                tvCountDownTitle.setVisibility(View.VISIBLE);
                countDownView.setVisibility(View.VISIBLE);
                tvCountDownTitle.setText("距离开团仅剩:");
                countDownView.start(detailsBean.getGoodsDetailResult().getCountdown()); // 开始倒计时
                countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        countDownView.stop();
                        countDownView.allShowZero();
                        btnGroupAloneBuy.setVisibility(View.VISIBLE);
                        btnStartGroup.setVisibility(View.VISIBLE);
                        ShapeUtils.shapeMainColorRightRadiu20(btnStartGroup);
                        btnStartGroup.setEnabled(true);
                    }
                });
            } else {
                tvCountDownTitle.setVisibility(View.GONE);
                countDownView.setVisibility(View.GONE);
            }

        } else if (detailsBean.isNotice()) {
            if (detailsBean.getStartCountdown() > 0) {
                tvCountDownTitle.setVisibility(View.VISIBLE);
                countDownView.setVisibility(View.VISIBLE);
                tvCountDownTitle.setText("距离开团仅剩:");
                countDownView.start(detailsBean.getStartCountdown()); // 开始倒计时
                countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        countDownView.stop();
                        countDownView.allShowZero();
                        btnGroupAloneBuy.setVisibility(View.VISIBLE);
                        btnStartGroup.setVisibility(View.VISIBLE);
                        ShapeUtils.shapeMainColorRightRadiu20(btnStartGroup);
                        btnStartGroup.setEnabled(true);
                    }
                });
            } else if (detailsBean.getStartCountdown() <= 0 && detailsBean.getEndCountdown() > 0 && detailsBean.getEndCountdown() < 1000*60*60*24) {
                tvCountDownTitle.setVisibility(View.VISIBLE);
                countDownView.setVisibility(View.VISIBLE);
                tvCountDownTitle.setText("距离结束仅剩:");
                countDownView.start(detailsBean.getEndCountdown());
                countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        //活动结束后切换为普通购买按钮
                        countDownView.stop();
                        countDownView.allShowZero();
                        btnGroupAloneBuy.setVisibility(View.VISIBLE);
                        btnStartGroup.setVisibility(View.VISIBLE);
                        // When the activity ends, the group and bargain bars give way to the
                        // common bar, so the page falls back to normal buying.
                        llGroupButton.setVisibility(View.GONE);
                        llBargainButton.setVisibility(View.GONE);
                        llCommonButton.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                tvCountDownTitle.setVisibility(View.GONE);
                countDownView.setVisibility(View.GONE);
            }
        } else {
            tvCountDownTitle.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindPieceGroupDataToUI(List<PieceGroupBean> canJoinTeamBuyList) {
        // A null or empty list hides the section. Otherwise the list height is fixed at 120dp for
        // two or more groups and 60dp for one, presumably one row each.
        if (!EmptyUtils.isEmpty(canJoinTeamBuyList)) {
            if (canJoinTeamBuyList.size() >= 2) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rcvPieceGroup.getLayoutParams(); // 取列表当前的布局参数
                linearParams.height = DisplayUtils.dip2px(this, 120);// 列表的高强制设成120
                rcvPieceGroup.setLayoutParams(linearParams); // 使设置好的布局参数应用到列表
            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rcvPieceGroup.getLayoutParams(); // 取列表当前的布局参数
                linearParams.height = DisplayUtils.dip2px(this, 60);// 列表的高强制设成60
                rcvPieceGroup.setLayoutParams(linearParams); // 使设置好的布局参数应用到列表

            }
            // "See more" and auto-scroll both need more than two groups. Exactly two entries fit
            // the 120dp height without either.
            if (canJoinTeamBuyList.size() > 2) {
                llSeeMore.setVisibility(View.VISIBLE);
            } else {
                llSeeMore.setVisibility(View.GONE);
            }

            pieceGroupAdapter = new PieceGroupAdapter(canJoinTeamBuyList.size() > 2);
            pieceGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guards against a null item at the clicked position before reading its ids.
                    PieceGroupBean bean = (PieceGroupBean) adapter.getItem(position);
                    if (bean == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_piece_group:
                            // Not logged in sends the user to login through goToLogin, which also
                            // clears the stored preferences.
                            if (!MarcoSPUtils.isLogin(view.getContext())) {
                                goToLogin();
                                return;
                            }
                            // Agents may not join "member" groups, and non-agents may not join
                            // "agent" groups. Each mismatch shows a toast and stops.
                            if (MarcoSPUtils.isAgentFlag(view.getContext()) && "member".equals(presenter.getGoodsDetailsBean().getCanJoinTeamIdentity())) {
                                ToastUtils.showShortToast(view.getContext(), "该乐拼活动仅对普通用户开放");
                                return;
                            } else if (!MarcoSPUtils.isAgentFlag(view.getContext()) && "agent".equals(presenter.getGoodsDetailsBean().getCanJoinTeamIdentity())) {
                                ToastUtils.showShortToast(view.getContext(), "该乐拼活动仅对代理开放");
                                return;
                            }
                            new XPopup.Builder(mContext)
                                    .asCustom(new PieceGroupPopupWindow(GoodsDetailsActivity.this, bean, new PieceGroupPopupWindow.OnJoinPieceGroupHandler() {
                                        @Override
                                        public void onPieceGroup(PieceGroupBean pieceGroupBean) {
                                            // Joining an existing group calls startGroupBuy with
                                            // kind 3 and the group's own act and group ids.
                                            // Opening a new group from btnStartGroup uses kind 1
                                            // and an empty group id.
                                            presenter.startGroupBuy(pieceGroupBean.getActId(), 3, pieceGroupBean.getGroupId());
                                        }
                                    })).show();
                            break;
                        default:
                            break;
                    }
                }
            });
            rcvPieceGroup.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL,
                    getResources().getColor(R.color.view_line), 1));
            LinearLayoutManager ms = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rcvPieceGroup.setLayoutManager(ms);
            rcvPieceGroup.setAdapter(pieceGroupAdapter);
            llPieceGroup.setVisibility(View.VISIBLE);
            pieceGroupAdapter.setNewData(canJoinTeamBuyList);
            pieceGroupAdapter.notifyDataSetChanged();

            // calculateSpeedPerPixel returns milliseconds per pixel. At density 3.0 it gives 1 ms
            // per pixel, so about 200 ms for a 200 px step. SNAP_TO_START aligns the target row
            // with the top.
            mScroller = new LinearSmoothScroller(this) {
                //重写该方法，可以改变滑动速度
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 3 / displayMetrics.density;
                }

                //重写该方法，使目标项滚动到顶部对齐
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            // Scrolling starts only after the adapter and the scroller exist, because every tick
            // reads mScroller and the layout manager.
            if (canJoinTeamBuyList.size() > 2) {
                startAuto();
            }

        } else {
            llPieceGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSeeMorePieceGroupDialog(List<PieceGroupBean> pieceGroupBeans) {
        // Opens only for a non-empty list. The popup cannot be dismissed by touching outside, and
        // joining from it uses the same kind 3 startGroupBuy call as the inline list.
        if (!EmptyUtils.isEmpty(pieceGroupBeans)) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PieceGroupListPopupWindow(this, pieceGroupBeans, presenter.getGoodsDetailsBean().getCanJoinTeamIdentity(), new PieceGroupPopupWindow.OnJoinPieceGroupHandler() {
                        @Override
                        public void onPieceGroup(PieceGroupBean pieceGroupBean) {
                            presenter.startGroupBuy(pieceGroupBean.getActId(), 3, pieceGroupBean.getGroupId());
                        }
                    }))
                    .show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopAuto();
    }

    /**
     * Emits 0, 1, 2, … first after 2 s and then every 3 s. Each value becomes the target position,
     * so the list aims at row 0 at 2 s, row 1 at 5 s and row 2 at 8 s.
     */
    public void startAuto() {
        //先停止任务，保证同时只有一个任务
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }

        // Interval runs on RxJava's computation scheduler by default, so observeOn moves each tick
        // to the main thread before it touches the RecyclerView.
        mAutoTask = Observable.interval(2, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mScroller.setTargetPosition(aLong.intValue());
                        rcvPieceGroup.getLayoutManager().startSmoothScroll(mScroller);
                    }
                });
    }

    /**
     * Nulls the field after disposing it, so a later startAuto creates a fresh subscription.
     */
    private void stopAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }

    @Override
    public void bindBargainDataToUI(GoodsDetailsBean detailsBean) {

        // Styles the bargain strip, then enables the bargain button only when the cut-price start
        // countdown is negative. Zero-buy uses the fully rounded shape because its single-buy
        // button is hidden; normal mode uses the right-rounded shape next to the left-rounded
        // single-buy button.
        ShapeUtils.shapeGradient7fc2d0(rlBargainPrice);
        ShapeUtils.shapeStrokeWhiteSolidTransparentRadiu15(tvLowestAmount);

        if (detailsBean.getCutPriceStartCountdown() < 0) {
            if (isZeroBuy()) {
                ShapeUtils.shapeMainColorRadiu20(btnStartBargain);
                btnStartBargain.setEnabled(true);
            } else {
                ShapeUtils.shapeMainColorRightRadiu20(btnStartBargain);
                btnStartBargain.setEnabled(true);
            }
        } else {
            if (isZeroBuy()) {
                ShapeUtils.shapeBfbfbfRadiu20(btnStartBargain);
                btnStartBargain.setEnabled(false);
            } else {
                ShapeUtils.shapeBfbfbfRightRadiu20(btnStartBargain);
                btnStartBargain.setEnabled(false);
            }
        }

        ShapeUtils.shapeStrokeWhiteSolidTransparentRadiu15(tvLowestAmount);
        // Zero-buy shows the number of items already given away. Otherwise it shows the invite
        // count and the lowest cut-to price, for example "邀请5人最低可砍1.0元".
        if (isZeroBuy()) {
            tvLowestAmount.setText("已送出" + detailsBean.getCutPriceSuccessNum() + "件");
        } else {
            tvLowestAmount.setText("邀请" + detailsBean.getCutPricePit() + "人最低可砍"
                    + detailsBean.getLowestCutPrice() + "元");
        }

        // A null or empty success list hides both the avatar list and the counter. Otherwise the
        // counter's wording depends on zero-buy mode.
        if (detailsBean.getCutPriceSuccessList() == null || detailsBean.getCutPriceSuccessList().size() <= 0) {
            rcvBargainSuccess.setVisibility(View.GONE);
            llBargainSuccessCountLayout.setVisibility(View.GONE);
        } else {
            rcvBargainSuccess.setVisibility(View.VISIBLE);
            llBargainSuccessCountLayout.setVisibility(View.VISIBLE);
            if (isZeroBuy()) {
                tvBargainSuccessCount.setText(Html.fromHtml("已有 " +
                        "<font color='#D42129'>" +
                        detailsBean.getCutPriceSuccessNum() + "</font>" +
                        " 人免费拿"));

            } else {
                tvBargainSuccessCount.setText(Html.fromHtml("已有 " +
                        "<font color='#D42129'>" +
                        detailsBean.getCutPriceSuccessNum() + "</font>" +
                        " 人砍价成功"));

            }
            rcvBargainSuccess.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL,
                    getResources().getColor(R.color.view_line), 1));
            DetailsSuccessUserAdapter adapter = new DetailsSuccessUserAdapter(false);
            LinearLayoutManager ms = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rcvBargainSuccess.setLayoutManager(ms);
            rcvBargainSuccess.setAdapter(adapter);
            adapter.setNewData(detailsBean.getCutPriceSuccessList());
            adapter.notifyDataSetChanged();
        }


        btnBargainAloneBuy.setText("¥" + detailsBean.getGoodsDetailResult().getPrice() + "\n" + "单独购买");
        // A positive cut-price start countdown counts toward the start and enables the bargain
        // button at the end. A start at or below 0 with an end within one day (86,400,000 ms)
        // counts toward the end and then switches to the common bar.
        if (detailsBean.getCutPriceStartCountdown() > 0) {
            tvBargainCountDownTitle.setVisibility(View.VISIBLE);
            countDownViewBargain.setVisibility(View.VISIBLE);
            tvBargainCountDownTitle.setTextColor(mContext.getResources().getColor(R.color.white));

            tvBargainCountDownTitle.setText("距离开始仅剩:");
            countDownViewBargain.start(detailsBean.getCutPriceStartCountdown()); // 开始倒计时
            countDownViewBargain.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    countDownViewBargain.stop();
                    countDownViewBargain.allShowZero();
                    if (isZeroBuy()) {
                        ShapeUtils.shapeMainColorRadiu20(btnStartBargain);
                        btnStartBargain.setEnabled(true);
                    } else {
                        ShapeUtils.shapeMainColorRightRadiu20(btnStartBargain);
                        btnStartBargain.setEnabled(true);
                    }
                }
            });
        } else if (detailsBean.getCutPriceStartCountdown() <= 0 && detailsBean.getCutPriceEndCountdown() > 0 && detailsBean.getCutPriceEndCountdown() < 1000*60*60*24) {
            tvBargainCountDownTitle.setVisibility(View.VISIBLE);
            countDownViewBargain.setVisibility(View.VISIBLE);
            tvBargainCountDownTitle.setText("距离结束仅剩:");
            countDownViewBargain.start(detailsBean.getCutPriceEndCountdown());
            countDownViewBargain.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    //活动结束后切换为普通购买按钮
                    countDownViewBargain.stop();
                    countDownViewBargain.allShowZero();
                    llGroupButton.setVisibility(View.GONE);
                    llBargainButton.setVisibility(View.GONE);
                    llCommonButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            tvBargainCountDownTitle.setVisibility(View.GONE);
            countDownViewBargain.setVisibility(View.GONE);
        }

        // This runs after the countdown chosen above, so for off-shift goods with a positive goods
        // countdown the goods countdown replaces it. The buttons are shown only when that
        // countdown ends, or straight away when there is none.
        if ("off_shift".equals(detailsBean.getGoodsDetailResult().getGoodsStatus())
                && detailsBean.getGoodsDetailResult().getCountdown() > 0) {
            tvBargainCountDownTitle.setVisibility(View.VISIBLE);
            countDownViewBargain.setVisibility(View.VISIBLE);
            tvBargainCountDownTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            tvBargainCountDownTitle.setText("距离开始仅剩:");
            countDownViewBargain.start(detailsBean.getGoodsDetailResult().getCountdown()); // 开始倒计时
            countDownViewBargain.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    countDownViewBargain.stop();
                    countDownViewBargain.allShowZero();
                    // The single-buy button stays hidden in zero-buy mode; the bargain button is
                    // always revealed.
                    btnBargainAloneBuy.setVisibility(isZeroBuy() ? View.GONE : View.VISIBLE);
                    btnStartBargain.setVisibility(View.VISIBLE);
                }
            });
        } else {
            btnBargainAloneBuy.setVisibility(isZeroBuy() ? View.GONE : View.VISIBLE);
            btnStartBargain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setModelStyleGoods(List<BaseGoodsInfoBean> matchGoodsInfoBeans) {
        // Forwards the matching goods to the recommend fragment through its listener.
        recommendFragmentDataChangedListenner.onModelStyleGoodsDataChanged(matchGoodsInfoBeans);
    }

    @Override
    public void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean detailResultBean) {
        // A null result is ignored. Otherwise the info fragment receives it with the zero-buy
        // flag, source and act type. Super-team goods also get the discount label, the original
        // price and the cart icon in place of the cart text.
        if (detailResultBean != null) {
            goodsInfoDataChangedListenner.onGoodsInfoDataChanged(detailResultBean, isZeroBuy(), getType(), getActType());
            if (detailResultBean.isSuperTeamFlag()) {
                tvSuperGroupDiscountPrice.setText("最高立减" + DoubleArith.DF(detailResultBean.getMaxSuperTeamPrice()) + "元");
                tvOriginPrice.setText(DoubleArith.DF(detailResultBean.getPrice()) + "元");
                tvAddCartNow.setVisibility(View.VISIBLE);
                tvShoppingCart.setVisibility(View.GONE);
                imgDetailsCarts.setVisibility(View.VISIBLE);
            } else {
                tvAddCartNow.setVisibility(View.GONE);
                tvShoppingCart.setVisibility(View.VISIBLE);
                imgDetailsCarts.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int setLayoutId() {
        // Layout inflated by the base activity; the ButterKnife bindings above refer to its ids.
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ShapeUtils.shapeFillet(btnMatchBuy, 20, R.color.color7fc2d0);
        ShapeUtils.shapeFillet(tvSoldOut, 20, R.color.color999999);
        rlToolbar.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        scrollerDetails.setOnScrollChangeListener(this);
        // Fragments are added only when the banner container is empty, so after recreation the
        // restored fragments are reused instead of duplicated. commitNow makes them findable by id
        // on the very next lines.
        if (fragmentManager.findFragmentById(R.id.fragment_banner) == null) {
            fragmentManager.beginTransaction().add(R.id.fragment_banner, new GoodsDetailsBannerFragment()).add(R.id.fragment_goods_info, new GoodsInfoFragment())
                    .add(R.id.fragment_goods_recommend, new RecommendGoodsFragment()).commitNow();
        }
        goodsDetailsBannerFragment = (GoodsDetailsBannerFragment) fragmentManager.findFragmentById(R.id.fragment_banner);
        recommendGoodsFragment = (RecommendGoodsFragment) fragmentManager.findFragmentById(R.id.fragment_goods_recommend);
        goodsInfoFragment = (GoodsInfoFragment) fragmentManager.findFragmentById(R.id.fragment_goods_info);
        // These assignments must happen before the presenter's first callback, because every set…
        // method forwards through these fields.
        fragmentDataChangedListenner = goodsDetailsBannerFragment;
        recommendFragmentDataChangedListenner = recommendGoodsFragment;
        goodsInfoDataChangedListenner = goodsInfoFragment;

        ShapeUtils.shape9bcdd8LeftRadiu20(btnGroupAloneBuy);
        ShapeUtils.shapeMainColorRightRadiu20(btnStartGroup);
        // Zero-buy turns the bargain area into a single full-width share button; the normal layout
        // pairs single-buy with go-bargain.
        if (isZeroBuy()) {
            btnBargainAloneBuy.setVisibility(View.GONE);
            btnStartBargain.setText("分享免费拿");
            ShapeUtils.shapeMainColorRadiu20(btnStartBargain);
        } else {
            btnBargainAloneBuy.setVisibility(View.VISIBLE);
            btnStartBargain.setText("去砍价");
            ShapeUtils.shape9bcdd8LeftRadiu20(btnBargainAloneBuy);
            ShapeUtils.shapeMainColorRightRadiu20(btnStartBargain);
        }

        ShapeUtils.shape9bcdd8LeftRadiu20(btnAddCart);
        ShapeUtils.shapeMainColorRightRadiu20(btnBuy);

        ShapeUtils.shapeLeftRadiu9bcdd8(llSuperGroup);
        ShapeUtils.shapeRightRadiu7fc2d0(llOriginPriceBuy);
        ShapeUtils.shapeFillet(btnOneTeamBuy, 22, R.color.color7fc2d0);
        // Reads the theme's action bar size. onScrollChange compares scrollY against this value to
        // decide when to swap to plain icons.
        TypedArray a = obtainStyledAttributes(new int[]{
                android.R.attr.actionBarSize});
        // The source is handed to the presenter before initData requests details, so the presenter
        // has it for that request.
        presenter.setAccessEntrance(getType());
        actionBarHeight = (int) a.getDimension(0, 0);
        //图片下载分享权限申请
        RxView.clicks(imgDetailsShare).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (MarcoSPUtils.isLogin(GoodsDetailsActivity.this)) {
                    if (getType() == 18) {
                        ToastUtils.showShortToast(GoodsDetailsActivity.this, "当前商品暂不支持分享");
                        return;
                    }
                    downLoadPhotoWrapper();
                } else {
                    LoginManager.jumpLoginPage(GoodsDetailsActivity.this);
                }

            }
        });
        // Same flow as the share icon, for the text share entry.
        RxView.clicks(tvShare).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (MarcoSPUtils.isLogin(GoodsDetailsActivity.this)) {
                    if (getType() == 18) {
                        ToastUtils.showShortToast(GoodsDetailsActivity.this, "当前商品暂不支持分享");
                        return;
                    }
                    downLoadPhotoWrapper();
                } else {
                    LoginManager.jumpLoginPage(GoodsDetailsActivity.this);
                }
            }
        });
        // Login is judged here by the preferences containing "id", not by MarcoSPUtils.isLogin.
        // Logged-in users are sent to the Flutter home with tabPos 3, after the native activities
        // are closed.
        RxView.clicks(tvShoppingCart).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                    HashMap<Object, Object> maps = new HashMap<>();
                    maps.put("tabPos", 3);
                    FlutterBoost.instance().sendEventToFlutter("backToHome", maps);
                } else {
                    // 去登录
                    goToLogin();
                }

            }
        });
        // Cart icon. It behaves exactly like the text cart entry.
        RxView.clicks(imgDetailsCarts).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                // 未登录先去登录
                if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                    HashMap<Object, Object> maps = new HashMap<>();
                    maps.put("tabPos", 3);
                    FlutterBoost.instance().sendEventToFlutter("backToHome", maps);
                } else {
                    // 去登录
                    goToLogin();
                }
            }
        });
        // Add-to-cart requests specs with kind 1 and every other option at its default. The reply
        // comes through getGoodsSpaceSuccess.
        RxView.clicks(btnAddCart).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null) {
                    // 未登录先去登录
                    if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                        presenter.getGoodsSpecs(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(), "", 1,
                                0, "", false, 0, false
                                , 0, "");
                    } else {
                        // 去登录
                        goToLogin();
                    }
                }
            }
        });
        RxView.clicks(tvAddCartNow).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null) {
                    // 未登录先去登录
                    if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                        presenter.getGoodsSpecs(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(), "", 1,
                                0, "", false, 0, false,
                                0, "");
                    } else {
                        // 去登录
                        goToLogin();
                    }
                }
            }
        });
        // Opens a new group with kind 1 and an empty group id, using the group id passed in the
        // Intent.
        RxView.clicks(btnStartGroup).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null) {
                    // 开团
                    if (MarcoSPUtils.isLogin(GoodsDetailsActivity.this)) {
                        presenter.startGroupBuy(getGroupId(), 1, "");
                    } else {
                        // 去登录
                        goToLogin();
                    }
                }
            }
        });

        // Starts a bargain for the Intent's bargain id, passing the zero-buy flag so the presenter
        // can tell the two modes apart.
        RxView.clicks(btnStartBargain).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null) {
                    // 砍价
                    if (MarcoSPUtils.isLogin(GoodsDetailsActivity.this)) {
                        presenter.startBargain(getBargainId(), isZeroBuy());
                    } else {
                        // 去登录
                        goToLogin();
                    }
                }
            }
        });


        // Buy-now requests specs with kind 2 and default options.
        RxView.clicks(btnBuy).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null) {
                    // 未登录先去登录
                    if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                        presenter.getGoodsSpecs(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(), "", 2,
                                0, "", false, 0, false,
                                0, "");
                    } else {
                        // 去登录
                        goToLogin();
                    }
                }
            }
        });
        // Group single-buy differs from buy-now only by passing true as the sixth argument.
        RxView.clicks(btnGroupAloneBuy).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null) {
                    // 未登录先去登录
                    if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                        presenter.getGoodsSpecs(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(), "", 2,
                                0, "", true, 0, false
                                , 0, "");
                    } else {
                        // 去登录
                        goToLogin();
                    }
                }
            }
        });

        // Bargain single-buy sends exactly the same spec request as group single-buy.
        RxView.clicks(btnBargainAloneBuy).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null) {
                    // 未登录先去登录
                    if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                        presenter.getGoodsSpecs(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(), "", 2,
                                0, "", true, 0, false
                                , 0, "");
                    } else {
                        // 去登录
                        goToLogin();
                    }
                }
            }
        });

        // Shows the group-buy rule text from DeclareEnum.GROUP_BUY_RULE in a popup.
        RxView.clicks(rlGroupRule).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                DeclarePopupWindow popu = new DeclarePopupWindow(GoodsDetailsActivity.this, DeclareEnum.GROUP_BUY_RULE, "");
                new XPopup.Builder(GoodsDetailsActivity.this)
                        .asCustom(popu)
                        .show();
            }
        });


        // If the privacy dialog is still due, it is shown and nothing else happens. Otherwise the
        // camera and storage permissions are checked, but only once the detail result has loaded.
        RxView.clicks(tvClientService).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                //未同意隐私政策时先弹出确认框
                if (MarcoSPUtils.getShowPrivacyDialog(GoodsDetailsActivity.this)) {
                    new XPopup.Builder(GoodsDetailsActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new PrivacyConfirmPopupWindow(GoodsDetailsActivity.this, false, null))
                            .show();
                } else {
                    if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null) {
                        cameraAndStorageRequest();//联系客服所需权限申请
                    }

                }
            }
        });

        // Closes the native activities except the Flutter page and asks Flutter to show home tab
        // 0.
        RxView.clicks(imgDetailsGoHome).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                // 返回主页
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap<Object, Object> maps = new HashMap<>();
                maps.put("tabPos", 0);
                FlutterBoost.instance().sendEventToFlutter("backToHome", maps);
            }
        });
        RxView.clicks(imgBack).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                finish();
            }
        });

        // Redemption needs loaded details and a login. Only source 7 goes on to specs with kind 3;
        // any other source gets a single-button dialog whose confirm goes to home tab 0.
        RxView.clicks(btnRedeptionAtOnece).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean() == null) {
                    return;
                }
                //检测是否已经登录再下一步
                if (!MarcoSPUtils.isLogin(GoodsDetailsActivity.this)) {
                    goToLogin();
                    return;
                }
                if (getType() != 7) {
                    new BQJDialog(GoodsDetailsActivity.this)
                            .setSingle(true)
                            .setYes("去首页")
                            .setTitle("温馨提示")
                            .setMessage("此商品只可在购买其它商品时参与换购，请先去选购其它商品吧!")
                            .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                @Override
                                public void onYesClick() {
                                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                                    HashMap<Object, Object> maps = new HashMap<>();
                                    maps.put("tabPos", 0);
                                    FlutterBoost.instance().sendEventToFlutter("backToHome", maps);
                                }

                                @Override
                                public void onNoClick() {

                                }
                            }).show();
                    return;
                }
                presenter.getGoodsSpecs(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(), "", 3,
                        0, "", false, 0, false, 0, "");

            }
        });


        // Match buy checks details, login and the privacy dialog in that order, then requests
        // specs with kind 4.
        RxView.clicks(btnMatchBuy).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean() == null) {
                    return;
                }
                //检测是否已经登录再下一步
                if (!MarcoSPUtils.isLogin(GoodsDetailsActivity.this)) {
                    goToLogin();
                    return;
                }
                //未同意隐私政策时先弹出确认框
                if (MarcoSPUtils.getShowPrivacyDialog(GoodsDetailsActivity.this)) {
                    new XPopup.Builder(GoodsDetailsActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new PrivacyConfirmPopupWindow(GoodsDetailsActivity.this, false, null))
                            .show();
                } else {
                    presenter.getGoodsSpecs(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(), "", 4,
                            0, "", false, 0, false,
                            0, "");
                }

            }
        });

        //一元购物点击事件
        RxView.clicks(btnOneTeamBuy).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                //检测是否已经登录再下一步
                if (!MarcoSPUtils.isLogin(GoodsDetailsActivity.this)) {
                    goToLogin();
                    return;
                }
                //未同意隐私政策时先弹出确认框
                if (MarcoSPUtils.getShowPrivacyDialog(GoodsDetailsActivity.this)) {
                    new XPopup.Builder(GoodsDetailsActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new PrivacyConfirmPopupWindow(GoodsDetailsActivity.this, false, null))
                            .show();

                } else {
                    if (presenter.getGoodsDetailsBean() == null || presenter.getGoodsDetailsBean().getGoodsDetailResult() == null)
                        return;
                    //检测用户类型是否开放，不然进行错误提示并返回
                    if (!presenter.getGoodsDetailsBean().getGoodsDetailResult().isOneTeamIdentityFlag()) {
                        ToastUtils.showShortToast(GoodsDetailsActivity.this, "当前用户类型暂未开放一元拼团活动");
                        return;
                    }
                    String goodsId = presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId();
                    presenter.getGoodsSpecs(goodsId,
                            "",
                            5,
                            0,
                            "",
                            false,
                            0,
                            false,
                            0,
                            getOneActId());//跳到规格选择界面
                }

            }
        });

        // Super-team purchase after the login and privacy checks. The next step depends on whether
        // the details carry member-with-super-team data.
        RxView.clicks(llSuperGroup).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                //检测是否已经登录再下一步
                if (!MarcoSPUtils.isLogin(GoodsDetailsActivity.this)) {
                    goToLogin();
                    return;
                }
                //未同意隐私政策时先弹出确认框
                if (MarcoSPUtils.getShowPrivacyDialog(GoodsDetailsActivity.this)) {
                    new XPopup.Builder(GoodsDetailsActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new PrivacyConfirmPopupWindow(GoodsDetailsActivity.this, false, null))
                            .show();

                } else {
                    if (presenter.getGoodsDetailsBean() == null || presenter.getGoodsDetailsBean().getMemberWithSuperTeam() == null) {

                        // Without a member's group, the user picks a group size in
                        // SuperGroupPopupWindow. The choice requests kind 2 specs with super-team
                        // type 1, the flag true and the chosen count.
                        String goodsId = presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId();
                        new XPopup.Builder(GoodsDetailsActivity.this)
                                .asCustom(new SuperGroupPopupWindow(GoodsDetailsActivity.this, presenter.getGoodsDetailsBean().getGoodsDetailResult().getSuperTeamInfo(), new SuperGroupPopupWindow.ChooseGroupListenner() {
                                    @Override
                                    public void chooseGroup(GoodsDetailsBean.SuperTeamInfoBean groupCount) {
                                        presenter.getGoodsSpecs(goodsId,
                                                "",
                                                2,
                                                0,
                                                "",
                                                false,
                                                1,
                                                true,
                                                groupCount.getCount(),
                                                getOneActId());//跳到规格选择界面

                                    }
                                })).show();
                    } else {
                        String goodsId = presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId();
                        GoodsDetailsBean.MemberWithSuperTeamBean memberWithSuperTeamBean = presenter.getGoodsDetailsBean().getMemberWithSuperTeam();
                        new XPopup.Builder(GoodsDetailsActivity.this).asCustom(new SuperGroupNoticePopupWindow(GoodsDetailsActivity.this,
                                memberWithSuperTeamBean.getNickName(), memberWithSuperTeamBean.getSuperTeamCount(),
                                memberWithSuperTeamBean.getSuperTeamDiscountPrice(), new SuperGroupNoticePopupWindow.CallBack() {
                            @Override
                            public void onCallBack(boolean confirm) {

                                // Accepting the member's group invitation opens the same size
                                // chooser. Declining requests type 2 with a count of 0.
                                if (confirm) {
                                    new XPopup.Builder(GoodsDetailsActivity.this)
                                            .asCustom(new SuperGroupPopupWindow(GoodsDetailsActivity.this, presenter.getGoodsDetailsBean().getGoodsDetailResult().getSuperTeamInfo(), new SuperGroupPopupWindow.ChooseGroupListenner() {
                                                @Override
                                                public void chooseGroup(GoodsDetailsBean.SuperTeamInfoBean groupCount) {
                                                    presenter.getGoodsSpecs(goodsId,
                                                            "",
                                                            2,
                                                            0,
                                                            "",
                                                            false,
                                                            1,
                                                            true,
                                                            groupCount.getCount(),
                                                            getOneActId());//跳到规格选择界面
                                                }
                                            }))
                                            .show();
                                } else {
                                    presenter.getGoodsSpecs(goodsId,
                                            "",
                                            2,
                                            0,
                                            "",
                                            false,
                                            2,
                                            true,
                                            0,
                                            getOneActId());//跳到规格选择界面
                                }
                            }
                        })).show();
                    }
                }

            }
        });


        // Buying at the original price from the super-team row sends a plain kind 2 request with
        // no super-team options.
        RxView.clicks(llOriginPriceBuy).compose(reClick2()).subscribe(new KSimpleObserver<Object>() {
            @Override
            protected void success(Object o) {
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null) {
                    // 未登录先去登录
                    if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                        presenter.getGoodsSpecs(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(),
                                "",
                                2,
                                0,
                                "",
                                false,
                                0,
                                false,
                                0,
                                "");
                    } else {
                        // 去登录
                        goToLogin();
                    }
                }
            }
        });
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At the top the toolbar is fully transparent and the shadowed icons are used.
        if (scrollY <= 0) {
            //滚动在顶部
            rlToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
            imgBack.setImageResource(R.mipmap.ic_shadow_back);
            imgDetailsShare.setImageResource(R.mipmap.ic_share_shadow);
            imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_shadow);
            imgDetailsCarts.setImageResource(R.mipmap.ic_carts_shadow);
        } else if (scrollY > 0 && scrollY <= goodsDetailsBannerFragment.getView().getHeight()) {
            //是滚动中
            if (scrollY <= actionBarHeight) {
                imgBack.setImageResource(R.mipmap.ic_shadow_back);
                imgDetailsShare.setImageResource(R.mipmap.ic_share_shadow);
                imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_shadow);
                imgDetailsCarts.setImageResource(R.mipmap.ic_carts_shadow);
            } else {
                imgBack.setImageResource(R.mipmap.ic_back);
                imgDetailsShare.setImageResource(R.mipmap.ic_goods_details_share);
                imgDetailsGoHome.setImageResource(R.mipmap.ic_goods_details_go_home);
                imgDetailsCarts.setImageResource(R.mipmap.ic_carts_black);

            }
            // Alpha grows in proportion to the banner scrolled. For example, with a 1000 px
            // banner, scrollY 250 gives 63.75, which the cast truncates to 63.
            float opcity = ((float) scrollY / goodsDetailsBannerFragment.getView().getHeight()) * 255;
            rlToolbar.setBackgroundColor(Color.argb((int) opcity, 255, 255, 255));
        } else {
            //滚动超过轮播图
            rlToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            imgBack.setImageResource(R.mipmap.ic_back);
            imgDetailsShare.setImageResource(R.mipmap.ic_goods_details_share);
            imgDetailsGoHome.setImageResource(R.mipmap.ic_goods_details_go_home);
            imgDetailsCarts.setImageResource(R.mipmap.ic_carts_white);
        }
    }

    @Override
    public void bindShareInfoDataToUI(ShareInfoBean data) {
        // Builds the share card from the loaded details and the Intent ids. The first banner image
        // is the picture, and the nickname comes from the presenter's share info.
        ShareGoodsBean bean = new ShareGoodsBean();
        bean.setGoodsId(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId());
        bean.setCutPriceActId(getBargainId());
        bean.setGoodsImgPic(presenter.getGoodsDetailsBean().getGoodsDetailResult().getBanner().get(0).getImagePath());
        bean.setGoodsName(presenter.getGoodsDetailsBean().getGoodsDetailResult().getName());
        // The team price is used when the Intent carries a group id, otherwise the regular price.
        // String.valueOf keeps the raw double format.
        bean.setGoodsPrice(String.valueOf(EmptyUtils.isEmpty(getGroupId()) ?
                presenter.getGoodsDetailsBean().getGoodsDetailResult().getPrice() : presenter.getGoodsDetailsBean().getTeamPrice()));
        bean.setGoodsType(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsType());
        bean.setShareUrl(presenter.getGoodsDetailsBean().getGoodsDetailResult().getShareUrlWx());
        bean.setSalesCount(presenter.getGoodsDetailsBean().getGoodsDetailResult().getSoldOut());
        bean.setZeroBuy(isZeroBuy());
        bean.setTeamActId(getGroupId());
        bean.setSourceType(getType());
        bean.setNickName(data.getNickName());
        ShareGoodsPopupWindow popu = new ShareGoodsPopupWindow(this, bean, false);
        new XPopup.Builder(this)
                .asCustom(popu)
                .show();
    }

    @Override
    protected void initData() {
        // Starts the single details load. Every view callback in this class follows from this
        // request or from later user actions.
        presenter.getGoodsDetails(getGoodsId(), getGroupId(), getBargainId(), isZeroBuy(), getType(), getOneActId());
    }

    @Override
    public GoodsDetailsPresenter initPresenter() {
        // The presenter receives this activity as its GoodsDetailsView.
        return new GoodsDetailsPresenter(this);
    }

    private void goToLogin() {
        // Clears all stored preferences before opening login, so later "id" checks fail until the
        // user logs in again.
        SharedPreferencesHelper.getInstance(this).clear();
        LoginManager.jumpLoginPage(GoodsDetailsActivity.this);
    }


    @Override
    public void setEveluateInfoData(int total, GoodsDetailsBean.GoodsDetailResultBean.CommentResult commentResultBean) {
        // Passes the review total, the Intent goods id and the comment data to the recommend
        // fragment.
        recommendFragmentDataChangedListenner.onEvaluateDataChanged(total, getGoodsId(), commentResultBean);
    }

    @Override
    public void setRecommondData(List<GoodsRecommendBean> goodsInfoBeanList) {
        // Recommended goods go to the same recommend fragment listener as the reviews and
        // descriptions.
        recommendFragmentDataChangedListenner.onDataChanged(goodsInfoBeanList);

    }

    @Override
    public void setLinkClientServiceVisable(boolean isShow) {
        // The client-service entry is shown or hidden purely from the presenter's flag.
        if (isShow) {
            tvClientService.setVisibility(View.VISIBLE);
        } else {
            tvClientService.setVisibility(View.GONE);
        }
    }

    @Override
    public void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescListBeans) {
        // Description blocks are rendered by the recommend fragment, not by the info fragment.
        recommendFragmentDataChangedListenner.onGoodsDescDataChanged(goodsDescListBeans);
    }

    @Override
    public void setActvityInfoUIData(String str) {
        // The activity text goes to the info fragment.
        goodsInfoDataChangedListenner.onGoodsInfoActivityDataChanged(str);
    }

    @AfterPermissionGranted(PRC_CAMERA_AND_STORAGE)
    private void cameraAndStorageRequest() {
        String[] perms = null;
        // On API 33 and above READ_MEDIA_IMAGES stands in for the two external storage
        // permissions; camera and audio are requested in both cases.
        if (Build.VERSION.SDK_INT >= 33) {
            perms = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        } else {
            perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO};
        }
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            //权限已授予，获取用户信息
            presenter.getUserInfo(presenter.getGoodsDetailsBean().getGoodsDetailResult());
        } else {
            String[] finalPerms = perms;
            // An explanation dialog comes before the system prompt. Choosing refuse does nothing,
            // so the user can tap the service entry again later.
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("在您使用联系客服的相关功能时，可能会申请访问您的麦克风、相机、相册、文件读写权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            EasyPermissions.requestPermissions(GoodsDetailsActivity.this, "好物商城需要访问您的麦克风、相机、相册、文件读写权限", PRC_CAMERA_AND_STORAGE, finalPerms);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    })
                    .show();
        }
    }

    @AfterPermissionGranted(PRC_SAVE_PHOTO)
    private void downLoadPhotoWrapper() {
        String[] perms = null;
        if (Build.VERSION.SDK_INT >= 33) {
            perms = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        if (EasyPermissions.hasPermissions(this, perms)) {
            presenter.getShareInfo();
        } else {
            String[] finalPerms = perms;
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("好物商城申请访问您的文件读写权限")
                    .setMessage("为了方便您使用图片视频下载，商品分享(大图)的功能，请允许访问您的文件读写权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            EasyPermissions.requestPermissions(GoodsDetailsActivity.this, "好物商城需要您的文件读取、写入权限", PRC_SAVE_PHOTO, finalPerms);
                        }

                        @Override
                        public void onNoClick() {
                        }
                    })
                    .show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The results must be forwarded so EasyPermissions can run the @AfterPermissionGranted
        // methods and the denial callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 一定要调用该方法，不用做其他操作不然会导致回调无效
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denied save-photo request explains itself, through a popup that cannot be
        // dismissed by outside touch or back. A denied camera request shows nothing.
        if (requestCode == PRC_SAVE_PHOTO) {
            CenterPopupView gotoMallSellWeiNotice = new PremissionPopupWindow(this, MarcoPremissionEnum.WRITE_SD_CARD.getTitle(),
                    MarcoPremissionEnum.WRITE_SD_CARD.getContent());
            new XPopup.Builder(gotoMallSellWeiNotice.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(gotoMallSellWeiNotice)
                    .show();
        }
    }

    @OnClick({R.id.ll_see_more, R.id.tv_sold_out})
    public void onClick(View view) {
        // "See more" loads the full group list for the Intent goods and group.
        switch (view.getId()) {
            case R.id.ll_see_more:
                presenter.getPieceGroupBuyList(getGoodsId(), getGroupId());
                break;
            case R.id.tv_sold_out:
                TextView textView = (TextView) view;
                // Subscribes only while the label shows one of the two notice texts, so taps on
                // the subscribed or not-on-sale labels are ignored.
                if ("有货通知".equals(textView.getText())
                        || "商品上架通知".equals(textView.getText())) {
                    ModuleMainApiManager.goodsSubcribe(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId()
                            , presenter.getGoodsDetailsBean().getGoodsDetailResult().getName()
                            , MarcoSPUtils.getMemberId(this)
                            , new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                                @Override
                                public void onSuccess(Response<BQJResponse<Object>> response) {
                                    // Only response code 0 counts as success. The label then turns
                                    // into the grey subscribed state, which makes further taps
                                    // no-ops.
                                    if (response.body().getCode() == 0) {
                                        ToastUtils.showShortToast(view.getContext(), "订阅成功");
                                        ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorb9b9b9);
                                        tvSoldOut.setText("已订阅");
                                    }
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any playing video along with the page.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the video players, unregisters from EventBus and cancels the shift-on timer so
        // its callbacks stop touching the views.
        super.onDestroy();
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        // Full-screen mode is why initView pads rlToolbar by the status bar height.
        return true;
    }
}
