/*
 * Shows a wish-list good: a banner pager with an optional video and images, its name, price, wish
 * count and description list, and buttons to make a wish and to buy. initData asks the presenter
 * for the details of the goods id in the launch intent. The presenter keeps the loaded bean and
 * fills the screen through the set callbacks. Both buttons act only once that bean exists and pass
 * its main goods id. A successful wish reloads the details so the count updates. The buy button
 * opens a spec choice dialog after the presenter returns the specs.
 */
package com.garnetor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.main.adapter.BannerAdapter;
import com.garnetor.mall.module.main.adapter.GoodsDescAdapter;
import com.garnetor.mall.module.main.contact.WishGoodsDetailsView;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.main.entity.WishGoodsDetailsBean;
import com.garnetor.mall.module.main.presenter.WishGoodsDetailsPresenter;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 心愿单商品详情：图片、价格、许愿人数、商品描述；可许愿，已上架时可购买
 */
public class WishGoodsDetailsActivity extends KBaseActivity<WishGoodsDetailsPresenter> implements WishGoodsDetailsView {
    private ViewPager vpBanner;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvWishCount;
    private TextView tvBuy;
    private GoodsDescAdapter goodsDescAdapter;

    /**
     * The goods id travels as the "goodsId" extra, which getGoodsId reads back; if the extra is
     * missing, the details request is made with null.
     */
    public static void jumpWishGoodsDetailsActivity(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, WishGoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    private String getGoodsId() {
        return getIntent().getStringExtra("goodsId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wish_goods_details;
    }

    @Override
    public WishGoodsDetailsPresenter initPresenter() {
        return new WishGoodsDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "心愿单");
        vpBanner = findViewById(R.id.vp_banner);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        tvGoodsPrice = findViewById(R.id.tv_goods_price);
        tvWishCount = findViewById(R.id.tv_wish_count);
        tvBuy = findViewById(R.id.tv_buy);
        RecyclerView rcvGoodsDesc = findViewById(R.id.rcv_goods_desc);
        rcvGoodsDesc.setLayoutManager(new LinearLayoutManager(this));
        rcvGoodsDesc.setNestedScrollingEnabled(false);
        goodsDescAdapter = new GoodsDescAdapter();
        rcvGoodsDesc.setAdapter(goodsDescAdapter);
        findViewById(R.id.tv_make_wish).setOnClickListener(v -> {
            // Clicks are ignored until the details have loaded, because the presenter's bean is
            // still null before then.
            if (presenter.getWishGoodsDetailsBean() != null) {
                presenter.wishMake(presenter.getWishGoodsDetailsBean().getMainGoodsId());
            }
        });
        tvBuy.setOnClickListener(v -> {
            if (presenter.getWishGoodsDetailsBean() != null) {
                presenter.getGoodsSspace(presenter.getWishGoodsDetailsBean().getMainGoodsId());
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getGoodsDetails(getGoodsId());
    }

    @Override
    public void getGoodsSpaceSuccess(SpeceSkuBean speceSkuBean) {
        WishGoodsDetailsBean bean = presenter.getWishGoodsDetailsBean();
        // The dialog is built from the presenter's loaded bean, so this callback depends on the
        // details having loaded first, which the buy button's null check ensures.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(2, bean.getMainGoodsId(), bean.getGoodsName(), speceSkuBean, 0, 0, "", "");
        new XPopup.Builder(this).asCustom(new MutilSkuChooseDialog(this, chooseSpeceBean, false)).show();
    }

    @Override
    public void setGoodsBannerInfoData(String videoUrl, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> bannerList) {
        // A null banner list leaves the pager untouched, even when a video URL is given.
        if (bannerList == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        // 有视频时视频占首位
        if (!TextUtils.isEmpty(videoUrl)) {
            JzvdStd player = new JzvdStd(this);
            player.setUp(videoUrl, "");
            views.add(player);
        }
        // Each banner is loaded at its middle-size image and cropped to fill. For example, a video
        // and three banners give four pages, with the video at index 0.
        for (GoodsDetailsBean.GoodsDetailResultBean.BannerBean banner : bannerList) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(banner.getImagePathMiddle()).into(imageView);
            views.add(imageView);
        }
        // A new adapter replaces any earlier one, so the reload after a wish rebuilds every page.
        vpBanner.setAdapter(new BannerAdapter(views));
    }

    @Override
    public void setGoodsInfoData(WishGoodsDetailsBean wishGoodsDetailsBean) {
        tvGoodsName.setText(wishGoodsDetailsBean.getGoodsName());
        tvGoodsPrice.setText("¥" + wishGoodsDetailsBean.getPrice());
        tvWishCount.setText(wishGoodsDetailsBean.getWishCount() + "人已许愿");
        // Buy is shown only when the goods status is exactly "on_shift"; any other status,
        // including null, hides it.
        tvBuy.setVisibility("on_shift".equals(wishGoodsDetailsBean.getGoodsStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescList) {
        goodsDescAdapter.setNewData(goodsDescList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // Videos are released before super.onDestroy runs.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void bindWishSuccessDataToUI() {
        ToastUtils.showShortToast(this, "许愿成功");
        // Reloads the details after a wish so the wish count and the buy button match the server's
        // new state.
        presenter.getGoodsDetails(getGoodsId());
    }
}
