/*
 * Shows a bottom sheet for sharing one product described by a ShareGoodsBean. It fills the product
 * card, loads the product picture into two image views and the mini-program QR code from
 * getWxApplet, and offers share, save, copy and cancel actions. Sharing checks login, fetches a
 * ShareInfoBean for the invite code, renders cslShareCache to a bitmap and passes title, bitmap,
 * share URL and a mini-program path to ShareUtils. Both save buttons snapshot llGoodsInfo into the
 * album. Views are bound in onCreate, so every handler assumes onCreate has run.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.ShareInfoBean;
import com.garnetor.mall.net.ByteCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.SaveUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.entity.ShareGoodsBean;
import com.orhanobut.logger.Logger;

public class ShareGoodsPopupWindow extends BottomPopupView {
    /**
     * Gets the same product drawable as imgGoodsPic, so both image views show the picture.
     */
    @BindView(R.id.img_cache_goods_pic)
    YLCircleImageView imgCacheGoodsPic;
    /**
     * Drawn by viewToBitmap into the thumbnail passed to the mini-program share.
     */
    @BindView(R.id.csl_share_cache)
    ConstraintLayout cslShareCache;
    @BindView(R.id.img_video_flag)
    ImageView imgVideoFlag;
    @BindView(R.id.img_goods_pic)
    YLCircleImageView imgGoodsPic;
    @BindView(R.id.img_layout)
    ConstraintLayout imgLayout;
    @BindView(R.id.img_goods_qr_code)
    ImageView imgGoodsQrCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_sales_count)
    TextView tvSalesCount;
    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.ll_save_screen_shot)
    LinearLayout llSaveScreenShot;
    @BindView(R.id.ll_copy_link)
    LinearLayout llCopyLink;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Made visible only after the QR code request succeeds.
     */
    @BindView(R.id.tv_save_qr_code)
    TextView tvSaveQrCode;
    /**
     * Snapshotted by saveScreenShot for both save buttons.
     */
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_suprise_price_title)
    TextView tvSuperisePriceTitle;
    @BindView(R.id.tv_suprise_price)
    TextView tvSuperisePrice;
    @BindView(R.id.tv_run_on)
    TextView tvRunOn;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;


    /**
     * Chooses which mini-program page path shareGoodsToWechat builds, and with it which query
     * parameters are appended.
     */
    private boolean mNewPage = false;
    /**
     * Source of every displayed value and of every share parameter; set once in the constructor.
     */
    private final ShareGoodsBean shareGoodsBean;
    public ShareGoodsPopupWindow(Context context, ShareGoodsBean shareGoodsBean, boolean newPage) {
        super(context);
        this.shareGoodsBean = shareGoodsBean;
        mNewPage = newPage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvGoodsName.setText(shareGoodsBean.getGoodsName());
        tvGoodsPrice.setText(shareGoodsBean.getGoodsPrice());
        tvSalesCount.setText("销量:" + shareGoodsBean.getSalesCount());

        // The market price view is only changed when there is a string; otherwise it keeps the
        // visibility from the layout. setPaintFlags replaces all flags, so anti-aliasing is set
        // again next to the strike-through.
        if (!TextUtils.isEmpty(shareGoodsBean.getMkPriceStr()) ) {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText("原价:¥" + shareGoodsBean.getMkPriceStr());
            tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        imgVideoFlag.setVisibility(shareGoodsBean.isVideoFlag() ? View.VISIBLE : View.GONE);

        ShapeUtils.shapeFilletStroke(tvSaveQrCode, 11, R.color.white, 1, R.color.d42129);
        ShapeUtils.shapeFilletStroke(tvSuperisePriceTitle, 5, R.color.white, 1, R.color.color7fc2d0);
        ShapeUtils.shapeGradient7fc2d0Radiu10(tvRunOn);

        //加载商品图片
        Glide.with(getContext()).load(shareGoodsBean.getGoodsImgPic()).into(new SimpleTarget<Drawable>() {
            // The one loaded drawable is set on both image views, keeping them in step.
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imgGoodsPic.setImageDrawable(resource);
                imgCacheGoodsPic.setImageDrawable(resource);
            }
        });
        // Uses the same getGoodsPrice value as tvGoodsPrice, with a yen sign in front.
        tvSuperisePrice.setText("￥" + shareGoodsBean.getGoodsPrice());


        /** 启用图片缓存 **/
        cslShareCache.setDrawingCacheEnabled(true);
        //调用此方法，系统会为当前视图创建一个镜像，即位图
        cslShareCache.buildDrawingCache(true);

        /** 启用图片缓存 **/
        llGoodsInfo.setDrawingCacheEnabled(true);
        //调用此方法，系统会为当前视图创建一个镜像，即位图
        llGoodsInfo.buildDrawingCache();

        // Requests the QR code as raw bytes, keyed by member id and the product's team, cut-price,
        // zero-buy, type and source fields; Glide decodes the byte array straight into
        // imgGoodsQrCode. If the request fails, the QR save button stays hidden, but
        // ll_save_screen_shot can still save.
        ModuleMainApiManager.getWxApplet(getContext(), MarcoSPUtils.getMemberId(getContext()), shareGoodsBean.getGoodsId(), shareGoodsBean.getTeamActId(), shareGoodsBean.getCutPriceActId(), shareGoodsBean.isZeroBuy(), shareGoodsBean.getGoodsType(), shareGoodsBean.getSourceType(), new ByteCallback() {
            @Override
            public void onSuccess(Response<byte[]> response) {
                Glide.with(getContext()).load(response.body()).into(imgGoodsQrCode);
                tvSaveQrCode.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * View转Bitmap
     */
    private Bitmap viewToBitmap(View view) {
        // RGB_565 has no alpha channel and uses two bytes per pixel. The view must already be laid
        // out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 分享商品到微信小程序
     */
    void shareGoodsToWechat(ShareInfoBean temp) {
        // The thumbnail is captured at click time, so it shows whatever images have loaded by
        // then.
        Bitmap bitmap = viewToBitmap(cslShareCache);
        String nickName = !TextUtils.isEmpty(shareGoodsBean.getNickName()) ? shareGoodsBean.getNickName() : "你的好友";
        // With no share title, the text is the nickname (or the fallback) plus a fixed phrase and
        // the goods name. Otherwise the {昵称} and {邀请码} placeholders in the template are replaced
        // by CommonUtils.nikeNameIphertextShare of the raw nickname and by the invite code from
        // temp.
        String s = EmptyUtils.isEmpty(shareGoodsBean.getShareTitle()) ? nickName + "向你分享了一个热卖好物" + shareGoodsBean.getGoodsName() :
                shareGoodsBean.getShareTitle().replace("{昵称}", CommonUtils.nikeNameIphertextShare(shareGoodsBean.getNickName())).replace("{邀请码}", temp.getUserInviteCode());

        StringBuilder sb = new StringBuilder();
        // Example for the new page: goodsId 123, invite code ABC, member 7 and sourceType 9 give
        // "/pages/mall/newGoodDetails/newGoodDetails?goodsId=123&cd=ABC&inviter=7&cn=share&goodBuyTemp=pointsGood".
        if (mNewPage) {
            sb.append("/pages/mall/newGoodDetails/newGoodDetails?goodsId=");
            sb.append(shareGoodsBean.getGoodsId());
            sb.append("&cd=" + temp.getUserInviteCode());
            sb.append("&inviter=" + MarcoSPUtils.getMemberId(getContext()));
            sb.append("&cn=share");
            // Source types 8 and 9 map to pointsGood and 10 to mage_blindBox. Any other type
            // appends goodsType only when it is non-empty, and omits goodBuyTemp otherwise.
            if ((shareGoodsBean.getSourceType() == 8 || shareGoodsBean.getSourceType() == 9 || shareGoodsBean.getSourceType() == 10)) {
                if (shareGoodsBean.getSourceType() == 8 || shareGoodsBean.getSourceType() == 9) {
                    sb.append("&goodBuyTemp=pointsGood");
                } else {
                    sb.append("&goodBuyTemp=mage_blindBox");
                }
            } else {
                if (!TextUtils.isEmpty(shareGoodsBean.getGoodsType())) {
                    sb.append("&goodBuyTemp=" + shareGoodsBean.getGoodsType());
                }
            }

        } else {
            // The older page also takes team, cut-price and zero-buy values; empty ids become
            // empty values. So a plain product ends in
            // "&cn=share&groupTeamId=&cutPriceActId=&freeBuy=false" before any goodBuyTemp.
            sb.append("/packageE/pages/goodDetails/goodDetails?goodsId=");
            sb.append(shareGoodsBean.getGoodsId());
            sb.append("&cd=" + temp.getUserInviteCode());
            sb.append("&inviter=" + MarcoSPUtils.getMemberId(getContext()));
            sb.append("&cn=share");
            sb.append("&groupTeamId=" + (TextUtils.isEmpty(shareGoodsBean.getTeamActId()) ? "" : shareGoodsBean.getTeamActId()));
            sb.append("&cutPriceActId=" + (TextUtils.isEmpty(shareGoodsBean.getCutPriceActId()) ? "" : shareGoodsBean.getCutPriceActId()));
            sb.append("&freeBuy=" + shareGoodsBean.isZeroBuy());

            if ((shareGoodsBean.getSourceType() == 8 || shareGoodsBean.getSourceType() == 9 || shareGoodsBean.getSourceType() == 10)) {
                if (shareGoodsBean.getSourceType() == 8 || shareGoodsBean.getSourceType() == 9) {
                    sb.append("&goodBuyTemp=pointsGood");
                } else {
                    sb.append("&goodBuyTemp=mage_blindBox");
                }
            } else {
                if (!TextUtils.isEmpty(shareGoodsBean.getGoodsType())) {
                    sb.append("&goodBuyTemp=" + shareGoodsBean.getGoodsType());
                }
            }
        }
        Logger.d(sb.toString());

        // dismiss is called straight after handing off to ShareUtils.
        ShareUtils.shareGoodsForMini(getContext(), s, bitmap, shareGoodsBean.getShareUrl(), sb.toString());
        dismiss();
    }

    @OnClick({R.id.ll_share_wx, R.id.ll_save_screen_shot, R.id.ll_copy_link, R.id.tv_cancel, R.id.tv_save_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wx:
                // The path carries the member id and invite code, so sharing needs a login.
                // Without one, the login page opens and the popup stays open.
                if (!MarcoSPUtils.isLogin(getContext())) {
                    LoginManager.jumpLoginPage(getContext());
                    return;
                }
                ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                        // Only code 0 with non-empty data goes on to share; any other response is
                        // dropped without a message.
                        if (response.body().getCode() == 0) {
                            if (!EmptyUtils.isEmpty(response.body().getData())) {
                                shareGoodsToWechat(response.body().getData());
                            }
                        }
                    }
                });
                break;
            // Both save controls fall through to the same snapshot of llGoodsInfo.
            case R.id.tv_save_qr_code:
            case R.id.ll_save_screen_shot:
                saveScreenShot();
                break;
            case R.id.ll_copy_link:
                //将地址复制到粘贴板
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the share URL, not the mini-program path, as plain text.
                ClipData clipData = ClipData.newPlainText("Label", shareGoodsBean.getShareUrl());
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showShortToast(getContext(), "复制成功");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void saveScreenShot() {
        // Caching is switched on again here because it is switched off at the end of each save.
        // The copy is taken before it is switched off, since switching it off discards the cache.
        llGoodsInfo.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(llGoodsInfo.getDrawingCache());
        llGoodsInfo.setDrawingCacheEnabled(false);
        SaveUtils.saveBitmapToAlbum(getContext(), bitmap);
        ToastUtils.showShortToast(getContext(), "图片保存成功，请前往相册查看");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_goods;
    }
}
