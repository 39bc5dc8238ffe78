/*
 * A bottom popup that lets the shopper pick a SKU and a quantity for the goods held in a
 * ChooseSpeceBean, then acts on that choice. onCreate binds the views, decides whether the goods
 * has one SKU or several, preselects the first SKU with stock, and registers an OnSkuListener that
 * keeps selectedSku, the price, the stock label, the header image and the main button text in step
 * with the selection. The dialog is its own TextWatcher, so every typed or stepped quantity goes
 * through onTextChanged, which clamps it to stock and to a per-order ceiling. The buttons then
 * route by getType() and the bargain act id to add-to-cart, order confirmation, Flutter events,
 * the bargain flow or a restock subscription. These later actions read the state that the
 * selection callbacks leave behind: selectedSku, buyCount, currentSkuImage, specsTitle and
 * bigPhotoDefaultIndex.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.event.RedeptionGoodsEvent;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.api.ModuleActivityApi;
import com.garnetor.mall.module.activitys.entity.ResBargainOrderBean;
import com.garnetor.mall.module.activitys.entity.ZeroBuyInfoBean;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.entity.AddCartsBean;
import com.garnetor.mall.view.popupwindow.bargain.SelfBargainPopupWindow;
import com.garnetor.mall.view.popupwindow.bargain.UnderstockPopupWindow;
import com.suke.widget.SwitchButton;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.bean.SkuItem;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Registers itself on gwcppEdt as the TextWatcher, so every change to the quantity text, including
 * changes made by the plus and minus buttons, passes through onTextChanged.
 */
public class MutilSkuChooseDialog extends BottomPopupView implements TextWatcher {
    /**
     * Quantity sent by addShoppingCat, commitOrder and commitOrderByBargain; it starts at 1, is
     * set by changeCountValue and the plus and minus buttons, and is re-read from the field just
     * before a submit.
     */
    int buyCount = 1;
    @BindView(R.id.gwcpp_delete)
    TextView gwcppDelete;
    @BindView(R.id.gwcpp_add)
    TextView gwcppAdd;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.gwcpp_btn)
    Button gwcppBtn;
    @BindView(R.id.gwcpp_goback)
    ImageView gwcppGoback;
    @BindView(R.id.gwcpp_img)
    YLCircleImageView gwcppImg;
    @BindView(R.id.gwcpp_price)
    TextView gwcppPrice;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.gwcpp_xuanze)
    TextView gwcppXuanze;
    @BindView(R.id.gwcpp_edt)
    EditText gwcppEdt;
    @BindView(R.id.gwcpp_rl1)
    RelativeLayout gwcppRl1;
    @BindView(R.id.tv_acitivity_details)
    TextView tvActivityDetails;
    @BindView(R.id.view_buy_count_bottom_line)
    View viewBuyCountBottomLine;
    @BindView(R.id.tv_second_zero)
    TextView tvSecondZero;
    @BindView(R.id.sb_remind)
    SwitchButton sbRemind;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    @BindView(R.id.tv_full_gift)
    TextView tvFullGift;
    @BindView(R.id.img_full_gift_declare)
    ImageView imgFullGiftDeclare;
    @BindView(R.id.ll_full_gift)
    LinearLayout llFullGift;
    @BindView(R.id.gwcpp_bc)
    LinearLayout gwcppBc;
    @BindView(R.id.gwcpp_wywy)
    RelativeLayout gwcppWywy;
    @BindView(R.id.ll_subscribe_notice)
    LinearLayout llSubscribeNotice;
    /**
     * Recomputed in onCreate as "goods list has at most one entry"; when true, stock checks and
     * ids come from the first list entry instead of selectedSku.
     */
    private boolean singleSku = true;
    @BindView(R.id.btn_goods_subscribe)
    Button btnGoodsSubscribe;
    @BindView(R.id.btn_sku_subscribe)
    Button btnSkuSubscribe;
    /**
     * Starts as the goods' main picture and is replaced by the image of a selected attribute;
     * commitOrder sends it as the item's picture.
     */
    private String currentSkuImage;
    private String mainGoodsId;
    /**
     * Set only in onSkuSelected, as attribute values joined by a full-width space; it stays empty
     * until that callback runs and is passed to the zero-buy info.
     */
    private String specsTitle = "";
    /**
     * Null while no complete combination is chosen, and cleared again by onUnselected; the
     * multi-SKU submit paths show a prompt and stop when it is null.
     */
    private Sku selectedSku;
    /**
     * Picture index the big image viewer opens on; selection callbacks set it and paging inside
     * the viewer writes it back, so the next opening starts where the last one ended.
     */
    private int bigPhotoDefaultIndex = 0;
    private final ChooseSpeceBean chooseSpeceBean;
    private final boolean isAloneBuy;
    /**
     * Used in the prompts shown when a multi-SKU submit has no selection; onCreate and the
     * listener replace the default with the name the SKU view reports.
     */
    String firstUnselectedAttributeName = "规格";

    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;

    private final Context context;

    /**
     * Reads chooseSpeceBean.getGoodsSkuBean().getPic() at once, so the bean and its sku bean must
     * be non-null; the views are not bound yet, that happens in onCreate.
     */
    public MutilSkuChooseDialog(Context context, final ChooseSpeceBean chooseSpeceBean, boolean isAloneBuy) {
        super(context);
        this.context = context;
        this.chooseSpeceBean = chooseSpeceBean;
        this.isAloneBuy = isAloneBuy;
        setMainGoodsId(chooseSpeceBean.getGoodsId());
        setCurrentSkuImage(chooseSpeceBean.getGoodsSkuBean().getPic());
    }

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public void setMainGoodsId(String mainGoodsId) {
        this.mainGoodsId = mainGoodsId;
    }

    public String getCurrentSkuImage() {
        return currentSkuImage;
    }

    public void setCurrentSkuImage(String currentSkuImage) {
        this.currentSkuImage = currentSkuImage;
    }


    /**
     * Writes value into buyCount and the field, then moves the cursor to the end so further typing
     * appends after the digits.
     */
    private void changeCountValue(int value) {

        MutilSkuChooseDialog.this.buyCount = value;

        // 改写数量前先移除监听，避免再次触发 onTextChanged
        gwcppEdt.removeTextChangedListener(MutilSkuChooseDialog.this);
        gwcppEdt.setText(String.valueOf(value));
        gwcppEdt.setSelection(gwcppEdt.getText().length());
        // Re-adding the listener keeps later typing checked; leaving it off would let any quantity
        // through unclamped.
        gwcppEdt.addTextChangedListener(MutilSkuChooseDialog.this);
        // The minus button is enabled only for a count above 1, so a value of 1 leaves only plus
        // and typing.
        gwcppDelete.setEnabled(buyCount > 1);

    }

    /**
     * Parses the field, lowers the value to the stock and the ceiling, and writes it back through
     * changeCountValue. Example for one SKU with stock 40: typing 75 shows the stock toast and the
     * field becomes 40; with stock 300, typing 150 shows the ceiling toast and the field becomes
     * 100.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int changedCount) {

        // An empty field returns early so the user can clear the text while typing; buyCount keeps
        // its last value.
        if (TextUtils.isEmpty(sequence.toString())) {
            return;
        }

        // Relies on the text being a decimal integer within int range; any other text makes
        // parseInt throw.
        int count = Integer.parseInt(sequence.toString());

        // Stock of the first goods-list entry; the fixed-id branch and the single-SKU branch use
        // it, while the multi-SKU branch reads selectedSku instead.
        int totalInventory = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory();


        // For this one goods id the ceiling is 5000 instead of 100, and the check comes before the
        // singleSku test, so it applies however many SKUs there are. Example: stock 8000 and input
        // 6000 show the ceiling toast and clamp to 5000.
        if ("d42c737c-6bbb-16a2-bd75-4841f727ecb7".equals(chooseSpeceBean.getGoodsId())) {//该商品最多买5000

            // The toasts use strict comparisons while the clamp below uses "<=": with stock
            // exactly 5000, an input of 5001 shows no toast but is still lowered to 5000.
            if (totalInventory < 5000 && count > totalInventory) {
                ToastUtils.showShortToast(getContext(), "下单商品数量不能超过实际库存");
            }

            if (totalInventory > 5000 && count > 5000) {
                ToastUtils.showShortToast(getContext(), "商品数量最多不能超过5000件");
            }


            if (totalInventory <= 5000) {
                if (count > totalInventory) {
                    count = totalInventory;
                }
            } else if (totalInventory > 5000) {
                if (count > 5000) {
                    count = 5000;
                }
            }
            // Called every time, even when count is unchanged, which rewrites the field and puts
            // the cursor at the end; the return skips the 100-item rules below.
            changeCountValue(count);
            return;
        }

        // Single-SKU rule: the limit is the first entry's stock when it is at most 100, otherwise
        // 100. Example: stock 100 and input 120 show no toast, since neither strict test holds,
        // and clamp to 100.
        if (singleSku) {
            if (totalInventory < 100 && count > totalInventory) {
                ToastUtils.showShortToast(getContext(), "下单商品数量不能超过实际库存");
            }

            if (totalInventory > 100 && count > 100) {
                ToastUtils.showShortToast(getContext(), "商品数量最多不能超过100件");
            }


            if (totalInventory <= 100) {
                if (count > totalInventory) {
                    count = totalInventory;
                }
            } else if (totalInventory > 100) {
                if (count > 100) {
                    count = 100;
                }
            }
            changeCountValue(count);
        } else {
            // Multi-SKU rule, read from selectedSku; updateQuantityOperator and onUnselected
            // disable the field and both step buttons while selectedSku is null. Example: stock 7
            // and input 9 show the "at most 7" toast and clamp to 7.
            if (selectedSku.getInventory() < 100 && count > selectedSku.getInventory()) {
                ToastUtils.showShortToast(getContext(), "商品最多只能购买" + selectedSku.getInventory() + "件");
            }

            if (selectedSku.getInventory() > 100 && count > 100) {
                ToastUtils.showShortToast(getContext(), "商品数量最多不能超过100件");
            }


            if (selectedSku.getInventory() <= 100) {//库存小于等于 买多少限制多少
                if (count > selectedSku.getInventory()) {
                    count = selectedSku.getInventory();
                }
            } else if (selectedSku.getInventory() > 100) {//大于100 最多只能买100
                if (count > 100) {
                    count = 100;
                }
            }
            changeCountValue(count);
        }

    }

    /**
     * Required by TextWatcher; all handling happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {


    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected int getImplLayoutId() {
        // Layout whose views ButterKnife binds in onCreate.
        return R.layout.dialog_choose_sku;
    }

    @Override
    protected int getMaxWidth() {
        return -1;
    }

    @Override
    protected int getPopupWidth() {
        return -1;
    }

    /**
     * 判断商品是否所有SKU都已售罄
     */
    private boolean isNotAllSoldOut() {
        if (chooseSpeceBean != null && chooseSpeceBean.getGoodsSkuBean() != null && !EmptyUtils.isEmpty(chooseSpeceBean.getGoodsSkuBean().getGoodsList())) {
            for (Sku sku : chooseSpeceBean.getGoodsSkuBean().getGoodsList()) {
                if (sku.getInventory() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate() {
        // The order matters: the views are bound before any of them is touched, and singleSku is
        // decided before the price, stock and quantity setup that depends on it.
        super.onCreate();
        ButterKnife.bind(this);
        // An empty list also counts as a single SKU, and the single-SKU code below then reads
        // entry 0 of that list.
        singleSku = chooseSpeceBean.getGoodsSkuBean().getGoodsList().size() <= 1;

        // A touch on this container takes focus from the quantity field, which fires the focus
        // listener below and hides the keyboard; returning false lets the touch continue to the
        // children.
        gwcppBc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gwcppBc.setFocusable(true);
                gwcppBc.setFocusableInTouchMode(true);
                gwcppBc.requestFocus();
                return false;
            }
        });
        // The restock-reminder row is shown only when the sku bean's remind flag is set and the
        // type is not 1.
        if (chooseSpeceBean.getGoodsSkuBean().isGoodsRemindFlag() && chooseSpeceBean.getType() != 1) {//只显示上新提醒
            llRemind.setVisibility(View.VISIBLE);
            tvRemind.setVisibility(View.VISIBLE);

        } else {
            llRemind.setVisibility(View.GONE);
            tvRemind.setVisibility(View.GONE);
        }

        viewBuyCountBottomLine.setVisibility(chooseSpeceBean.getType() == 5 ? View.GONE : View.VISIBLE);

        // Shown only for sub goods type 1 with no activity text, and never for type 1.
        tvSecondZero.setVisibility(chooseSpeceBean.getSubGoodsType() == 1 && TextUtils.isEmpty(chooseSpeceBean.getGoodsSkuBean().getActivityList())//非活动商品才显示二免紫色标签
                && chooseSpeceBean.getType() != 1  //购物车不显示0元购标签
                ? View.VISIBLE : View.GONE);

        // Hidden for a bargain goods not bought alone, for types 5 and 8, and for sub goods type
        // 1; both branches also set the bottom line again, so its final visibility follows these
        // same conditions.
        if ((!TextUtils.isEmpty(chooseSpeceBean.getCutPriceActId()) && !isAloneBuy) || chooseSpeceBean.getType() == 5 || chooseSpeceBean.getType() == 8 || chooseSpeceBean.getSubGoodsType() == 1) {//二免商品不显示我要议一议布局
            gwcppWywy.setVisibility(View.GONE);
            viewBuyCountBottomLine.setVisibility(View.GONE);
        } else {
            gwcppWywy.setVisibility(View.VISIBLE);
            viewBuyCountBottomLine.setVisibility(View.VISIBLE);
        }

        // A separate add-to-cart button appears only for an alone purchase; otherwise the main
        // button's label depends on isZeroBuy.
        if (isAloneBuy) {
            btnAddCart.setVisibility(View.VISIBLE);
            gwcppBtn.setText("立即购买");
            gwcppBtn.setEnabled(true);
        } else {
            btnAddCart.setVisibility(View.GONE);
            gwcppBtn.setText(chooseSpeceBean.isZeroBuy() ? "下一步,选地址" : "确定");
            gwcppBtn.setEnabled(true);
        }

        /**
         * 设置没有获得焦点的时候隐藏软键盘
         */
        gwcppEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                // The keyboard is hidden only on losing focus; gaining focus does nothing here.
                if (!focused) {
                    InputMethodManager methodManager = (InputMethodManager) MutilSkuChooseDialog.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    methodManager.hideSoftInputFromWindow(MutilSkuChooseDialog.this.getWindowToken(), 0);
                }
            }
        });

        CommonUtils.setTextCursorDrawable(30, 30, gwcppEdt);
        // Registered after the field exists and before any count change; changeCountValue removes
        // it and adds it back around its own writes.
        gwcppEdt.addTextChangedListener(this);


        // Initial price and stock text; when a SKU is preselected further down, the multi-SKU text
        // here is replaced by that SKU's price and stock.
        if (singleSku) {
            gwcppPrice.setText("¥" + chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getPrice());
            tvInventory.setText("库存" + chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory() + "件");
            gwcppXuanze.setVisibility(View.GONE);
        } else {
            gwcppPrice.setText("¥" + chooseSpeceBean.getGoodsSkuBean().getMinPriceStr());
            tvInventory.setText("库存" + chooseSpeceBean.getGoodsSkuBean().getTotalInventory() + "件");
            gwcppXuanze.setVisibility(View.VISIBLE);
            gwcppXuanze.setText("请选择");
        }

        // Shows the activity line only when the activity text is non-empty, appending that text to
        // a fixed prefix.
        if (TextUtils.isEmpty(chooseSpeceBean.getGoodsSkuBean().getActivityList())) {
            tvActivityDetails.setVisibility(View.GONE);
        } else {
            tvActivityDetails.setText(
                    "当前商品可参与" + chooseSpeceBean.getGoodsSkuBean().getActivityList());
            tvActivityDetails.setVisibility(View.VISIBLE);
        }
        // Shows the full-gift row only with a non-empty act id and a non-empty rules list, and
        // then only the first rule.
        if (!TextUtils.isEmpty(chooseSpeceBean.getGoodsSkuBean().getFullGiftActId()) && chooseSpeceBean.getGoodsSkuBean().getFullGiftRulesList() != null && !chooseSpeceBean.getGoodsSkuBean().getFullGiftRulesList().isEmpty()) {//显示满额赠
            llFullGift.setVisibility(View.VISIBLE);
            tvFullGift.setText(chooseSpeceBean.getGoodsSkuBean().getFullGiftRulesList().get(0));

        } else {
            llFullGift.setVisibility(View.GONE);
        }


        // The same placeholder drawable is used while loading and on a failed load.
        Glide.with(getContext())
                .load(chooseSpeceBean.getGoodsSkuBean().getPic())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder).error(R.drawable.ic_marco_place_holder))
                .into(gwcppImg);

        // The SKU selector and the choice label are hidden when the list is null or empty or when
        // its first entry has no attributes, so a goods with attribute-less entries never gets a
        // SKU picker.
        if (null == chooseSpeceBean.getGoodsSkuBean().getGoodsList() ||
                chooseSpeceBean.getGoodsSkuBean().getGoodsList().size() <= 0 ||
                null == chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr() ||
                chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr().size() <= 0) {
            scrollSkuList.setVisibility(View.GONE);
            gwcppXuanze.setVisibility(View.GONE);
        } else {
            scrollSkuList.setVisibility(View.VISIBLE);
            gwcppXuanze.setVisibility(View.VISIBLE);
            scrollSkuList.setSkuList(chooseSpeceBean.getGoodsSkuBean().getGoodsList(), true);
            // Preselects the first SKU with stock above 0; if all are out of stock the loop ends
            // with selectedSku still null.
            for (Sku sku : chooseSpeceBean.getGoodsSkuBean().getGoodsList()) {
                if (sku.getInventory() <= 0) {
                    continue;
                } else {
                    scrollSkuList.setSelectedSku(sku);
                    selectedSku = sku;
                    gwcppPrice.setText("¥" + selectedSku.getPrice());
                    // Note the stock text here is "库存: N", while onSkuSelected uses "库存N件".
                    tvInventory.setText("库存: " + selectedSku.getInventory());
                    StringBuilder strSpecsTitle = new StringBuilder();
                    for (int i = 0; i < sku.getAttr().size(); i++) {
                        if (i != 0) {
                            strSpecsTitle.append("　");
                        }
                        strSpecsTitle.append(sku.getAttr().get(i).getValue());

                    }
                    gwcppXuanze.setText("已选:" + strSpecsTitle);
                    // The first attribute that has sku images supplies the header picture, the
                    // current SKU image and the viewer's start index, and the loop stops there.
                    if (null != selectedSku.getAttr() && selectedSku.getAttr().size() > 0) {
                        for (int i = 0; i < selectedSku.getAttr().size(); i++) {
                            if (null != selectedSku.getAttr().get(i).getSkuImages()) {
                                setCurrentSkuImage(selectedSku.getAttr().get(i).getSkuImages().getImagePath());
                                bigPhotoDefaultIndex = scrollSkuList.getSelectSkuImagesPos(selectedSku.getAttr().get(i));
                                Glide.with(getContext())
                                        .load(selectedSku.getAttr().get(i).getSkuImages().getImagePath())
                                        .apply(RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                                                .error(R.drawable.ic_marco_place_holder))
                                        .into(gwcppImg);
                                break;
                            }
                        }
                    }
                    // Stops after the first in-stock SKU, so only one SKU is preselected.
                    break;
                }
            }

            // With a preselected SKU, a quantity of 0 falls into the "at most 1" case: minus off,
            // plus and field on; with none, all three are disabled.
            updateQuantityOperator(0);

            scrollSkuList.setListener(new OnSkuListener() {
                @Override
                public void onUnselected(SkuAttribute attr, int pos) {
                    selectedSku = null;
                    firstUnselectedAttributeName = scrollSkuList.getFirstUnelectedAttributeName();
                    if (firstUnselectedAttributeName.equals(scrollSkuList.getSkuImageWithAttributeName())) {
                        //当第一个主要规格取消选择后，要恢复轮播图初始大图索引
                        bigPhotoDefaultIndex = 0;
                    }
                    gwcppXuanze.setText("请选择：" + firstUnselectedAttributeName);
                    updateQuantityOperator(buyCount);
                    gwcppAdd.setEnabled(false);
                    if (null != attr.getSkuImages()) {
                        setCurrentSkuImage(chooseSpeceBean.getGoodsSkuBean().getPic());
                        Glide.with(getContext())
                                .load(chooseSpeceBean.getGoodsSkuBean().getPic())
                                .apply(RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                                        .error(R.drawable.ic_marco_place_holder))
                                .into(gwcppImg);
                    }
                }

                @Override
                public void onSelect(SkuAttribute attr, int pos) {
                    firstUnselectedAttributeName = scrollSkuList.getFirstUnelectedAttributeName();
                    bigPhotoDefaultIndex = pos;
                    gwcppXuanze.setText("请选择：" + firstUnselectedAttributeName);
                    if (null != attr.getSkuImages()) {
                        setCurrentSkuImage(attr.getSkuImages().getImagePath());
                        Glide.with(getContext())
                                .load(attr.getSkuImages().getImagePath())
                                .apply(RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                                        .error(R.drawable.ic_marco_place_holder))
                                .into(gwcppImg);
                    }
                }

                @Override
                public void onSkuSelected(Sku sku, SkuAttribute attr, int pos) {
                    selectedSku = sku;
                    List<SkuAttribute> list = selectedSku.getAttr();
                    StringBuilder strSpecsTitle = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        if (i != 0) {
                            strSpecsTitle.append("　");
                        }
                        SkuAttribute skuAttribute = list.get(i);
                        strSpecsTitle.append(skuAttribute.getValue());
                    }
                    // The plus button is enabled again a few lines later regardless of this
                    // result, so only the out-of-stock branch below turns it off again.
                    updateQuantityOperator(buyCount);
                    gwcppBtn.setEnabled(true);
                    btnAddCart.setEnabled(true);
                    gwcppAdd.setEnabled(true);
                    specsTitle = strSpecsTitle.toString();
                    gwcppPrice.setText("¥" + selectedSku.getPrice());
                    gwcppXuanze.setText("已选:" + strSpecsTitle);
                    tvInventory.setText("库存" + selectedSku.getInventory() + "件");
                    // The add-to-cart button appears only for a SKU with stock and an alone
                    // purchase.
                    btnAddCart.setVisibility(selectedSku.getInventory() > 0 && isAloneBuy ? View.VISIBLE : View.GONE);
                    // For an empty SKU the main button becomes a subscription button; OnClick
                    // compares its label with "有货通知" to route a click to goodsSubcribe instead of
                    // a purchase.
                    if (selectedSku.getInventory() < 1) {//商品没库存 设置加不可点
                        gwcppAdd.setEnabled(false);
                        if (selectedSku.isArrivalNoticeFlag()) {//已订阅
                            gwcppBtn.setText("已订阅");
                            gwcppBtn.setEnabled(false);
                            ShapeUtils.shapeFillet(gwcppBtn, 20, R.color.colorb9b9b9);
                        } else {
                            gwcppBtn.setText("有货通知");
                            gwcppBtn.setEnabled(true);
                            gwcppBtn.setBackgroundResource(R.drawable.shape_goods_subcribe);
                        }
                        // The per-SKU subscribe button is restyled only when it is already
                        // visible, with a grey fill when already subscribed and an orange fill
                        // otherwise.
                        if (btnSkuSubscribe.getVisibility() == View.VISIBLE) {
                            if (selectedSku.isArrivalNoticeFlag()) {//已订阅
                                btnSkuSubscribe.setText("已订阅");
                                DevShapeUtils.shape(0)
                                        .trRadius(20)
                                        .brRadius(20)
                                        .solid(R.color.colorb9b9b9)
                                        .into(btnSkuSubscribe);
                            } else {
                                btnSkuSubscribe.setText("按规格订阅");
                                DevShapeUtils.shape(0)
                                        .trRadius(20)
                                        .brRadius(20)
                                        .solid(R.color.colorf68353)
                                        .into(btnSkuSubscribe);
                            }
                        }
                    } else {

                        // For a SKU with stock, the label depends on the type; a type outside 1,
                        // 2, 3, 4, 5, 7 and 8 keeps whatever label and background the button had.
                        if (chooseSpeceBean.getType() == 1) {
                            gwcppBtn.setText("加入购物车");
                            gwcppBtn.setEnabled(true);
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 2) {
                            gwcppBtn.setText("立即购买");
                            gwcppBtn.setEnabled(true);
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 3) {
                            gwcppBtn.setEnabled(true);
                            gwcppBtn.setText("立即换购");
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 4) {
                            gwcppBtn.setEnabled(true);
                            gwcppBtn.setText("搭配购买");
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 5) {
                            gwcppBtn.setEnabled(true);
                            gwcppBtn.setText("立即开团");
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 7) {
                            gwcppBtn.setText("确定");
                            gwcppBtn.setEnabled(true);
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 8) {
                            gwcppBtn.setText("确定兑换");
                            gwcppBtn.setEnabled(true);
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        }
                    }

                    if (null != attr.getSkuImages()) {
                        setCurrentSkuImage(attr.getSkuImages().getImagePath());
                        // Here the viewer index comes from the attribute's own image position, not
                        // from pos as in onSelect.
                        bigPhotoDefaultIndex = attr.getSkuImgPos();
                        Glide.with(getContext())
                                .load(attr.getSkuImages().getImagePath())
                                .apply(RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                                        .error(R.drawable.ic_marco_place_holder))
                                .into(gwcppImg);
                    }
                }
            });
            // Read once after the listener is set, so a submit before any user choice still
            // prompts with a real attribute name.
            firstUnselectedAttributeName = scrollSkuList.getFirstUnelectedAttributeName();
        }

        // When every SKU is out of stock, the main button is replaced by the subscription row,
        // styled as a left half and a right half with rounded outer corners.
        if (isNotAllSoldOut()) {
            gwcppBtn.setVisibility(View.VISIBLE);
            llSubscribeNotice.setVisibility(View.GONE);
        } else {
            gwcppBtn.setVisibility(View.GONE);
            llSubscribeNotice.setVisibility(View.VISIBLE);
            DevShapeUtils.shape(0)
                    .tlRadius(20)
                    .blRadius(20)
                    .solid(R.color.colorf7b789)
                    .into(btnGoodsSubscribe);
            DevShapeUtils.shape(0)
                    .trRadius(20)
                    .brRadius(20)
                    .solid(R.color.colorf68353)
                    .into(btnSkuSubscribe);
        }

    }

    @OnClick({R.id.img_full_gift_declare, R.id.gwcpp_delete, R.id.gwcpp_add, R.id.gwcpp_btn, R.id.gwcpp_goback, R.id.gwcpp_img, R.id.btn_add_cart
            , R.id.btn_goods_subscribe, R.id.btn_sku_subscribe})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Opens the Flutter full-gift page with the act id as its only argument, then closes
            // this dialog.
            case R.id.img_full_gift_declare://满额赠说明
                Map<String, Object> parmars = new HashMap<>();
                parmars.put("fullGiftActId", chooseSpeceBean.getGoodsSkuBean().getFullGiftActId());
                FlutterBoostRouteOptions options =
                        new FlutterBoostRouteOptions.Builder()
                                .pageName("flutterroute://mall/me/full_present_page")
                                .arguments(parmars)
                                .build();
                FlutterBoost.instance().open(options);
                dismiss();
                break;
            case R.id.btn_add_cart://加入购物车
                // An empty field keeps the last buyCount, since parseInt accepts no empty string.
                if (!TextUtils.isEmpty(gwcppEdt.getText().toString())) {
                    buyCount = Integer.parseInt(gwcppEdt.getText().toString());
                }
                // addShoppingCat does its own stock and selection checks, so the count read just
                // above is validated there.
                addShoppingCat();
                break;
            case R.id.gwcpp_goback:
                dismiss();
                break;
            case R.id.gwcpp_img:
                seeSkuBigPhoto();
                break;
            case R.id.btn_goods_subscribe://有货通知
            case R.id.btn_sku_subscribe://按规格订阅
                // Both subscribe buttons share this case: the goods button subscribes the main
                // goods id, the SKU button needs a complete selection and subscribes that SKU's
                // id, with the attribute values appended to the name without a separator.
                if (view.getId() == btnGoodsSubscribe.getId()) {
                    goodsSubcribe(chooseSpeceBean.getGoodsId(), chooseSpeceBean.getGoodsName());
                } else {
                    if (null == selectedSku) {
                        ToastUtils.showShortToast(context, "请选择" + firstUnselectedAttributeName);
                        return;
                    }
                    StringBuilder specsTitle = new StringBuilder();
                    List<SkuAttribute> list = selectedSku.getAttr();
                    for (int i = 0; i < list.size(); i++) {
                        SkuAttribute skuAttribute = list.get(i);
                        specsTitle.append(skuAttribute.getValue());
                    }
                    goodsSubcribe(selectedSku.getGoodsId(), chooseSpeceBean.getGoodsName() + specsTitle);
                }
                break;
            case R.id.gwcpp_btn:
                // A subscription label on the main button means the selected SKU has no stock; a
                // single-SKU goods subscribes the main goods, a multi-SKU one needs selectedSku.
                if ("有货通知".equals(gwcppBtn.getText())) {
                    if (singleSku) {
                        goodsSubcribe(chooseSpeceBean.getGoodsId(), chooseSpeceBean.getGoodsName());
                    } else {
                        if (null == selectedSku) {
                            ToastUtils.showShortToast(context, "请选择" + firstUnselectedAttributeName);
                            return;
                        }
                        StringBuilder specsTitle = new StringBuilder();
                        List<SkuAttribute> list = selectedSku.getAttr();
                        for (int i = 0; i < list.size(); i++) {
                            SkuAttribute skuAttribute = list.get(i);
                            specsTitle.append(skuAttribute.getValue());
                        }
                        goodsSubcribe(selectedSku.getGoodsId(), chooseSpeceBean.getGoodsName() + specsTitle);
                    }
                    return;
                }

                // The field is read again, since typing may have changed it after the last clamp;
                // an empty field keeps the previous buyCount.
                if (!TextUtils.isEmpty(gwcppEdt.getText().toString())) {
                    buyCount = Integer.parseInt(gwcppEdt.getText().toString());
                }
                // A bargain goods is always submitted with a count of 1, going to commitOrder for
                // an alone purchase and to the bargain flow otherwise; without a bargain id, type
                // 1 adds to cart and every other type goes to commitOrder.
                if (!TextUtils.isEmpty(chooseSpeceBean.getCutPriceActId())) {
                    buyCount = 1;
                    if (isAloneBuy) {
                        commitOrder(chooseSpeceBean.getType());
                    } else {
                        commitOrderByBargain();
                    }
                } else {
                    if (chooseSpeceBean.getType() == 1) {
                        addShoppingCat();
                    } else {
                        commitOrder(chooseSpeceBean.getType());
                    }
                }
                break;
            // Plus raises the number and writes it back; the write runs onTextChanged, which
            // clamps it. Example: selected SKU with stock 3 and field 3 gives 4, then the toast
            // and a clamp back to 3.
            case R.id.gwcpp_add:
                if (!TextUtils.isEmpty(gwcppEdt.getText().toString())) {
                    int a = Integer.parseInt(gwcppEdt.getText().toString());
                    a++;
                    buyCount = a;
                    gwcppEdt.setText(String.valueOf(a));
                    gwcppBtn.setEnabled(true);
                    btnAddCart.setEnabled(true);
                }
                break;
            // Minus writes the lowered value, and onTextChanged then calls changeCountValue.
            // Example: field 2 becomes 1, and changeCountValue disables minus again even though it
            // was just enabled above.
            case R.id.gwcpp_delete:
                if (!TextUtils.isEmpty(gwcppEdt.getText().toString())) {
                    int a = Integer.parseInt(gwcppEdt.getText().toString());
                    buyCount = a;

                    // Decreases only while the count is above 1 and within the ceiling: at most
                    // 5000 for that one goods id, at most 100 for all others.
                    if (a > 1 && ("d42c737c-6bbb-16a2-bd75-4841f727ecb7".equals(chooseSpeceBean.getGoodsId()) ? a <= 5000 : a <= 100)) {
                        a--;
                        buyCount = a;
                        gwcppAdd.setEnabled(true);
                        gwcppDelete.setEnabled(true);
                        gwcppBtn.setEnabled(true);
                        btnAddCart.setEnabled(true);
                        gwcppEdt.setText(String.valueOf(a));
                        gwcppEdt.setSelection(gwcppEdt.getText().toString().length());
                    } else {
                        gwcppDelete.setEnabled(false);
                        ToastUtils.showShortToast(context, "数量不能再少了");
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * 有货通知
     */
    private void goodsSubcribe(final String goodsId, String goodsName) {
        ModuleMainApiManager.goodsSubcribe(goodsId, goodsName, MarcoSPUtils.getMemberId(getContext()), new DialogCallback<BQJResponse<Object>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (response.body().getCode() == 0) {
                    Map<Object, Object> params = new HashMap<>();
                    params.put("goodsId", goodsId);
                    FlutterBoost.instance().sendEventToFlutter("goodsSubscribe", params);
                    ToastUtils.showShortToast(getContext(), "已订阅，补充库存后给您发送到货短信提醒，敬请留意 ");
                    dismiss();
                }
            }
        });

    }

    /**
     * Builds the big image viewer over list, starting at bigPhotoDefaultIndex and looping only
     * when there is more than one picture; both callers pass null for imageView.
     */
    private void bigPhotoShow(final List<Object> list, final List<SkuItem> skuItems, ImageView imageView) {
        ImageViewerPopupWindow imageViewerPopupWindow = new ImageViewerPopupWindow(getContext());
        imageViewerPopupWindow.setImageUrls(list);
        imageViewerPopupWindow.setSrcView(imageView, bigPhotoDefaultIndex);
        imageViewerPopupWindow.isInfinite(list.size() > 1);
        imageViewerPopupWindow.setBgColor(Color.rgb(0, 0, 0));
        imageViewerPopupWindow.isShowIndicator(false);
        imageViewerPopupWindow.isShowSaveButton(false);
        imageViewerPopupWindow.setSrcViewUpdateListener(new OnSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                // Storing the page index lets the next viewer opening and the header selection
                // follow the picture the user swiped to.
                bigPhotoDefaultIndex = position;
                ImageViewerPopupWindow imageViewerPopupWindow = (ImageViewerPopupWindow) popupView;
                // list has more than one entry only when it was built from skuItems, so skuItems
                // is non-null in this branch.
                if (list.size() > 1) {
                    // The modulo keeps the index inside skuItems when the viewer loops. Example:
                    // 3 items and position 4 select item 1.
                    SkuItem skuItem = skuItems.get(position % skuItems.size());
                    scrollSkuList.setSelectSku(skuItem);
                    imageViewerPopupWindow.tvSkuValue.setText(skuItem.getSkuValue());
                    imageViewerPopupWindow.tvSkuValue.invalidate();
                } else {
                    imageViewerPopupWindow.tvSkuValue.setVisibility(View.GONE);
                }
                // The page label is 1-based: position 0 of 4 pictures shows "1/4".
                imageViewerPopupWindow.tvPageIndex.setText((position + 1) + "/" + list.size());
                imageViewerPopupWindow.tvPageIndex.invalidate();
            }
        });
        imageViewerPopupWindow.setXPopupImageLoader(new SmartGlideImageLoader(true, R.drawable.ic_marco_place_holder));
        // The popup is destroyed on dismiss, and onShow fills the SKU value and page labels for
        // the starting index, doing the same work as the page listener for position
        // bigPhotoDefaultIndex.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)   //对于只使用一次的弹窗，推荐设置这个
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        ImageViewerPopupWindow imageViewerPopupWindow = (ImageViewerPopupWindow) popupView;
                        if (list.size() > 1) {
                            SkuItem skuItem = skuItems.get(bigPhotoDefaultIndex % skuItems.size());
                            scrollSkuList.setSelectSku(skuItem);
                            imageViewerPopupWindow.tvSkuValue.setText(skuItem.getSkuValue());
                            imageViewerPopupWindow.tvSkuValue.invalidate();
                        } else {
                            imageViewerPopupWindow.tvSkuValue.setVisibility(View.GONE);
                        }
                        imageViewerPopupWindow.tvPageIndex.setText((bigPhotoDefaultIndex + 1) + "/" + list.size());
                        imageViewerPopupWindow.tvPageIndex.invalidate();
                    }
                })
                .asCustom(imageViewerPopupWindow)
                .show();
    }

    /**
     * Collects the image paths of the SKU items that have an image; with no items, or none with an
     * image, it falls back to the main goods picture alone.
     */
    private void seeSkuBigPhoto() {
        final List<Object> list = new ArrayList<>();
        List<SkuItem> skuItems = scrollSkuList.getSkuImage();
        if (null == skuItems || skuItems.isEmpty()) {
            list.add(chooseSpeceBean.getGoodsSkuBean().getPic());
            bigPhotoShow(list, null, null);
            return;
        }
        for (SkuItem skuItem : skuItems) {
            if (null != skuItem.getSkuImage()) {
                list.add(skuItem.getSkuImage().getImagePath());
            }
        }
        if (!list.isEmpty()) {
            bigPhotoShow(list, skuItems, null);
        } else {
            list.add(chooseSpeceBean.getGoodsSkuBean().getPic());
            bigPhotoShow(list, skuItems, null);
        }
    }


    /**
     * Validates the chosen SKU and stock, then either opens address selection for a zero-buy goods
     * or asks the server to create a bargain order.
     */
    private void commitOrderByBargain() {
        String goodsId;
        if (singleSku) {
            goodsId = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getGoodsId();
            if (chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory() < buyCount) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
        } else {

            if (selectedSku == null) {
                ToastUtils.showShortToast(context, "请选择" + scrollSkuList.getFirstUnelectedAttributeName());
                return;
            }
            // Rejects negative stock or a count above stock; buyCount is 1 here, since OnClick
            // sets it before calling.
            if (selectedSku.getInventory() < 0 || buyCount > selectedSku.getInventory()) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = selectedSku.getGoodsId();
        }

        // The dialog is dismissed before the address popup opens; that popup cannot be closed by
        // an outside touch, back press or drag, so it must close itself.
        if (chooseSpeceBean.isZeroBuy()) {
            dismiss();
            ZeroBuyInfoBean zeroBuyInfoBean = new ZeroBuyInfoBean();
            zeroBuyInfoBean.setFreeBuyActId(chooseSpeceBean.getCutPriceActId());
            zeroBuyInfoBean.setGoodsId(goodsId);
            // specsTitle is set only by onSkuSelected, so it is empty for a single-SKU goods or
            // when the choice came only from the preselection in onCreate.
            zeroBuyInfoBean.setSpecsTitle(specsTitle);
            zeroBuyInfoBean.setGoodsImg(chooseSpeceBean.getGoodsSkuBean().getPic());
            zeroBuyInfoBean.setGoodsName(chooseSpeceBean.getGoodsName());
            zeroBuyInfoBean.setZeroActFaceImg(chooseSpeceBean.getZeroActFaceImg());
            zeroBuyInfoBean.setMemberId(MarcoSPUtils.getMemberId(getContext()));
            final ChooseAddressPopupwindow popupWindow = new ChooseAddressPopupwindow(getContext(), zeroBuyInfoBean);
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .autoDismiss(false)
                    .asCustom(popupWindow)
                    .show();
        } else {
            final String relGoodsId = goodsId;
            ModuleActivityApi.commitOrderForBargain(MarcoSPUtils.getMemberId(getContext()),
                    goodsId, chooseSpeceBean.getCutPriceActId(),
                    new DialogCallback<BQJResponse<ResBargainOrderBean>>(getContext()) {
                        @Override
                        public void onSuccess(final Response<BQJResponse<ResBargainOrderBean>> response) {
                            // Code 0 opens the self-bargain popup with the order id, cut price and
                            // cut count; code 80007 opens the understock popup for the same goods
                            // and act; any other code shows the server message. Every branch
                            // dismisses this dialog.
                            if (response.body().getCode() == 0) {
                                dismiss();
                                SelfBargainPopupWindow window = new SelfBargainPopupWindow(getContext(), response.body().getData().getCutPriceOrderId(), response.body().getData().getCutPrice(), response.body().getData().getCutCount());
                                new XPopup.Builder(getContext())
                                        .asCustom(window)
                                        .show();
                            } else if (response.body().getCode() == 80007) {
                                dismiss();
                                UnderstockPopupWindow popupWindow = new UnderstockPopupWindow(getContext(), relGoodsId, chooseSpeceBean.getCutPriceActId(), true, 603);
                                new XPopup.Builder(getContext())
                                        .asCustom(popupWindow)
                                        .show();
                            } else {
                                ToastUtils.showShortToast(getContext(), response.body().getMessage());
                                dismiss();
                            }

                        }
                    });
        }


    }


    /**
     * 加入购物车
     */
    private void addShoppingCat() {
        String goodsId;
        String mainGoodsId;
        String price;
        if (singleSku) {
            goodsId = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getGoodsId();
            mainGoodsId = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getMainGoodsId();
            price = String.valueOf(chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getPrice());
            // A count above the first entry's stock stops the request before anything is sent; the
            // dialog stays open.
            if (chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory() < buyCount) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
        } else {
            if (selectedSku == null) {
                ToastUtils.showShortToast(context, "请选择" + scrollSkuList.getFirstUnelectedAttributeName());
                return;
            }
            if (selectedSku.getInventory() < 0 || buyCount > selectedSku.getInventory()) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = selectedSku.getGoodsId();
            mainGoodsId = selectedSku.getMainGoodsId();
            price = String.valueOf(selectedSku.getPrice());
        }
        ModuleMainApiManager.addShoppingCart(MarcoSPUtils.getMemberId(context),
                goodsId,
                mainGoodsId,
                price,
                String.valueOf(buyCount),
                new DialogCallback<BQJResponse<AddCartsBean>>(context) {
                    @Override
                    public void onSuccess(Response<BQJResponse<AddCartsBean>> response) {
                        if (response.body().getCode() == 0) {
                            ToastUtils.showShortToast(context, "在售商品加购成功");
                            Map<Object, Object> params = new HashMap<>();
                            params.put("cartCount", response.body().getData().getCartCount());
                            FlutterBoost.instance().sendEventToFlutter("addCartsSuccess", params);

                            ToastUtils.showShortToast(context, "成功加入购物车");
                            dismiss();
                        } else {
                            ToastUtils.showShortToast(context, "加入购物车失败");

                        }
                    }
                });
    }

    /**
     * Builds one GoodsListBean from the chosen SKU and hands it on by type: order confirmation, a
     * redemption event, a Flutter event or the exchange page.
     */
    private void commitOrder(int type) {
        String goodsId;
        String commission1Rate;
        String mainGoodsId;
        Double price;
        String specTitle = "";
        int totalInventory;
        if (singleSku) {
            goodsId = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getGoodsId();
            commission1Rate = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getCommission1Rate();
            mainGoodsId = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getMainGoodsId();
            price = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getPrice();
            if (null != chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr() &&
                    chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr().size() > 0) {
                // For a single SKU only the first attribute value becomes the spec title.
                specTitle = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr().get(0).getValue();
            }
            // The inventory sent is the sku bean's total for a single SKU but the selected SKU's
            // own stock for several.
            totalInventory = chooseSpeceBean.getGoodsSkuBean().getTotalInventory();
            if (chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory() < buyCount) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
        } else {
            if (selectedSku == null) {
                ToastUtils.showShortToast(context, "请选择" + scrollSkuList.getFirstUnelectedAttributeName());
                return;
            }
            if (selectedSku.getInventory() < 0 || buyCount > selectedSku.getInventory()) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = selectedSku.getGoodsId();
            mainGoodsId = selectedSku.getMainGoodsId();
            commission1Rate = selectedSku.getCommission1Rate();
            price = selectedSku.getPrice();
            totalInventory = selectedSku.getInventory();
            if (null == selectedSku.getAttr() || selectedSku.getAttr().size() <= 0) {
                specTitle = "";
            } else {
                // Values are joined with commas and the trailing comma is cut. Example: "Red" and
                // "XL" give "Red,XL," and then "Red,XL".
                for (SkuAttribute skuAttribute : selectedSku.getAttr()) {
                    specTitle += skuAttribute.getValue() + ",";
                }
                if (!EmptyUtils.isEmpty(specTitle) && specTitle.endsWith(",")) {
                    specTitle = specTitle.substring(0, specTitle.length() - 1);
                }
            }
        }

        ShoppingCartBean.RowsBean.GoodsListBean goodsListBean = new ShoppingCartBean.RowsBean.GoodsListBean();
        goodsListBean.setCount(buyCount);
        goodsListBean.setGoodsId(goodsId);
        goodsListBean.setGoodsName(chooseSpeceBean.getGoodsName());
        goodsListBean.setMainGoodsId(mainGoodsId);
        goodsListBean.setSpecTitle(specTitle);
        goodsListBean.setPic(getCurrentSkuImage());

        goodsListBean.setInventoryAmount(totalInventory);
        goodsListBean.setCutPriceOrderId("");

        goodsListBean.setCommission1Rate(commission1Rate);

        goodsListBean.setSuperTeamGoodsFlag(chooseSpeceBean.isSuperTeamGoodsFlag());//是否为大团商品
        // The open-group flag is true only for type 5.
        goodsListBean.setOneTeamGoodsFlag(type == 5);//是否为开团商品
        goodsListBean.setGoodsRemindFlag(chooseSpeceBean.getGoodsSkuBean().isGoodsRemindFlag());//是否开启上新提醒

        // Type 3 is marked "exchange", type 4 "suggestedMatch", and every other type gets an empty
        // goods type.
        if (type == 3) {
            goodsListBean.setGoodsType("exchange");
        } else if (type == 4) {
            goodsListBean.setGoodsType("suggestedMatch");
        } else {
            goodsListBean.setGoodsType("");
        }
        // The access entrance is sent only when it is non-zero; otherwise the bean keeps its own
        // default.
        if (chooseSpeceBean.getGoodsAccessEntrance() != 0) {
            goodsListBean.setGoodsAccessEntrance(String.valueOf(chooseSpeceBean.getGoodsAccessEntrance()));
        }
        goodsListBean.setGroupActivityId(chooseSpeceBean.getGroupActivityId());
        goodsListBean.setPrice(price);
        final List<ShoppingCartBean.RowsBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
        goodsListBeanList.add(0, goodsListBean);

        // Types 2 and 5 open the order confirmation screen; the group activity id is blanked for
        // an alone purchase, and the restock-reminder switch state is passed on.
        if (type == 2 || type == 5) {
            OrderConfirmActivity.jumpOrderConfirmActivity(context,
                    goodsListBeanList,
                    chooseSpeceBean.getAccessEntrance(),
                    chooseSpeceBean.getOrderType(),
                    isAloneBuy ? "" : chooseSpeceBean.getGroupActivityId(),
                    chooseSpeceBean.getGroupTeamId(),
                    "",
                    chooseSpeceBean.getSuperTeamType(),
                    chooseSpeceBean.getSuperTeamCount(),
                    chooseSpeceBean.getOneTeamActId(),
                    sbRemind.isChecked());
        } else if (type == 3 || type == 4) {
            // When the top activity is a MarcoFlutterBoostActivity it is finished before the
            // redemption event is posted.
            if (ActivityStackManager.getAppInstance().currentActivity() instanceof MarcoFlutterBoostActivity) {
                ActivityStackManager.getAppInstance().finishActivity();
            }
            // Only when both the page and the goods access entrance are 12 is the empty
            // "matchSuccess" event sent to Flutter.
            if (chooseSpeceBean.getAccessEntrance() == 12 && chooseSpeceBean.getGoodsAccessEntrance() == 12) {

                HashMap<Object, Object> parmars = new HashMap<>();
                FlutterBoost.instance().sendEventToFlutter("matchSuccess", parmars);
            }

            EventBus.getDefault().post(new RedeptionGoodsEvent(goodsListBean));
        } else if (type == 7) {
            // Type 7 sends the list as a JSON string along with the reminder switch state to
            // Flutter.
            Map<Object, Object> parmars = new HashMap<>();
            parmars.put("data", JSON.toJSONString(goodsListBeanList));
            parmars.put("remindOn", sbRemind.isChecked());
            FlutterBoost.instance().sendEventToFlutter("secondZero", parmars);
        } else if (type == 8) {//兑换码

            // A limit price of 0 means no limit; a price above a set limit shows a toast and
            // returns without dismissing, so the user can pick another SKU.
            if (chooseSpeceBean.getLimitPrice() != 0 && goodsListBean.getPrice() > chooseSpeceBean.getLimitPrice()) {
                ToastUtils.showShortToast(getContext(), "商品价格超过兑换码限制价格" + chooseSpeceBean.getLimitPrice() + "，请选择其它规格");
                return;
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("data", JSON.toJSONString(goodsListBeanList));
            params.put("exchangeCode", chooseSpeceBean.getExchangeCode());
            FlutterBoost.instance().open("flutterroute://mall/me/exchange_order_confirm_page", params);
        }
        // Every path that gets this far closes the dialog, including types that match none of the
        // branches above.
        dismiss();
    }

    /**
     * Sets the quantity controls for the given count: all disabled without a selection; otherwise
     * minus off at 1 or less, plus off at or above stock, and the field enabled. Example: stock 5
     * and quantity 5 give minus on and plus off.
     */
    private void updateQuantityOperator(int quantity) {
        if (selectedSku == null) {
            gwcppAdd.setEnabled(false);
            gwcppDelete.setEnabled(false);
            gwcppEdt.setEnabled(false);
        } else {
            if (quantity <= 1) {
                gwcppDelete.setEnabled(false);
                gwcppAdd.setEnabled(true);
            } else if (quantity >= selectedSku.getInventory()) {
                gwcppDelete.setEnabled(true);
                gwcppAdd.setEnabled(false);
            } else {
                gwcppDelete.setEnabled(true);
                gwcppAdd.setEnabled(true);
            }
            gwcppEdt.setEnabled(true);
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 90% of the screen height; a 2000 px screen gives 1800.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.9);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        // Uses the same 90% figure as getMaxHeight, so the popup height matches its cap.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.9);
    }
}
