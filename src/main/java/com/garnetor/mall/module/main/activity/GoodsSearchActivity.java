/*
 * Search screen for goods. A search can start from the keyboard action, the search button or a
 * tapped history tag. Each search saves a non-empty keyword locally and asks the presenter for
 * page 1; pull-to-refresh reloads page 1 and load-more asks for the next page, both using the
 * stored keyword. The intent's type picks the list: type 2 uses NewProductAdapter for preview
 * items, and any other type uses GoodsSearchListAdapter, where type 3 accepts an empty keyword and
 * searches at once. Result callbacks swap the history panel for the result list and page in blocks
 * of 20, and back returns to history before closing.
 */
package com.garnetor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.dblite.SearchHistoryDao;
import com.garnetor.mall.dblite.entity.SearchHistoryBean;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.adapter.GoodsSearchListAdapter;
import com.garnetor.mall.module.main.adapter.NewProductAdapter;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.GoodsSearchView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.EggsMapBean;
import com.garnetor.mall.module.main.entity.PreSaleBean;
import com.garnetor.mall.module.main.entity.SnapUpNoticeBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.main.presenter.GoodsSearchPresenter;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.KeyboardUtil;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.garnetor.mall.view.popupwindow.SearchEggPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and also as the refresh and load-more listener, so paging and new
 * searches all go through the same presenter.goodsSearch call.
 */
public class GoodsSearchActivity
    extends KBaseActivity<GoodsSearchPresenter>
    implements GoodsSearchView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.search_toolbar)
  Toolbar searchToolbar;

  @BindView(R.id.img_serach_back)
  ImageView imgSerachBack;

  /**
   * Page currently requested: reset to 1 by a new search or a refresh, incremented by load-more,
   * and read by the result callbacks to choose between replacing and appending.
   */
  private int page = 1;

  /**
   * Created only by initGoodsSearch (types other than 2), so it stays null in preview mode.
   */
  GoodsSearchListAdapter goodsListAdapter;

  /**
   * Last submitted keyword, kept so refresh and load-more continue the same query rather than
   * rereading the edit box.
   */
  private String keywords = "";

  /**
   * Puts the mode and the coupon and range filters into extras that the getters below read back
   * for every request; for example, type 3 with a coupon id shows results as soon as the screen
   * opens.
   */
  public static void jumpGoodsSearchActivity(Activity context, int type, String couponId, String goodsRange) {
    Intent intent = new Intent(context, GoodsSearchActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("couponId", couponId);
    intent.putExtra("goodsRange", goodsRange);
    context.startActivity(intent);
  }

  /**
   * Null when the caller passed no range; it is forwarded to the presenter as is.
   */
  private String getGoodsRange() {
    return getIntent().getStringExtra("goodsRange");
  }

  /**
   * Defaults to 1 when the extra is missing, which selects the goods list and requires a keyword.
   */
  private int getType() {
    return getIntent().getIntExtra("type", 1);
  }

  /**
   * Null when no coupon was passed; forwarded to the presenter unchanged on every page request.
   */
  private String getCouponId() {
    return getIntent().getStringExtra("couponId");
  }

  @Override protected int setLayoutId() {
    return R.layout.activity_goods_search;
  }

  @BindView(R.id.et_serach_keyword)
  EditText etSerachKeyword;

  @BindView(R.id.tv_search)
  TextView tvSearch;

  @BindView(R.id.flowlayout)
  TagFlowLayout flowlayout;

  @BindView(R.id.img_clear_history)
  ImageView imgClearHistory;

  @BindView(R.id.rcy_seach)
  RecyclerView rcySeach;
  @BindView(R.id.swr_search)
  SmartRefreshLayout swrSearch;

  @BindView(R.id.ll_history_record)
  LinearLayout llHistoryRecord;

  /**
   * True while the history panel is visible; back uses it to return from the results to history
   * instead of finishing.
   */
  private boolean isShowHistoryRecord = true;

  /**
   * Stores the keyword and resets the page before the request so later refresh and load-more reuse
   * them. A non-empty keyword is saved and the tags are rebuilt at once; an empty one, reachable
   * only in type 3, still searches but is not recorded.
   */
  private void doSarch(String keyWords) {
    this.keywords = keyWords;
    page = 1;
    if (!EmptyUtils.isEmpty(keyWords)) {
      SearchHistoryDao searchHistoryDao = new SearchHistoryDao(this);
      SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
      searchHistoryBean.setName(keyWords);
      searchHistoryDao.addSearchHistory(searchHistoryBean);
      queryHistoryData();
    }
    this.presenter.goodsSearch(keyWords, getCouponId(), getGoodsRange(), page, getType());
  }

  /**
   * Hooks up the keyboard search action, builds the list for the current mode, then shows any
   * stored history.
   */
  @Override protected void initView() {

    swrSearch.setRefreshHeader(new CustomRefreshHeader(this));
    //设置键盘的搜搜点击事件监听
    etSerachKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled; any other action returns false and is left to the
        // editor.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String trim = etSerachKeyword.getText().toString();
          // Outside type 3 an empty box shows a toast and returns true, consuming the action so
          // that no request is sent.
          if (getType() != 3 && TextUtils.isEmpty(trim)) {
            ToastUtils.showShortToast(GoodsSearchActivity.this, "请输入商品搜索关键字");
            return true;
          }

          if (KeyboardUtil.isShowSoftInput(GoodsSearchActivity.this)) {
            KeyboardUtil.hideSoftInput(GoodsSearchActivity.this);
          }

          doSarch(trim);
          // Returns false after searching, so the action is not reported as consumed.
          return false;

        }

        return false;
      }
    });

    // Type 2 searches preview items; every other type, including 3, uses the goods list.
    if (getType() == 2) { //搜索预览商品
      initPreViewSearch();
      etSerachKeyword.setHint("请输入预览商品关键字");
    } else {

      initGoodsSearch();

      etSerachKeyword.setHint("请输入商品关键字");

    }
    //查询本地的搜索历史记录
    queryHistoryData();
  }

  /**
   * The egg popup closes on an outside touch or on back.
   */
  @Override public void showSearchEggsDialog(EggsMapBean eggsMapBean) {

    new XPopup.Builder(this).dismissOnTouchOutside(true)
        .dismissOnBackPressed(true)
        .asCustom(new SearchEggPopupWindow(this, eggsMapBean))
        .show();
  }

  /**
   * Created only in preview mode (type 2); null for the other types.
   */
  private NewProductAdapter newProductAdapter;

  /**
   * Same refresh and load-more wiring as the goods list, but the adapter is NewProductAdapter and
   * a tap opens the Flutter prediction details page with the row's pre id under the key id.
   */
  private void initPreViewSearch() { //type = 2
    LinearLayoutManager linearLayoutManager1 =
        new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
    rcySeach.setLayoutManager(linearLayoutManager1);
    newProductAdapter = new NewProductAdapter();
    rcySeach.setAdapter(newProductAdapter);
    swrSearch.setOnRefreshListener(this);
    newProductAdapter.setOnLoadMoreListener(this, rcySeach);
    newProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PreSaleBean.RowsBean rowsBean = (PreSaleBean.RowsBean) adapter.getItem(position);
        // A null item gives nothing to open, so the tap is ignored.
        if (rowsBean == null) {
          return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", rowsBean.getPreId());
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName(
            "flutterroute://mall/main/new_product_prediciton_details").arguments(params).build();
        FlutterBoost.instance().open(options);
      }
    });
  }

  /**
   * On Yes it builds a notice from the goods title and id, with the member id as registration id
   * and rush_buy as type. The start time appears as HH:mm in the message and as yyyy-MM-dd
   * HH:mm:ss in the date. The adapter and position go to the presenter with it; No does nothing.
   */
  private void showRemindDialog(String title, String goodsId, long startTime,final BaseQuickAdapter adapter,final int position) { //是否进行抢购提醒
    BQJDialog dialog = new BQJDialog(getContext());
    dialog.setTitle("抢购提醒").setMessage("抢购前5五分钟将受到抢购提醒").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
      @Override public void onYesClick() {
        String memberIdValue = MarcoSPUtils.getMemberId(GoodsSearchActivity.this);

        SnapUpNoticeBean bean = new SnapUpNoticeBean();

        bean.setTitle(title);

        bean.setGoodsId(goodsId);

        bean.setRegistrationId(memberIdValue);

        bean.setMsgType("rush_buy");

        bean.setMsgContent("你喜欢的"
            + title
            + "将在"
            + DateUtils.convertToString(startTime, "HH:mm")
            + "准时开抢,少于五分钟开始哦！好机会不要错过哦！");

        bean.setDateTime(DateUtils.convertToString(startTime, "yyyy-MM-dd HH:mm:ss"));

        presenter.snapUpNotice(bean, adapter, position);
      }

      @Override public void onNoClick() {

      }
    }).show();
  }

  /**
   * Goods mode for types 1 and 3: vertical list, refresh and load-more routed to this activity,
   * row taps and three child buttons handled below.
   */
  private void initGoodsSearch() { //type = 1 | 3
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
    rcySeach.setLayoutManager(linearLayoutManager);
    goodsListAdapter = new GoodsSearchListAdapter();
    rcySeach.setAdapter(goodsListAdapter);
    swrSearch.setOnRefreshListener(this);
    goodsListAdapter.setOnLoadMoreListener(this, rcySeach);
    goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseGoodsInfoBean infoBean = (BaseGoodsInfoBean) adapter.getItem(position);
        if (infoBean != null) {
          Map<String, Object> params = new HashMap<>();
          params.put("goodsId", infoBean.getGoodsId());
          // 6 is the same entrance value given to ChooseSpeceBean in snapUpSuccess.
          params.put("accessEntrance", 6); //来自搜索页的入口
          FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName(
              "flutterroute://goods/goods_details_page").arguments(params).build();
          FlutterBoost.instance().open(options);
        }
      }
    });
    // Each of the three child buttons first checks login; when logged out it only opens the login
    // page and returns.
    goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BaseGoodsInfoBean baseGoodsInfoBean = (BaseGoodsInfoBean) adapter.getItem(position);
        if (baseGoodsInfoBean == null) {
          return;
        }
        int oId = view.getId();
        if (oId == R.id.img_add_cart) {
          if (!MarcoSPUtils.isLogin(GoodsSearchActivity.this)) {
            LoginManager.jumpLoginPage(GoodsSearchActivity.this);
            return;
          }

          // Asks for quantity 1; snapUpSuccess is the view callback that then shows the spec
          // chooser for this goods.
          presenter.snapUp(baseGoodsInfoBean.getPic(),
              baseGoodsInfoBean.getPrice(),
              baseGoodsInfoBean.getGoodsId(),
              1,
              baseGoodsInfoBean.getInventoryAmount(),
              baseGoodsInfoBean.getName());//自动弹出选规格界面
        } else if (oId == R.id.tv_subscribe) { //进行订阅
          if (!MarcoSPUtils.isLogin(GoodsSearchActivity.this)) {
            LoginManager.jumpLoginPage(GoodsSearchActivity.this);
            return;
          }
          final TextView view1 = (TextView) view;
          // Subscribes only while the button shows one of the two unsubscribed labels; any other
          // text, such as the subscribed label set on success, makes the tap do nothing.
          if ("通知".equals(view1.getText()) ||
              "商品上架通知".equals(view1.getText())) {
            ModuleMainApiManager.goodsSubcribe(baseGoodsInfoBean.getGoodsId(),
                baseGoodsInfoBean.getName(),
                MarcoSPUtils.getMemberId(GoodsSearchActivity.this),
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                  @Override public void onSuccess(Response<BQJResponse<Object>> response) {
                    // Only response code 0 counts as success. The button is then relabelled and
                    // greyed, and the label check above stops a second subscribe.
                    if (response.body().getCode() == 0) {
                      ToastUtils.showShortToast(view.getContext(), "订阅成功");
                      ((TextView) view).setText("已订阅");
                      ShapeUtils.shapeFillet(view, 5, R.color.colorb9b9b9);
                    }
                  }
                });
          }
        } else if (oId == R.id.tv_warn_me) {//提醒我功能
          if (!MarcoSPUtils.isLogin(GoodsSearchActivity.this)) {
            LoginManager.jumpLoginPage(GoodsSearchActivity.this);
            return;
          }
          // The shift-on stamp is used as the start time in the reminder text and date.
          showRemindDialog(baseGoodsInfoBean.getName(), baseGoodsInfoBean.getGoodsId(),
              baseGoodsInfoBean.getShiftedOnStamp(), goodsListAdapter, position);
        }
      }
    });
  }

  /**
   * Type 3 runs an empty-keyword search on open with page still at its initial 1; other types wait
   * for the user to search.
   */
  @Override protected void initData() {
    if (getType() == 3) {
      this.presenter.goodsSearch("", getCouponId(), getGoodsRange(), page, getType());
    }
  }

  @Override public GoodsSearchPresenter initPresenter() {
    return new GoodsSearchPresenter(GoodsSearchActivity.this);
  }

  //显示选规格窗口
  @Override public void snapUpSuccess(SpeceSkuBean spaceSkuBean,
      String goodsId,
      String pic,
      double price,
      int type,
      int totalInventory, String name) {

    // Wraps the returned SKU data with entrance 6, 0 and two empty strings, then shows it in a
    // popup that neither moves up for the keyboard nor opens it.
    ChooseSpeceBean chooseSpeceBean =
        new ChooseSpeceBean(type, goodsId, name, spaceSkuBean, 6, 0, "", "");

    MutilSkuChooseDialog mutilSkuChooseDialog =
        new MutilSkuChooseDialog(this, chooseSpeceBean, false);

    new XPopup.Builder(this).moveUpToKeyboard(false)
        .autoFocusEditText(false)
        .autoOpenSoftInput(false)
        .asCustom(mutilSkuChooseDialog)
        .show();
  }

  /**
   * The back arrow follows the same rules as the system back key. The search button hides the
   * keyboard before reading the box and applies the same empty-keyword check as the keyboard
   * action.
   */
  @OnClick({ R.id.tv_search, R.id.img_serach_back })
  public void onClick(View view) {
    int i = view.getId();
    if (i == R.id.img_serach_back) {
      // While results show outside type 3, back returns to the history panel; type 3 has no
      // history step, so it always finishes.
      if (!isShowHistoryRecord && getType() != 3) {
        llHistoryRecord.setVisibility(View.VISIBLE);
        swrSearch.setVisibility(View.GONE);
        isShowHistoryRecord = true;
      } else {
        if (KeyboardUtil.isShowSoftInput(GoodsSearchActivity.this)) {
          KeyboardUtil.hideSoftInput(GoodsSearchActivity.this);
        }
        finish();
      }
    } else if (i == R.id.tv_search) {
      if (KeyboardUtil.isShowSoftInput(GoodsSearchActivity.this)) {
        KeyboardUtil.hideSoftInput(GoodsSearchActivity.this);
      }
      String trim = etSerachKeyword.getText().toString();

      if (getType() != 3 && TextUtils.isEmpty(trim)) {
        ToastUtils.showShortToast(GoodsSearchActivity.this, "请输入搜索关键字");
        return;
      }
      this.doSarch(trim);
    }
  }

  /**
   * Mirrors the back-arrow branch so the system back key and the toolbar arrow behave the same
   * way.
   */
  @Override public void onBackPressed() {
    if (!isShowHistoryRecord && getType() != 3) {

      llHistoryRecord.setVisibility(View.VISIBLE);
      swrSearch.setVisibility(View.GONE);
      isShowHistoryRecord = true;
    } else {
      if (KeyboardUtil.isShowSoftInput(GoodsSearchActivity.this)) {
        KeyboardUtil.hideSoftInput(GoodsSearchActivity.this);
      }
      finish();
    }
  }

  /**
   * Reloads page 1 of the stored keyword; the refresh header closes after a fixed 2000 ms delay,
   * whether or not the response has arrived.
   */
  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    page = 1;

    this.presenter.goodsSearch(this.keywords, getCouponId(), getGoodsRange(), page, getType());

    refreshLayout.finishRefresh(2000);
  }

  /**
   * Increments before requesting, so page already equals the page being loaded when a result
   * callback checks whether page is 1.
   */
  @Override public void onLoadMoreRequested() {
    ++page;
    this.presenter.goodsSearch(this.keywords, getCouponId(), getGoodsRange(), page, getType());
  }

  /**
   * Switches from history to results, rebuilds the history tags, and attaches the empty view only
   * the first time.
   */
  @Override public void goodsSearchSuccess(List<BaseGoodsInfoBean> response) {
    llHistoryRecord.setVisibility(View.GONE);
    swrSearch.setVisibility(View.VISIBLE);
    queryHistoryData();
    isShowHistoryRecord = false;
    if (goodsListAdapter.getEmptyView() == null) {
      EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_goods)
          .title("why？搜索不到啊~")
          .build();
      goodsListAdapter.setEmptyView(emptyView);
    }
    // Page 1 replaces the list. Fewer than 20 rows means there is no next page, so load-more is
    // ended and turned off; 20 or more keeps it on. For example, 12 rows shows 12 and stops
    // paging, while 20 rows allows page 2. An empty or null response ends load-more.
    if (page == 1) {
      goodsListAdapter.getData().clear();

      if (response != null && response.size() > 0) {
        if (response.size() < 20) {
          goodsListAdapter.loadMoreEnd();
          goodsListAdapter.setNewData(response);
          goodsListAdapter.setEnableLoadMore(false);
        } else {
          goodsListAdapter.setNewData(response);
          goodsListAdapter.setEnableLoadMore(true);
        }
      } else {
        goodsListAdapter.loadMoreEnd();
      }
      goodsListAdapter.notifyDataSetChanged();
    } else {
      // Later pages first complete the pending load-more, then append. A short page, for example 7
      // rows, is added and ends loading; an empty page ends loading without adding anything.
      goodsListAdapter.loadMoreComplete();
      if (response != null && response.size() > 0) {
        if (response.size() < 20) {
          goodsListAdapter.loadMoreEnd(false);
        }
        goodsListAdapter.addData(response);
        goodsListAdapter.notifyDataSetChanged();
      } else {
        goodsListAdapter.loadMoreEnd();
      }
    }
  }

  /**
   * Same paging rules as goodsSearchSuccess, including the 20-row threshold, applied to the
   * preview adapter.
   */
  @Override public void showPreSaleWindow(List<PreSaleBean.RowsBean> response) {
    llHistoryRecord.setVisibility(View.GONE);
    swrSearch.setVisibility(View.VISIBLE);
    queryHistoryData();
    isShowHistoryRecord = false;
    if (newProductAdapter.getEmptyView() == null) {
      EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_goods)
          .title("why？搜索不到啊~")
          .build();
      newProductAdapter.setEmptyView(emptyView);
    }
    if (page == 1) {
      newProductAdapter.getData().clear();

      if (response != null && response.size() > 0) {
        if (response.size() < 20) {
          newProductAdapter.loadMoreEnd();
          newProductAdapter.setNewData(response);
          newProductAdapter.setEnableLoadMore(false);
        } else {
          newProductAdapter.setNewData(response);
          newProductAdapter.setEnableLoadMore(true);
        }
      } else {
        newProductAdapter.loadMoreEnd();
      }
      newProductAdapter.notifyDataSetChanged();
    } else {
      newProductAdapter.loadMoreComplete();
      if (response != null && response.size() > 0) {
        if (response.size() < 20) {
          newProductAdapter.loadMoreEnd(false);
        }
        newProductAdapter.addData(response);
        newProductAdapter.notifyDataSetChanged();
      } else {
        newProductAdapter.loadMoreEnd();
      }
    }
  }

  /**
   * Rebuilds the tag list from local storage on every call and hides the tag area when nothing is
   * stored. It runs on open, after each non-empty search, after each result and after clearing.
   */
  private void queryHistoryData() {
    SearchHistoryDao searchHistoryDao = new SearchHistoryDao(this);
    List<SearchHistoryBean> searchHistoryBeanList = searchHistoryDao.queryHistoryBeanListByPage();
    if (searchHistoryBeanList != null && searchHistoryBeanList.size() > 0) {
      flowlayout.setVisibility(View.VISIBLE);
      flowlayout.setAdapter(new TagAdapter<SearchHistoryBean>(searchHistoryBeanList) {

        @Override public View getView(FlowLayout parent, int position, SearchHistoryBean s) {
          TextView tv = (TextView) LayoutInflater.from(GoodsSearchActivity.this.mContext)
              .inflate(R.layout.item_search_history, null);

          tv.setText(s.getName());
          return tv;
        }
      });

      flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
        @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
          // Reads from the list captured for this adapter, so the position matches the tags shown.
          // The tag fills the box, the cursor moves to the end, and the name is searched again,
          // which also records it again.
          String name = searchHistoryBeanList.get(position).getName();
          etSerachKeyword.setText(name);
          etSerachKeyword.setSelection(etSerachKeyword.getText().length());
          doSarch(name);
          return false;
        }
      });
    } else {
      flowlayout.setVisibility(View.GONE);
    }
  }

  /**
   * Deletes all history only after the user confirms with the delete button, then reruns the query
   * so the empty tag area is hidden.
   */
  @OnClick(R.id.img_clear_history)
  public void onClick() {
    BQJDialog dialog = new BQJDialog(this);
    dialog.setTitle("删除记录")
        .setMessage("确定删除全部历史记录")
        .setYes("删除")
        .setNo("取消")
        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
          @Override public void onYesClick() {
            SearchHistoryDao searchHistoryDao = new SearchHistoryDao(GoodsSearchActivity.this);
            searchHistoryDao.clearAll();
            queryHistoryData();
          }

          @Override public void onNoClick() {

          }
        })
        .show();
  }
}
