/*
 * Bargain detail screen. The cut order id, plus the price and count of the user's own first cut,
 * arrive as intent extras from jumpBargainDetailsActivity. initData asks the presenter for
 * details, which come back through the two bind callbacks. The single button reads the order from
 * presenter.getBargainOrderBean. While cutting it shares a mini-program invite; once the cut is
 * complete it builds a one-item order and opens order confirmation.
 */
package com.garnetor.mall.module.activitys.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.BargainStatusEnum;
import com.garnetor.mall.module.activitys.adapter.BargainRecordUserAdapter;
import com.garnetor.mall.module.activitys.contact.BargainDetailsView;
import com.garnetor.mall.module.activitys.entity.BargainMemberListBean;
import com.garnetor.mall.module.activitys.entity.BargainOrderBean;
import com.garnetor.mall.module.activitys.presenter.BargainDetailsPresenter;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.view.popupwindow.bargain.SelfBargainSuccessPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 砍价详情：进度、帮砍记录，邀请好友砍价或按砍后价格下单
 */
public class BargainDetailsActivity extends KBaseActivity<BargainDetailsPresenter> implements BargainDetailsView {
    @BindView(R.id.img_goods_pic)
    ImageView imgGoodsPic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_bargain_amount)
    TextView tvBargainAmount;
    @BindView(R.id.pb_bargain)
    ProgressBar pbBargain;
    @BindView(R.id.rcv_bargain_record)
    RecyclerView rcvBargainRecord;
    @BindView(R.id.btn_bargain)
    Button btnBargain;

    private BargainRecordUserAdapter bargainRecordUserAdapter;

    /**
     * cutPrice and cutCount come from the user's own first cut; when positive, the success popup is
     * shown once the details arrive.
     */
    public static void jumpBargainDetailsActivity(Activity activity, String cutPriceOrderId, double cutPrice, int cutCount) {
        Intent intent = new Intent(activity, BargainDetailsActivity.class);
        intent.putExtra("cutPriceOrderId", cutPriceOrderId);
        intent.putExtra("cutPrice", cutPrice);
        intent.putExtra("cutCount", cutCount);
        activity.startActivity(intent);
    }

    private String getCutPriceOrderId() {
        return getIntent().getStringExtra("cutPriceOrderId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bargain_details;
    }

    @Override
    protected void initView() {
        initToolBar(true, "砍价详情");
        rcvBargainRecord.setLayoutManager(new LinearLayoutManager(this));
        bargainRecordUserAdapter = new BargainRecordUserAdapter();
        rcvBargainRecord.setAdapter(bargainRecordUserAdapter);
    }

    @Override
    protected void initData() {
        // Requests the details for the order id in the intent; the results arrive later through
        // the bind callbacks.
        presenter.getBargainDetails(getCutPriceOrderId());
    }

    @Override
    public BargainDetailsPresenter initPresenter() {
        return new BargainDetailsPresenter(this);
    }

    @Override
    public void bindBargainDetailsDataToUI(BargainOrderBean bargainOrderBean) {
        // A null order leaves the screen unchanged and shows no popup.
        if (bargainOrderBean == null) {
            return;
        }
        Glide.with(this).load(bargainOrderBean.getPic()).into(imgGoodsPic);
        tvGoodsName.setText(bargainOrderBean.getGoodsName());
        // BargainStatusEnum builds the label from the status, cut count, lowest price and amount
        // cut so far, and the label is rendered as HTML.
        tvBargainAmount.setText(Html.fromHtml(BargainStatusEnum.getLowestAmount(bargainOrderBean.getCutStatus(),
                bargainOrderBean.getCutCount(), bargainOrderBean.getCutPriceLowest(), bargainOrderBean.getCutSuccessPrice())));
        // Progress is the cut amount as a share of pay price plus cut amount; for example, a cut
        // of 30 with a pay price of 70 gives 30 / 100 * 100 = 30. If both values are zero, the
        // division gives NaN, which the int cast turns into 0.
        pbBargain.setProgress((int) (bargainOrderBean.getCutSuccessPrice()
                / (bargainOrderBean.getPayPrice() + bargainOrderBean.getCutSuccessPrice()) * 100.0));
        btnBargain.setText(BargainStatusEnum.getButtonStr(bargainOrderBean.getCutStatus()));

        // A missing extra reads as 0, so opening the screen without a cut price never shows the
        // popup.
        double cutPrice = getIntent().getDoubleExtra("cutPrice", 0);
        if (cutPrice > 0) {
            // Shown once only, for the cut made when the bargain was started.
            getIntent().putExtra("cutPrice", 0d);
            // The extra is reset before showing, so a second call of this method on the same
            // intent finds 0 and skips the popup.
            new XPopup.Builder(this).asCustom(new SelfBargainSuccessPopupWindow(this, cutPrice,
                    getIntent().getIntExtra("cutCount", 0), getCutPriceOrderId(), bargainOrderBean.getPic())).show();
        }
    }

    @Override
    public void bindBargainRecordUserDataToUI(List<BargainMemberListBean> bargainRecordUserList) {
        bargainRecordUserAdapter.setNewData(bargainRecordUserList);
    }

    @OnClick(R.id.btn_bargain)
    public void onClick() {
        // Reads the order held by the presenter, so a tap before the details load does nothing.
        BargainOrderBean bargainOrderBean = presenter.getBargainOrderBean();
        if (bargainOrderBean == null) {
            return;
        }
        // Only the cutting and complete statuses act; with any other status the tap does nothing.
        if (BargainStatusEnum.CUTTING.getStatus().equals(bargainOrderBean.getCutStatus())) {
            // Shares the cut order as a mini-program invite, passing the goods picture for both
            // image arguments.
            ShareUtils.shareBargainForMini(this, bargainOrderBean.getCutPriceOrderId(), bargainOrderBean.getPic(), bargainOrderBean.getPic());
        } else if (BargainStatusEnum.COMPLETE.getStatus().equals(bargainOrderBean.getCutStatus())) {
            // Builds a single cart-style item with count 1, so the bargain goes through the same
            // order confirmation path as a cart checkout.
            ShoppingCartBean.RowsBean.GoodsListBean goodsListBean = new ShoppingCartBean.RowsBean.GoodsListBean();
            goodsListBean.setCount(1);
            goodsListBean.setGoodsId(bargainOrderBean.getGoodsId());
            goodsListBean.setGoodsName(bargainOrderBean.getGoodsName());
            goodsListBean.setMainGoodsId(bargainOrderBean.getMainGoodsId());
            goodsListBean.setSpecTitle(bargainOrderBean.getSpecTitle());
            goodsListBean.setPic(bargainOrderBean.getPic());
            // The unit price is the pay price remaining after cuts, consistent with the progress
            // formula, in which pay price plus cut amount makes the whole.
            goodsListBean.setPrice(bargainOrderBean.getPayPrice());
            goodsListBean.setCutPriceOrderId(bargainOrderBean.getCutPriceOrderId());
            goodsListBean.setGroupActivityId("");
            List<ShoppingCartBean.RowsBean.GoodsListBean> orderGoodsList = new ArrayList<>();
            orderGoodsList.add(goodsListBean);
            OrderConfirmActivity.jumpOrderConfirmActivity(getContext(), orderGoodsList, 5, 0, "", "", bargainOrderBean.getCutPriceOrderId(), 0, 0, "", false);
        }
    }
}
