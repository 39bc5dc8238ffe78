/*
 * Main screen that hosts the tab pages in a ViewPager2 switched only through the bottom navigation
 * bar. Intents carry a tabPosition and an optional jumpType, which is either "clientService" for
 * the V5 chat or a Flutter route opened through FlutterBoost; onCreate and onNewIntent both act on
 * them. The carts and me tabs are gated behind privacy consent and login, and taps closer than
 * MIN_CLICK_DELAY_TIME are rejected. Flutter's "event" messages store staffId and agent, and an
 * EventBus tag switches tabs. The EventBus registration in onCreate and the Flutter listener added
 * in initData are both released in onDestroy.
 */
package com.garnetor.mall.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.ListenerRemover;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.MarcoMethodChannel;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.CouponChangeEvent;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.adapter.FragmentPagerAdapter;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.MainView;
import com.garnetor.mall.module.main.entity.DiaryReadBean;
import com.garnetor.mall.module.main.entity.V5InfoBean;
import com.garnetor.mall.module.main.presenter.MainPresenter;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.SfyC;
import com.garnetor.mall.old.bean.Event_Easy;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.StatusBarUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.popupwindow.PrivacyConfirmPopupWindow;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * MainView receives presenter results such as the diary red-dot state, and OnChatActivityListener
 * receives the V5 chat screen's lifecycle callbacks.
 */
public class MainPageActivity extends KBaseActivity<MainPresenter> implements MainView, OnChatActivityListener {

    @BindView(R.id.vp_home)
    ViewPager2 vpHome;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    private FragmentPagerAdapter mPagerAdaper;

    /**
     * tabPosition is read by getTabPosition and onNewIntent: 0 is home, 2 the IP diary and 3 the
     * carts tab.
     */
    public static void jumpMainPageActivity(Activity activity, int tabPosition) {
        Intent intent = new Intent(activity, MainPageActivity.class);
        intent.putExtra("tabPosition", tabPosition);
        activity.startActivity(intent);
    }

    /**
     * 跳转activity 调起对应页面
     *
     * @param activity
     * @param jumpType   指定跳转路由
     * @param tabPosition
     */
    public static void jumpMainPageActivity(Activity activity, String jumpType, int tabPosition) {
        // jumpType is acted on in onCreate for a fresh activity and in onNewIntent when the
        // activity is already running.
        Intent intent = new Intent(activity, MainPageActivity.class);
        intent.putExtra("tabPosition", tabPosition);
        intent.putExtra("jumpType", jumpType);
        activity.startActivity(intent);
    }

    /**
     * 获取指定的tab位置
     *
     * @return ：默认是首页，有的地方会指定切换到购物车页面
     */
    private int getTabPosition() {
        // Missing extra gives 0, the home tab.
        int tabPosition = getIntent().getIntExtra("tabPosition", 0);
        return tabPosition;
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reapplied on every resume so the light status bar survives other screens that change it.
        StatusBarUtils.setLightStatusBar(this, true, true);
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * Returned by addEventListener in initData and removed in onDestroy so the Flutter listener
     * does not outlive the activity.
     */
    ListenerRemover remover;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_page;
    }

    private void goToLogin() {
        LoginManager.jumpLoginPage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for the @Subscriber method updateUserWithTag; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // The customer-service jump opens the chat; other launches push the stored login to
        // Flutter so both sides share the same session.
        if ("clientService".equals(getIntent().getStringExtra("jumpType"))) {
            linkService();
        }else{
            if(MarcoSPUtils.isLogin(this)){
                MarcoMethodChannel.getInstance().nativeInvokeFlutterLogin(MarcoSPUtils.getMemberId(this), MarcoSPUtils.getToken(this), MarcoSPUtils.getPhone(this));
            }
        }
        HashMap hashMap = new HashMap();
        // Only the two group-detail routes with a non-empty aId are opened here; login is required
        // and the early return leaves onCreate after starting the login page.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("aId"))&&"flutterroute://mall/activity/super_group_details_page".equals(getIntent().getStringExtra("jumpType"))){
            if(!MarcoSPUtils.isLogin(this)){
                LoginManager.jumpLoginPage(this);return;
            }
            // The same aId is passed under superTeamId for the super group route and oneTeamId for
            // the one-dollar group route.
            hashMap.put("superTeamId", getIntent().getStringExtra("aId"));
            FlutterBoost.instance().open(getIntent().getStringExtra("jumpType"),hashMap);
        }else if (!TextUtils.isEmpty(getIntent().getStringExtra("aId"))&&"flutterroute://mall/activity/one_dollar_group_details_page".equals(getIntent().getStringExtra("jumpType"))){
            if(!MarcoSPUtils.isLogin(this)){
                LoginManager.jumpLoginPage(this);return;
            }
            hashMap.put("oneTeamId", getIntent().getStringExtra("aId"));
            FlutterBoost.instance().open(getIntent().getStringExtra("jumpType"),hashMap);
        }

    }

    @Override
    protected void initView() {

        // Keeps pages up to four positions away attached, which covers every index 0 to 3 used
        // here, so visited tabs are not recreated when switching.
        vpHome.setOffscreenPageLimit(4);
        // Swiping is disabled, so pages change only through the navigation listener below.
        vpHome.setUserInputEnabled(false);
        mPagerAdaper = new FragmentPagerAdapter(MainPageActivity.this);
        vpHome.setAdapter(mPagerAdaper);

        // A null tint list lets the menu icons keep their own colours.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Debounce: with lastClickTime 1000 a tap at 1300 gives 300, not above 500, so it
                // returns false and the item is not selected; a tap at 1600 is accepted and
                // becomes the new lastClickTime.
                long currentClickTime = Calendar.getInstance().getTimeInMillis();
                //当前的时间与上一次的 时间比较如果请求时间超过500毫秒
                if ((currentClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentClickTime;
                    switch (menuItem.getItemId()) {
                        case R.id.menu_ip_diary:
                            // Index 1 holds the IP diary; when the presenter reports unread diary
                            // content and the user is logged in, diaryRead is called, and on
                            // success diaryReadSuccess removes the badge.
                            vpHome.setCurrentItem(1, false);
                            if (presenter.getDiaryReadBean() != null && presenter.getDiaryReadBean().isReadDiaryFlag()) {
                                if (MarcoSPUtils.isLogin(MainPageActivity.this)) {
                                    presenter.diaryRead();
                                }
                            }
                            break;
                        case R.id.menu_home:
                            vpHome.setCurrentItem(0, false);
                            HashMap stringObjectHashMap = new HashMap();
                            // Tells Flutter the home tab was chosen, with an empty parameter map.
                            FlutterBoost.instance().sendEventToFlutter("tabHome",stringObjectHashMap);
                            break;
                        case R.id.menu_carts:
                            // While the privacy dialog is still pending, a popup that ignores back
                            // press and outside touches is shown, and returning false keeps the
                            // carts item unselected.
                            if (MarcoSPUtils.getShowPrivacyDialog(MainPageActivity.this)) {
                                new XPopup.Builder(MainPageActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new PrivacyConfirmPopupWindow(MainPageActivity.this, false, null))
                                        .show();
                                return false;
                            }
                            // Not logged in: the login page opens and the tab stays unselected.
                            if (!MarcoSPUtils.isLogin(MainPageActivity.this)) {
                                goToLogin();
                                return false;
                            }
                            vpHome.setCurrentItem(2, false);
                            break;
                        case R.id.menu_me:
                            // Same privacy-then-login gate as the carts tab before moving to page
                            // 3.
                            if (MarcoSPUtils.getShowPrivacyDialog(MainPageActivity.this)) {
                                new XPopup.Builder(MainPageActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new PrivacyConfirmPopupWindow(MainPageActivity.this, false, null))
                                        .show();
                                return false;
                            }
                            if (!MarcoSPUtils.isLogin(MainPageActivity.this)) {
                                goToLogin();
                                return false;
                            }
                            vpHome.setCurrentItem(3, false);
                            break;
                    }

                    // True lets the bar mark the item selected; false from the debounce branch
                    // leaves the previous selection.
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Position 2 selects the IP diary; position 3 selects the carts item, so it still goes
        // through the privacy and login checks.
        if (getTabPosition() > 0) {
            // setSelectedItemId goes through the selection listener above, so it also sets
            // lastClickTime; position 1 or above 3 selects nothing.
            if (getTabPosition() == 2) {
                bottomNavigationView.setSelectedItemId(R.id.menu_ip_diary);
            } else if (getTabPosition() == 3) {
                bottomNavigationView.setSelectedItemId(R.id.menu_carts);
            }
        }

    }


    @Override
    protected void initData() {
        // The diary flag is fetched only for a logged-in user, and the result arrives in
        // setIPDiaryMsgDotVisiable.
        if (MarcoSPUtils.isLogin(this))//如果登录了，再调接口
            presenter.getdiaryReadFlag();

        final EventListener listener = new EventListener() {
            @Override
            public void onEvent(String event, Map<Object, Object> params) {
                switch (event) {
                    case "event":
                        //存储staffId和代理标识
                        if (!EmptyUtils.isEmpty(params.get("staffId")) && !EmptyUtils.isEmpty(params.get("agent"))) {
                            MarcoSPUtils.setStaffId(MainPageActivity.this, (String) params.get("staffId"));
                            MarcoSPUtils.setIsAgent(MainPageActivity.this, (Boolean) params.get("agent"));
                        }
                        break;
                }
            }
        };
        // Registered under the "event" key, matching the single case in the switch above.
        remover = FlutterBoost.instance().addEventListener("event", listener);
    }


    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }


    private long firstPressedTime;

    @Override
    public void onBackPressed() {
        // Two back presses within 2000 ms finish every activity and end the process, e.g. presses
        // at t and t+1500 exit, while a second press at t+2500 only shows the toast again and
        // restarts the window.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            ActivityStackManager.getAppInstance().finishAllActivity();
            System.exit(0);
        } else {
            ToastUtils.showShortToast(this, "再按一次退出");
            firstPressedTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setIPDiaryMsgDotVisiable(DiaryReadBean bean) {
        // getOrCreateBadge with no number set shows a plain dot on the diary item; a false flag
        // leaves any existing badge alone.
        if (bean.isReadDiaryFlag()) {//是否显示小红点
            bottomNavigationView.getOrCreateBadge(R.id.menu_ip_diary);
        }
    }

    @Override
    public void diaryReadSuccess() {
        // Removes the diary badge only when one exists.
        if (bottomNavigationView.getBadge(R.id.menu_ip_diary) != null) {
            bottomNavigationView.removeBadge(R.id.menu_ip_diary);
        }
    }

    //事件监听，根据事件切换对应tab
    @Subscriber(mode = ThreadMode.POST, tag = "my_tag")
    private void updateUserWithTag(Event_Easy event) {
        // Delivered on the posting thread; xuanze 0, 2 and 3 select home, diary and carts, and the
        // last still passes the carts privacy and login checks, while other values are ignored.
        if (event.xuanze == 0) {
            bottomNavigationView.setSelectedItemId(R.id.menu_home);
        } else if (event.xuanze == 2) {
            bottomNavigationView.setSelectedItemId(R.id.menu_ip_diary);
        } else if (event.xuanze == 3) {
            bottomNavigationView.setSelectedItemId(R.id.menu_carts);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate and initData before the activity is torn
        // down.
        EventBus.getDefault().unregister(this);
        remover.remove();
        super.onDestroy();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a down touch, if SfyC decides the focused view's keyboard should be hidden and hiding
        // succeeds, the event is consumed and never reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SfyC.isShouldHideInput(v, ev)) {
                if (SfyC.hideInputMethod(this, v, this)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A home jump also posts CouponChangeEvent before selecting the home tab; unknown
        // positions leave the current tab as it is.
        int tabPosition = intent.getIntExtra("tabPosition", 0);
        if (tabPosition == 0) {
            EventBus.getDefault().post(new CouponChangeEvent());
            bottomNavigationView.setSelectedItemId(R.id.menu_home);
        } else if (tabPosition == 2) {
            bottomNavigationView.setSelectedItemId(R.id.menu_ip_diary);
        } else if (tabPosition == 3) {
            bottomNavigationView.setSelectedItemId(R.id.menu_carts);
        }

        // A customer-service jump opens the chat; any other jumpType requires login here, unlike
        // onCreate, and the route is opened even without an aId, using an empty parameter map.
        if ("clientService".equals(intent.getStringExtra("jumpType"))) {
            linkService();
        } else if(!TextUtils.isEmpty(intent.getStringExtra("jumpType"))){
            if(!MarcoSPUtils.isLogin(this)){
                LoginManager.jumpLoginPage(this);return;
            }
            HashMap hashMap = new HashMap();
            // aId is added under superTeamId or oneTeamId only for the matching route; other
            // routes get the empty map.
            if (!TextUtils.isEmpty(intent.getStringExtra("aId"))&&"flutterroute://mall/activity/super_group_details_page".equals(intent.getStringExtra("jumpType"))){
                hashMap.put("superTeamId", intent.getStringExtra("aId"));
            }else if (!TextUtils.isEmpty(intent.getStringExtra("aId"))&&"flutterroute://mall/activity/one_dollar_group_details_page".equals(intent.getStringExtra("jumpType"))){
                hashMap.put("oneTeamId", intent.getStringExtra("aId"));
            }
            FlutterBoost.instance().open(intent.getStringExtra("jumpType"),hashMap);
        }
    }





    //===============================================V5
    /**
     * 打开客服链接
     */
    public void linkService() {
        // A logged-in user's V5 profile is fetched first, and the chat starts only when the
        // response code is 0; a guest starts at once with a placeholder V5InfoBean built from
        // literal values.
        if (MarcoSPUtils.isLogin(this)) {
            ModuleMainApiManager.getV5Info(new JsonCallback<BQJResponse<V5InfoBean>>() {
                @Override
                public void onSuccess(Response<BQJResponse<V5InfoBean>> response) {
                    if (response.body().getCode() == 0) {
                        initV5Chat(MainPageActivity.this, response.body().getData());
                    }
                }
            });
        } else {
            initV5Chat(this, new V5InfoBean("游客", "游客", "", "", false, ""));
        }
    }

    private void initV5Chat(Context mContext, V5InfoBean data) {
        // Gender maps "male" to 1, "female" to 2 and anything else, including null, to 0.
        V5ClientConfig mConfig = V5ClientConfig.getInstance(mContext);

        //设置性别
        if ("male".equals(data.getGender())) {
            mConfig.setGender(1);
        } else if ("female".equals(data.getGender())) {
            mConfig.setGender(2);
        } else {
            mConfig.setGender(0);
        }

        StringBuilder stringBuilder = new StringBuilder();
        //设置昵称
        if (data.getNewFlag()) {
            stringBuilder.append("新-");
        }
        if (!EmptyUtils.isEmpty(data.getV5Level())) {
            stringBuilder.append(data.getV5Level());
            stringBuilder.append("-");
        }
        stringBuilder.append(data.getNickName());

        //设置头像地址
        mConfig.setAvatar(data.getAvatarUrl());
        //设置昵称
        mConfig.setNickname(stringBuilder.toString());
        //设置阿里云推送设备号
        mConfig.setDeviceToken(PushServiceFactory.getCloudPushService().getDeviceId());
        // 非游客时设置身份 ID
        if (!"游客".equals(data.getMemberId())) {
            // Only a non-guest gets an open ID, taken from the locally stored phone rather than
            // from the fetched data.
            mConfig.setOpenId(MarcoSPUtils.getPhone(mContext));
        }

        Bundle mBundle = new Bundle();
        // Chat screen options: 10 messages loaded on open and on refresh, voice input on, avatars
        // shown.
        mBundle.putInt("numOfMessagesOnRefresh", 10);
        mBundle.putInt("numOfMessagesOnOpen", 10);
        mBundle.putBoolean("enableVoice",true);
        mBundle.putBoolean("showAvatar",true);
        // Fixed location and language sent as base info; a JSONException is only printed, and
        // whatever was put before it is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("country", "中国");
            json.put("province", "浙江");
            json.put("city", "杭州");
            json.put("language", "zh-cn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mConfig.setBaseInfo(json);
        // 启动客服界面
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(mContext, mBundle);
        // 设置客服界面回调，设置后不会执行V5Client中对应默认的回调
        V5ClientAgent.getInstance().setChatActivityListener(this);
        // 设置用户发送消息回调
        V5ClientAgent.getInstance().setUserWillSendMessageListener(new V5ClientAgent.UserWillSendMessageListener() {
            @Override
            public V5Message userWillSendMessage(V5Message v5Message) {
                return v5Message;
            }
        });
        //设置点击链接回调
        V5ClientAgent.getInstance().setURLClickListener(new V5ClientAgent.URLClickListener() {
            @Override
            public boolean onURLClick(Context context, V5ClientAgent.ClientLinkType clientLinkType, String url) {
                // Question links do nothing here; article links open WebActivity with an empty
                // title and plain URLs with the "V5智能客服" title, both using the context passed to
                // initV5Chat as an Activity.
                switch (clientLinkType) {
                    case clientLinkTypeQuestion:
                        break;
                    case clientLinkTypeArticle:
                        WebActivity.jumpWebActivity((Activity) mContext, "", url);
                        break;
                    case clientLinkTypeURL:
                        WebActivity.jumpWebActivity((Activity) mContext, "V5智能客服", url);
                        break;
                }
                //返回false与sdk默认的处理一样，responder中处理，返回true框架不进行默认处理
                return true;
            }
        });

    }

    @Override
    public void onChatActivityCreate(ClientChatActivity activity) {
        // Opening the chat clears the stored notice-message flag.
        MarcoSPUtils.setNoticeMsg(this, false);
    }

    @Override
    public void onChatActivityStart(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity activity) {
        // Once connected, the chat title is set to the shop's customer-service name.
        activity.setChatTitle("好物商城客服");
    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus servingStatus) {
        switch (servingStatus) {
            //机器人服务和排队状态下均显示为排队等待中
            case clientServingStatusRobot:
            case clientServingStatusQueue:
                activity.setChatTitle("排队等待中");
                break;
            case clientServingStatusWorker:
                // A human agent's name is read from the V5 config and followed by "为您服务".
                activity.setChatTitle(V5ClientConfig.getInstance(activity.getApplicationContext()).getWorkerName() + "为您服务");
                break;
            case clientServingStatusInTrust:
                activity.setChatTitle("机器人托管中");
                break;
        }
    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message) {

    }

    @Override
    public void onChatActivityStop(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity activity) {

    }

    /**
     * Time of the last accepted navigation selection; 0 lets the first selection through.
     */
    long lastClickTime = 0L;
    public static final int MIN_CLICK_DELAY_TIME = 500;

}
