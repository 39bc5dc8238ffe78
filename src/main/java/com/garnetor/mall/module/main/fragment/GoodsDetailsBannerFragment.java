/*
 * Builds the product-detail header: a pager holding an optional video first and then the product
 * images, a page counter, and a price strip whose wording depends on a source code. onDataChanged,
 * reached through BannerFragmentDataChangedListenner, builds the item list, fills the price views
 * and sets up the Banner with MultipleTypesAdapter and its page and click listeners. The video
 * player reports a download through onDownload, which stores the URL and calls
 * downLoadPhotoWrapper. That method downloads at once if storage permission is held; otherwise it
 * shows a consent dialog and asks EasyPermissions, whose @AfterPermissionGranted hook runs it
 * again once access is granted.
 */
package com.garnetor.mall.module.main.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.emun.MarcoPremissionEnum;
import com.garnetor.mall.module.interfaces.BannerFragmentDataChangedListenner;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.fragment.holder.ImageHolder;
import com.garnetor.mall.module.main.fragment.holder.VideoHolder;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.DownLoadFileUtils;
import com.garnetor.mall.view.MediumTextView;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.popupwindow.PremissionPopupWindow;
import com.garnetor.mall.view.video.MuteJzvdStd;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GoodsDetailsBannerFragment extends KBaseFragment implements BannerFragmentDataChangedListenner, MuteJzvdStd.DownloadListenner, EasyPermissions.PermissionCallbacks {
    private final static int PRC_SAVE_PHOTO = 1;
    /**
     * Stored in each BannerBean as its view type and reused as the RecyclerView view type in
     * MultipleTypesAdapter.
     */
    private final static int IMAGE_TYPE = 1;
    private final static int VIDEO_TYPE = 2;

    @BindView(R.id.vp_banner)
    Banner vpBanner;
    @BindView(R.id.tv_pager_indicator)
    TextView tvPagerIndicator;
    @BindView(R.id.tv_discount_and_deduction)
    MediumTextView tvDiscountAndDeduction;
    @BindView(R.id.tv_left_price_title)
    TextView tvLeftPriceTitle;
    @BindView(R.id.tv_discount)
    MediumTextView tvDiscount;
    @BindView(R.id.rl_discount_and_deduction)
    RelativeLayout rlDiscountAndDeduction;



    public static GoodsDetailsBannerFragment getInstance() {
        return new GoodsDetailsBannerFragment();
    }

    /**
     * Paints the price strip with a left-to-right two-colour linear gradient.
     */
    @Override
    protected void initView() {
        //商品折后价 开始
        DevShapeUtils
                .shape(0)
                .gradientLinear(new String[]{"#7fc2d0", "#7FD0C2"})
                .orientation("LEFT_RIGHT")
                .into(rlDiscountAndDeduction);
        //商品折后价 结束

    }

    /**
     * Left empty: all content arrives later through onDataChanged.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_details_banner;
    }

    /**
     * 商品类型: int    ，1: 商品 ,   2: 视频
     * <p>
     * 2类型,只有单个视频
     *
     * @param videoUrl   商品视频
     * @param banner     商品主图
     * @param payedPrice 支付价
     */
    @Override
    public void onDataChanged(String videoUrl, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> banner,
                                double payedPrice, double discountPrice,int source) {
        // Both lists are new on each call. mDatas holds the video (if any) and then the images;
        // urlimgs holds images only, so with a video its indexes sit one behind mDatas.
        List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> mDatas = new ArrayList<>();
        List<String> urlimgs = new ArrayList<>();

        // Only a non-empty video URL adds an entry, always at index 0, with empty small and middle
        // paths.
        if (!EmptyUtils.isEmpty(videoUrl)) {
            mDatas.add(new GoodsDetailsBean.GoodsDetailResultBean.BannerBean(videoUrl, "", "",VIDEO_TYPE));
        }
        // banner must not be null, because the for-each would throw a NullPointerException; an
        // empty list just gives no images.
        for (GoodsDetailsBean.GoodsDetailResultBean.BannerBean bannerBean : banner) {
            urlimgs.add(bannerBean.getImagePath());
            mDatas.add(new GoodsDetailsBean.GoodsDetailResultBean.BannerBean(bannerBean.getImagePath(),
                    bannerBean.getImagePathSmall(), bannerBean.getImagePathMiddle(), IMAGE_TYPE));
        }
        // For source 25 the deduction amount is appended unformatted, so discountPrice 5.0 shows
        // as "积分可抵 ¥5.0", while payedPrice goes through DoubleArith.DF.
        if (25 == source){
            rlDiscountAndDeduction.setVisibility(View.VISIBLE);
            tvLeftPriceTitle.setText("抵后价: ");
            tvDiscountAndDeduction.setText("¥ "+ DoubleArith.DF(payedPrice));
            tvDiscount.setText("积分可抵 ¥"+ discountPrice);

        } else if(26 == source){
            tvLeftPriceTitle.setText("折后价: ");
            tvDiscountAndDeduction.setText("¥ "+ DoubleArith.DF(payedPrice));
            tvDiscount.setText(discountPrice+"折");
            rlDiscountAndDeduction.setVisibility(View.VISIBLE);
        } else {
            // Any other source hides the strip, and the text views keep whatever they held before.
            rlDiscountAndDeduction.setVisibility(View.GONE);
        }

        // 初始化index
        tvPagerIndicator.setText("1/" + mDatas.size());
        // If the list is empty, the counter set just above reads "1/0". The adapter gets this
        // fragment as its download listener, which is how the video's download action reaches
        // onDownload.
        vpBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .isAutoLoop(false)//是否开启自动轮播
                .setStartPosition(1)
                .setAdapter(new MultipleTypesAdapter(getActivity(), mDatas, this), true)//设置适配器
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Position 0 is the video only when videoUrl is set, so playback is paused
                        // only then, whenever a later page is current or being scrolled.
                        if (position != 0 && !EmptyUtils.isEmpty(videoUrl)) {
                            JzvdStd.goOnPlayOnPause();
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Treats position as zero-based; for example, position 2 with five items
                        // reads "3/5".
                        tvPagerIndicator.setText((position + 1) + "/" + mDatas.size());
                        if (position != 0 && !EmptyUtils.isEmpty(videoUrl)) {
                            JzvdStd.goOnPlayOnPause();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Only image entries open the viewer; taps on the video entry do nothing.
                        // For example, with a video present, tapping position 2 opens urlimgs
                        // index 1, the second image.
                        if (((GoodsDetailsBean.GoodsDetailResultBean.BannerBean) data).getViewType() == IMAGE_TYPE) {
                            new XPopup.Builder(getContext())
                                    // 有视频时视频占首位，图片下标需减一
                                    .asImageViewer(null, !EmptyUtils.isEmpty(videoUrl) ? position - 1 : position, urlimgs, null, new SmartGlideImageLoader())
                                    .show();
                        }
                    }
                });
    }

    /**
     * Set by onDownload before the permission check and kept during the permission request, so the
     * rerun after a grant still has the URL.
     */
    private String downloadUrl;

    @Override
    public void onDownload(String url) {
        // url must be non-null, since isEmpty is called on it directly; an empty URL returns
        // without downloading.
        if (url.isEmpty()) {
            return;
        }
        downloadUrl = url;

        downLoadPhotoWrapper();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // The popup shows only for this request code, and it cannot be dismissed by tapping
        // outside it or pressing back.
        if (requestCode == PRC_SAVE_PHOTO) {
            CenterPopupView centerPopupView = new PremissionPopupWindow(mContext, MarcoPremissionEnum.WRITE_SD_CARD.getTitle()
                    , MarcoPremissionEnum.WRITE_SD_CARD.getContent());
            new XPopup.Builder(centerPopupView.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(centerPopupView)
                    .show();
        }
    }


    //相册权限
    @AfterPermissionGranted(PRC_SAVE_PHOTO)
    private void downLoadPhotoWrapper() {
        String[] perms;
        // On API 33 and up, only READ_MEDIA_IMAGES is checked; on older versions, both external
        // storage read and write are needed.
        if (Build.VERSION.SDK_INT >= 33) {
            perms = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };

        } else {
            perms = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        // With the permissions already held, the file downloads at once from the stored
        // downloadUrl.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            DownLoadFileUtils.downLoadFile(getActivity(), downloadUrl);
        } else {

            // An explanatory dialog comes before the system prompt. Only the "允许" button sends the
            // request, and "拒绝" closes the dialog without asking.
            BQJDialog bqjDialog1 = new BQJDialog(mContext);
            bqjDialog1.setYes("允许").setNo("拒绝").setTitle("示例商城申请访问您的文件读写权限").setMessage("您在使用图片、视频的下载的功能之前，请先允许访问您的文件读写权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            EasyPermissions.requestPermissions(GoodsDetailsBannerFragment.this, "下载图片或视频需要以下权限:" + "\n" + "1.文件读取、写入权限", PRC_SAVE_PHOTO, perms);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }

    }

    /**
     * 视频 是第1个
     */
    public static class MultipleTypesAdapter extends BannerAdapter<GoodsDetailsBean.GoodsDetailResultBean.BannerBean, RecyclerView.ViewHolder> {
        /**
         * Maps each bound position to its holder and is filled in onBindView. append falls back to
         * replacing the value when that position is already present.
         */
        private SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();
        private Context context;
        private MuteJzvdStd.DownloadListenner mDownloadListenner;

        public MultipleTypesAdapter(Context context, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> datas, MuteJzvdStd.DownloadListenner downloadListenner) {
            super(datas);
            this.context = context;
            this.mDownloadListenner = downloadListenner;
        }

        @Override
        public int getItemViewType(int position) {
            // getRealData converts the banner position into a data index, and the entry's stored
            // viewType picks the holder.
            return getRealData(position).getViewType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Only IMAGE_TYPE and VIDEO_TYPE have layouts here.
            switch (viewType) {
                case IMAGE_TYPE:
                    return new ImageHolder(BannerUtils.getView(parent, R.layout.view_banner_image));
                case VIDEO_TYPE:
                    return new VideoHolder(BannerUtils.getView(parent, R.layout.view_banner_mute_jzvd));
            }
            return null;

        }

        @Override
        public void onBindView(@NonNull RecyclerView.ViewHolder holder, GoodsDetailsBean.GoodsDetailResultBean.BannerBean data, int position, int size) {
            switch (holder.getItemViewType()) {
                case IMAGE_TYPE:
                    ImageHolder imageHolder = (ImageHolder) holder;
                    mVHMap.append(position, imageHolder);
                    // Images load the middle-size path; the full path is used only by the viewer
                    // opened on click.
                    Glide.with(context).load(data.getImagePathMiddle()   ).into(imageHolder.imageView);
                    break;
                case VIDEO_TYPE:
                    VideoHolder videoHolder = (VideoHolder) holder;
                    mVHMap.append(position, videoHolder);
                    // The video's URL is kept in imagePath and passed to both setUp and
                    // setVideoUrl. Playback starts as soon as the holder is bound, and the
                    // fragment, given as listener, receives download requests.
                    videoHolder.player.setVolume(false);
                    videoHolder.player.setShowDownload(true);
                    videoHolder.player.setDownloadListenner(mDownloadListenner);
                    videoHolder.player.setUp(data.getImagePath(), "");
                    videoHolder.player.setVideoUrl(data.getImagePath());
                    videoHolder.player.startVideo();
                    break;
            }
        }
    }

    /**
     * This fragment has no presenter and returns null.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
