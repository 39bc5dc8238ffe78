/*
 * Shows a read-only view of the evaluation left on one order, in two sections: brand ratings with
 * text and photos, and ratings of a customer-service agent. jumpLookEvaluateActivity places the
 * order id in the launch Intent, and initData passes it to the presenter.
 * bindOrderEvaluateDataToUI is the view callback this activity implements, and it fills the star
 * bars, texts and avatar from the returned bean. Each score is doubled and truncated to an int
 * rate. Tapping a photo in the nine-grid opens a zoomable viewer at that photo.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.order.adapter.EvaluateImageAdapter;
import com.garnetor.mall.module.order.contact.LookEvaluateView;
import com.garnetor.mall.module.order.entity.OrderEvaluateBean;
import com.garnetor.mall.module.order.presenter.LookEvaluatePresenter;
import com.garnetor.mall.view.NineGridView;
import com.garnetor.mall.view.StarRatingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 查看评价
 */
public class LookEvaluateActivity extends KBaseActivity<LookEvaluatePresenter> implements LookEvaluateView {

  /**
   * The four brand rating bars are set by LookEvaluateActivity_ViewBinding from their ids and
   * become null after unbind.
   */
  @BindView(R.id.srv_new_speed)
  StarRatingView srvNewSpeed;

  @BindView(R.id.srv_fashion)
  StarRatingView srvFashion;

  @BindView(R.id.srv_quality)
  StarRatingView srvQuality;

  @BindView(R.id.srv_made_in_china)
  StarRatingView srvMadeInChina;

  @BindView(R.id.tv_brand_evaluate)
  TextView tvBrandEvaluate;

  @BindView(R.id.img_client_service_avatar)
  ImageView imgClientServiceAvatar;


  @BindView(R.id.ng_img)
  NineGridView ngImg;

  @BindView(R.id.tv_client_service_name)
  TextView tvClientServiceName;

  /**
   * The four agent rating bars are filled from the agent comment's star scores.
   */
  @BindView(R.id.srv_reply_speed)
  StarRatingView srvReplySpeed;

  @BindView(R.id.srv_deal_with_question)
  StarRatingView srvDealWithQuestion;

  @BindView(R.id.srv_deal_with_manner)
  StarRatingView srvDealWithManner;

  @BindView(R.id.srv_return_visit)
  StarRatingView srvReturnVisit;

  @BindView(R.id.tv_client_service_evaluate)
  TextView tvClientServiceEvaluate;

  /**
   * The id is sent under the "orderId" key, which getOrderId reads back, so the two keys must
   * change together.
   */
  public static void jumpLookEvaluateActivity(Activity mActivity, String orderId) {
    Intent intent = new Intent(mActivity, LookEvaluateActivity.class);
    intent.putExtra("orderId", orderId);
    mActivity.startActivity(intent);
  }

  private String getOrderId() {
    // Returns null if the activity was started without the extra, and that null goes straight to
    // the presenter.
    return getIntent().getStringExtra("orderId");
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_look_evaluate;
  }

  @Override
  protected void initView() {
    initToolBar(true, "我的评价");

  }

  @Override
  protected void initData() {
    // This is the only load. The screen keeps its layout defaults until the evaluation is bound.
    presenter.watchOrderEvaluate(getOrderId());
  }

  @Override
  public LookEvaluatePresenter initPresenter() {
    return new LookEvaluatePresenter(this);
  }

  /**
   * 绑定评论信息
   */
  @Override
  public void bindOrderEvaluateDataToUI(OrderEvaluateBean orderEvaluateBean) {
    // A null bean changes nothing. Each section is also skipped on its own when its part of the
    // bean is null.
    if (orderEvaluateBean != null) {
      //品牌评价
      if (orderEvaluateBean.getOrderComment() != null) {
        // The score is multiplied by 2.0 and the fraction dropped, so 4.5 becomes 9 and 3.7
        // becomes 7.
        srvNewSpeed.setRate((int) (orderEvaluateBean.getOrderComment().getStartComment().getOnlineSpeed() * 2.0));
        srvFashion.setRate((int) (orderEvaluateBean.getOrderComment().getStartComment().getFashionBeauty() * 2.0));
        srvQuality.setRate((int) (orderEvaluateBean.getOrderComment().getStartComment().getQualityGood() * 2.0));
        srvMadeInChina.setRate((int) (orderEvaluateBean.getOrderComment().getStartComment().getGoodProducts() * 2.0));
        // Null or empty content shows a placeholder text in place of the comment.
        tvBrandEvaluate.setText(TextUtils.isEmpty(orderEvaluateBean.getOrderComment().getContent()) ? "暂无评价" : orderEvaluateBean.getOrderComment().getContent());
        List<String> images = orderEvaluateBean.getOrderComment().getImages();
//            绑定图片数据
        setEvaluateImg(images);
      }
//客服评价
      if (orderEvaluateBean.getAgentComment() != null) {
        // Invite code 9999 is shown as the headquarters label, and any other code shows as its
        // number, so 1024 gives "(示例商城1024)".
        String inviteCode = orderEvaluateBean.getAgentComment().getInviteCode() == 9999 ? "总部" : String.valueOf(orderEvaluateBean.getAgentComment().getInviteCode());
        tvClientServiceName.setText("(示例商城" + inviteCode + ")");
        RequestOptions requestOptions = new RequestOptions();
        // The same icon covers both loading and failure, so a missing or broken avatar URL still
        // shows an image.
        requestOptions.placeholder(R.mipmap.ic_head_quarter);
        requestOptions.error(R.mipmap.ic_head_quarter);

        Glide.with(this).load(orderEvaluateBean.getAgentComment().getAvatarImg()).apply(requestOptions).into(imgClientServiceAvatar);
        // Uses the same doubling as the brand scores: a 5.0 score becomes a rate of 10.
        srvDealWithQuestion.setRate((int) (orderEvaluateBean.getAgentComment().getStarComment().getHandleQuestion() * 2.0));
        srvReplySpeed.setRate((int) (orderEvaluateBean.getAgentComment().getStarComment().getReplySpeed() * 2.0));
        srvDealWithManner.setRate((int) (orderEvaluateBean.getAgentComment().getStarComment().getHandleManner() * 2.0));
        srvReturnVisit.setRate((int) (orderEvaluateBean.getAgentComment().getStarComment().getReturnVisit() * 2.0));
        tvClientServiceEvaluate.setText(!TextUtils.isEmpty(orderEvaluateBean.getAgentComment().getContent()) ? orderEvaluateBean.getAgentComment().getContent() : "暂无评价");
      }
    }
  }

  /**
   * 绑定商品九宫格图片
   */
  private void setEvaluateImg(List<String> images) {
    // With no images the grid's adapter and click listener are left untouched.
    if (images != null && images.size() > 0) {
      DrawableTransitionOptions crossFade = DrawableTransitionOptions.withCrossFade();
      RequestOptions options = new RequestOptions().fitCenter();
      //绑定数据
      ngImg.setAdapter(new EvaluateImageAdapter(mContext, options, crossFade, images));
      // The listener builds an Object list from the URLs because the viewer takes List<Object>.
      // position indexes that list, so it relies on the adapter keeping the order of images.
      ngImg.setOnImageClickListener((position, imageView) -> {
        List<Object> list = new ArrayList<>();
        if (images != null && images.size() > 0) {
          for (String url : images) {
            list.add(url);
          }
        }
        if (list.size() > 0) {
          // The clicked view is passed to the viewer as its source image, and the cast assumes the
          // grid hands over an ImageView.
          new XPopup.Builder(getContext())
              .asImageViewer((ImageView) imageView, position, list, null, new SmartGlideImageLoader())
              .show();
        }
      });
    }
  }

}
