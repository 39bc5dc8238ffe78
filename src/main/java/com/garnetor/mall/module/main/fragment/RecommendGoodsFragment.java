/*
 * Product-detail fragment that a host fills through the RecommendFragmentDataChangedListenner
 * callbacks. It shows a three-column grid of recommended goods, a vertical list of description
 * images and videos, a horizontal paged carousel of model-style goods, and a preview of one
 * comment. initView builds the three lists and their adapters. The on…DataChanged callbacks push
 * data into those adapters and toggle each section's visibility, and onDetach clears and drops the
 * adapters. Downloads pass through the shared downLoadUrl and isVideo fields into
 * downLoadPhotoWrapper, which EasyPermissions re-invokes once storage permission is granted.
 */
package com.garnetor.mall.module.main.fragment;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.emun.MarcoPremissionEnum;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.interfaces.RecommendFragmentDataChangedListenner;
import com.garnetor.mall.module.main.activity.GoodsEvaluateActivity;
import com.garnetor.mall.module.main.activity.VideoPlayerActivity;
import com.garnetor.mall.module.main.adapter.GoodsDescAdapter;
import com.garnetor.mall.module.main.adapter.ModelStyleGoodsAdapter;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DownLoadFileUtils;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.decoration.GridItemDecorationNoHeader;
import com.garnetor.mall.view.decoration.LinePagerIndicatorDecoration;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.garnetor.mall.view.popupwindow.PremissionPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RecommendGoodsFragment extends KBaseFragment implements EasyPermissions.PermissionCallbacks, RecommendFragmentDataChangedListenner {
    @BindView(R.id.rcy_recommend)
    RecyclerView rcyRecommend;
    @BindView(R.id.al_recommend_more)
    LinearLayout alRecommendMore;
    /**
     * Created in initView and set to null in onDetach; onDataChanged tests it for null so a
     * callback after detach skips the list update.
     */
    private RecommendGoodsAdapter recommendGoodsAdapter;
    @BindView(R.id.rcv_details_desc)
    RecyclerView rcvDetailsDesc;   //商品信息  介绍
    /**
     * Same lifecycle as recommendGoodsAdapter; onGoodsDescDataChanged checks it for null before
     * feeding it.
     */
    GoodsDescAdapter goodsDescAdapter;
    @BindView(R.id.ll_goods_desc)
    LinearLayout llGoodsDesc;

    @BindView(R.id.ll_model_style)
    LinearLayout llModelStyle;
    @BindView(R.id.rcv_model_style)
    RecyclerView rcvModelStyle;
    @BindView(R.id.rl_model_style)
    RelativeLayout rlModelStyle;
    /**
     * Built in initModelStyleAdapter and dropped in onDetach; onModelStyleGoodsDataChanged checks
     * it for null before use.
     */
    ModelStyleGoodsAdapter modelStyleGoodsAdapter;

    /**
     * Written only by onEvaluateDataChanged and read by both branches of onClick, so it stays null
     * until the host has delivered evaluation data.
     */
    private String goodsId;
    @BindView(R.id.ll_goods_evaluate)
    LinearLayout llGoodsEvaluate;
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_evaluate_content)
    TextView tvEvaluateContent;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend_goods;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter: the network requests in this fragment go straight through
        // ModuleMainApiManager.
        return null;
    }

    @Override
    public void onDetach() {
        // Each adapter's list is cleared and the reference nulled, which turns the later data
        // callbacks into no-ops for the lists.
        super.onDetach();
        if (null != recommendGoodsAdapter) {
            recommendGoodsAdapter.getData().clear();
            recommendGoodsAdapter = null;
        }
        if (null != goodsDescAdapter) {
            goodsDescAdapter.getData().clear();
            goodsDescAdapter = null;
        }
        if (null != modelStyleGoodsAdapter) {
            modelStyleGoodsAdapter.getData().clear();
            modelStyleGoodsAdapter = null;
        }
    }

    //下载图片或者视频
    private String downLoadUrl;
    /**
     * isVideo and downLoadUrl are set by the description click handler just before
     * downLoadPhotoWrapper runs. They must still describe the last tapped item when
     * EasyPermissions re-runs the wrapper after a grant.
     */
    private boolean isVideo = false;
    private static final int PRC_SAVE_PHOTO = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a storage denial is handled: a popup explaining the permission is shown that cannot
        // be closed by tapping outside or pressing back.
        if (requestCode == PRC_SAVE_PHOTO) {
            PremissionPopupWindow premissionPopupWindow = new PremissionPopupWindow(mContext, MarcoPremissionEnum.WRITE_SD_CARD.getTitle(),
                    MarcoPremissionEnum.WRITE_SD_CARD.getContent()
            );
            new XPopup.Builder(premissionPopupWindow.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(premissionPopupWindow)
                    .show();
        }
    }

    /**
     * EasyPermissions calls this method again once every permission for PRC_SAVE_PHOTO is granted,
     * so the first call checks and the retry downloads.
     */
    @AfterPermissionGranted(PRC_SAVE_PHOTO)
    private void downLoadPhotoWrapper() {
        String[] storagePermission;
        // On API 33 and above only READ_MEDIA_IMAGES is checked, for both image and video
        // downloads; older versions need both external-storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            storagePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        // With permissions held, the download starts at once, choosing video or image by isVideo.
        // Otherwise a rationale dialog comes first, and only its yes button triggers the system
        // request. Choosing no does nothing, so no download happens.
        if (EasyPermissions.hasPermissions(mContext, storagePermission)) {
            if (isVideo) {
                //下载视频
                DownLoadFileUtils.downLoadFile(getActivity(), downLoadUrl);
            } else {
                //下载图片
                DownLoadFileUtils.downLoadImg(getActivity(), downLoadUrl);
            }

        } else {
            //申请权限
            BQJDialog bqjDialog = new BQJDialog(mContext);
            bqjDialog.setYes("允许").setNo("拒绝").
                    setTitle("好物商城申请访问您的文件读写权限").
                    setMessage("您在使用图片、视频的下载的功能之前，请先允许访问您的文件读写权限").
                    setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            //申请权限
                            EasyPermissions.requestPermissions(RecommendGoodsFragment.this, "下载图片或视频需要以下权限:\n1.文件读取、写入权限", PRC_SAVE_PHOTO,
                                    storagePermission
                            );
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
    }


    @Override
    protected void initView() {
        // Items are spaced by 20 in a three-column grid.
        GridItemDecorationNoHeader gridItemDecoration = new GridItemDecorationNoHeader(20);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rcyRecommend.addItemDecoration(gridItemDecoration);
        rcyRecommend.setLayoutManager(gridLayoutManager);
        rcyRecommend.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not take part in the scrolling of an
        // enclosing scroll container.
        rcyRecommend.setNestedScrollingEnabled(false);
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        rcyRecommend.setAdapter(recommendGoodsAdapter);
        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check stops the click when getItem yields no item for the position.
                GoodsRecommendBean goodsRecommendBean = (GoodsRecommendBean) adapter.getItem(position);
                if (goodsRecommendBean == null) {
                    return;
                }
                // Opens the Flutter goods-details route with the tapped goodsId and accessEntrance
                // 21, then finishes the host activity so the new page replaces this one.
                Map<String, Object> arguments = new HashMap<>();
                arguments.put("goodsId", goodsRecommendBean.getGoodsId());
                arguments.put("accessEntrance", 21);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("flutterroute://goods/goods_details_page").
                                arguments(arguments)
                        .build();
                FlutterBoost.instance().open(options);

                getActivity().finish();
            }
        });

        //商品介绍
        goodsDescAdapter = new GoodsDescAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcvDetailsDesc.setLayoutManager(linearLayoutManager);
        rcvDetailsDesc.setNestedScrollingEnabled(false);
        rcvDetailsDesc.setHasFixedSize(true);
        rcvDetailsDesc.setAdapter(goodsDescAdapter);
        //点击查看大图、下载图片或视频、播放视频
        goodsDescAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items in this adapter are description beans, so the clicked child's position
                // maps to one image or video entry.
                GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean goodsDescBean = (GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean) adapter.getItem(position);
                if (goodsDescBean == null) {
                    return;
                }
                // The tapped child view picks the action. The single photo opens the viewer, the
                // image download button uses imgUrl, and the video download button and the video
                // cover both use url. Only the two download branches skip empty URLs.
                switch (view.getId()) {
                    case R.id.img_single_photo:
                        //查看大图
                        seeBigImage(goodsDescBean.getImgUrl());
                        break;
                    case R.id.img_img_download:
                        //下载图片
                        if (!EmptyUtils.isEmpty(goodsDescBean.getImgUrl())) {
                            downLoadUrl = goodsDescBean.getImgUrl();
                            isVideo = false;
                            downLoadPhotoWrapper();
                        }
                        break;
                    case R.id.img_video_download:
                        //下载视频
                        if (!EmptyUtils.isEmpty(goodsDescBean.getUrl())) {
                            downLoadUrl = goodsDescBean.getUrl();
                            isVideo = true;
                            downLoadPhotoWrapper();
                        }
                        break;
                    case R.id.img_video_face_img:
                        //播放视频
                        VideoPlayerActivity.jumpVideoPlayerActivity(mContext, goodsDescBean.getUrl(), false);
                        break;
                    default:
                        break;
                }
            }
        });

        // Applies the gradient, rounded background to the model-style header.
        ShapeUtils.shapeGradientFFDDE22Radiu10(rlModelStyle);


        initModelStyleAdapter();

    }

    private void initModelStyleAdapter() {
        modelStyleGoodsAdapter = new ModelStyleGoodsAdapter();
        // Horizontal list where PagerSnapHelper settles on one item per swipe, and the decoration
        // draws a page indicator under it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvModelStyle.setLayoutManager(linearLayoutManager);
        rcvModelStyle.setAdapter(modelStyleGoodsAdapter);
        new PagerSnapHelper().attachToRecyclerView(rcvModelStyle);
        // 设置指示器
        rcvModelStyle.addItemDecoration(new LinePagerIndicatorDecoration());
        modelStyleGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseGoodsInfoBean goodsInfoBean = (BaseGoodsInfoBean) adapter.getItem(position);
                if (goodsInfoBean == null) {
                    return;
                }
                // Navigation happens only for goods whose type is not "model" and whose inventory
                // is above zero. For example, a "model" item or one with stock 0 ignores the tap.
                // This path uses accessEntrance 17.
                if (!"model".equals(goodsInfoBean.getGoodsType()) && goodsInfoBean.getInventoryAmount() > 0) {
                    Map<String, Object> arguments = new HashMap<>();
                    arguments.put("goodsId", goodsInfoBean.getGoodsId());
                    arguments.put("accessEntrance", 17);
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .pageName("flutterroute://goods/goods_details_page").
                                    arguments(arguments)
                            .build();
                    FlutterBoost.instance().open(options);
                    getActivity().finish();
                }


            }
        });
        modelStyleGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add-to-cart button reacts. Non-logged-in users are sent to the login
                // page before any request is made.
                switch (view.getId()) {
                    case R.id.tv_add_carts:
                        BaseGoodsInfoBean goodsInfoBean = (BaseGoodsInfoBean) adapter.getItem(position);
                        if (goodsInfoBean == null) {
                            return;
                        }
                        if (!MarcoSPUtils.isLogin(getActivity())) {
                            LoginManager.jumpLoginPage(getContext());
                            return;
                        }
                        // The clicked view already has this id, so the lookup returns the view
                        // itself, whose label then picks the action.
                        TextView textView = view.findViewById(R.id.tv_add_carts);
                        // The label "加入购物车" (add to cart) fetches specs with quantity 1, and "想要"
                        // (want) subscribes. Any other label, such as "已想要" set after a successful
                        // subscribe, does nothing, so the same button cannot subscribe twice.
                        if ("加入购物车".equals(textView.getText())) {
                            getSkuAndAddCarts(goodsInfoBean.getPic(), goodsInfoBean.getPrice(),
                                    goodsInfoBean.getGoodsId(), 1, goodsInfoBean.getInventoryAmount(), goodsInfoBean.getName());
                        } else if ("想要".equals(textView.getText())) {
                            goodsSubcribe(goodsInfoBean.getGoodsId(), goodsInfoBean.getName(), textView);
                        }

                        break;
                    default:
                        break;
                }


            }
        });
    }


    /**
     * Fetches the goods' spec and SKU data for the logged-in member with two empty string
     * arguments and entrance value 17. It then wraps the result with goodsNum, goodsId and
     * goodsName in a ChooseSpeceBean and shows MutilSkuChooseDialog for the user to pick a SKU.
     */
    private void getSkuAndAddCarts(String goodsImg, double goodsPrice, String goodsId, int goodsNum, int totalInventory, String goodsName) {
        ModuleMainApiManager.getGoodsSpecs(goodsId, "",
                "", MarcoSPUtils.getMemberId(getActivity()), 17, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                        // Both code 0 and status 200 are required; any other response leaves the
                        // screen unchanged with no message.
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {

                            ChooseSpeceBean choseSpeceBean =
                                    new ChooseSpeceBean(goodsNum, goodsId,
                                            goodsName,
                                            response.body().getData(),
                                            17,
                                            0, "", "");

                            MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(getActivity(), choseSpeceBean, false);
                            // Keyboard-related popup behaviour is switched off so the dialog opens
                            // without raising the soft keyboard or shifting up.
                            XPopup.Builder builder = new XPopup.Builder(getActivity()).autoOpenSoftInput(false)
                                    .moveUpToKeyboard(false)
                                    .autoFocusEditText(false);
                            builder.asCustom(mutilSkuChooseDialog).show();
                        }
                    }

                });
    }

    /**
     * Subscribes the member to restock notice for the goods. addCartText is the button that was
     * tapped, restyled here on success.
     */
    private void goodsSubcribe(String goodsId, String goodsName, TextView addCartText) {
        ModuleMainApiManager.goodsSubcribe(goodsId, goodsName, MarcoSPUtils.getMemberId(getActivity()), new DialogCallback<BQJResponse<Object>>(getActivity()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                // On code 0 a toast promises a restock text message. The button gets a rounded
                // fill and white "已想要" text, which the click handler's label check no longer
                // matches.
                if (0 == response.body().getCode()) {
                    ToastUtils.showShortToast(getActivity(), "已订阅，补充库存后给您发送到货短信提醒，敬请留意 ");
                    ShapeUtils.shapeFillet(addCartText, 10, R.color.color7fc2d0);
                    addCartText.setText("已想要");
                    addCartText.setTextColor(getActivity().getResources().getColor(R.color.white));
                }
            }
        })
        ;
    }


    /**
     * Wraps the single URL as a Uri in a one-element list and opens the image viewer at index 0
     * with no source view, loading through Glide.
     */
    private void seeBigImage(String imgUrl) {
        List<Object> photos = new ArrayList<>();
        photos.add(Uri.parse(imgUrl));
        new XPopup.Builder(getContext())
                .asImageViewer(null, 0, photos, null, new SmartGlideImageLoader())
                .show();
    }


    @Override
    protected void initData() {

    }

    /**
     * The whole recommendation list is replaced, not appended.
     */
    @Override
    public void onDataChanged(List<GoodsRecommendBean> recommendBeanList) {
        //界面已销毁时适配器为空
        if (null != recommendGoodsAdapter) {
            recommendGoodsAdapter.setNewData(recommendBeanList);
            recommendGoodsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onEvaluateDataChanged(int goodsCommentTotal, String goodId, GoodsDetailsBean.GoodsDetailResultBean.CommentResult commentResult) {
        // The id is kept for the comment and recommend-more clicks, and a negative total is
        // clamped, so -1 is shown as "全部评论(0)".
        goodsId = goodId;
        if (goodsCommentTotal < 0) {
            goodsCommentTotal = 0;
        }
        tvEvaluateCount.setText("全部评论(" + goodsCommentTotal + ")");
        // With a comment, the avatar loads through Glide, the nickname passes through
        // CommonUtils.nikeNameIphertext, and empty content is replaced by "此用户赞了这个商品". Without
        // one, name and avatar are hidden and "暂无评论与回答" is shown.
        if (null != commentResult) {
            Glide.with(getActivity())
                    .load(commentResult.getAvatarImgUrl())
                    .into(imgUserAvatar);
            tvUserName.setText(CommonUtils.nikeNameIphertext(commentResult.getNickName()));
            if (!EmptyUtils.isEmpty(commentResult.getContent())) {
                tvEvaluateContent.setText(commentResult.getContent());
            } else {
                tvEvaluateContent.setText("此用户赞了这个商品");
            }
        } else {
            tvUserName.setVisibility(View.GONE);
            imgUserAvatar.setVisibility(View.GONE);
            tvEvaluateContent.setText("暂无评论与回答");
        }


    }

    @Override
    public void onGoodsDescDataChanged(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescList) {
        // An empty description list hides the whole section; a non-empty one shows it and replaces
        // the adapter's data.
        if (EmptyUtils.isEmpty(goodsDescList)) {
            llGoodsDesc.setVisibility(View.GONE);
        } else {
            llGoodsDesc.setVisibility(View.VISIBLE);
            if (null != goodsDescAdapter) {
                goodsDescAdapter.setNewData(goodsDescList);
                goodsDescAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onModelStyleGoodsDataChanged(List<BaseGoodsInfoBean> modelStyleGoodsList) {
        // Null or empty input hides the carousel section; otherwise it is shown and its data
        // replaced.
        if (modelStyleGoodsList == null || modelStyleGoodsList.size() <= 0) {
            llModelStyle.setVisibility(View.GONE);
        } else {
            llModelStyle.setVisibility(View.VISIBLE);
            if (null != modelStyleGoodsAdapter) {
                modelStyleGoodsAdapter.setNewData(modelStyleGoodsList);
                modelStyleGoodsAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * ButterKnife routes taps on the recommend-more row and the evaluate row here.
     */
    @OnClick({R.id.al_recommend_more, R.id.ll_goods_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_evaluate:
                //查看更多评论
                if (!EmptyUtils.isEmpty(goodsId)) {
                    GoodsEvaluateActivity.jumpGoodsEvaluateActivity(getActivity(), goodsId);
                }
                break;
            case R.id.al_recommend_more:
                //商品推荐
                HashMap<String, Object> arguments = new HashMap<>();
                // Unlike the evaluate branch, goodsId is passed under "goodsIdStr" without an
                // emptiness check before opening the Flutter recommend-more page.
                arguments.put("goodsIdStr", goodsId);
                FlutterBoostRouteOptions options =
                        new FlutterBoostRouteOptions.Builder()
                                .arguments(arguments)
                                .pageName("flutterroute://mall/order/recommend_more_page")
                                .build();
                FlutterBoost.instance().open(options);
                break;
            default:
                break;
        }

    }
}
