/*
 * Assigns each of the thirteen view fields of the evaluation screen from the view tree, and unbind
 * sets them back to null. Every lookup is required and type-checked, so a layout missing one of
 * these ids, or using another view class for one, fails when the binding is built. No click
 * listeners are attached, so unbind only clears the target's fields and drops the reference to the
 * activity.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.garnetor.mall.view.NineGridView;
import com.garnetor.mall.view.StarRatingView;

public class LookEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and a null value here is what makes a second unbind throw.
   */
  private LookEvaluateActivity target;

  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's class, so changing a StarRatingView in the layout to another
    // class stops binding with an error.
    target.srvNewSpeed = Utils.findRequiredViewAsType(source, R.id.srv_new_speed, "field 'srvNewSpeed'", StarRatingView.class);
    target.srvFashion = Utils.findRequiredViewAsType(source, R.id.srv_fashion, "field 'srvFashion'", StarRatingView.class);
    target.srvQuality = Utils.findRequiredViewAsType(source, R.id.srv_quality, "field 'srvQuality'", StarRatingView.class);
    target.srvMadeInChina = Utils.findRequiredViewAsType(source, R.id.srv_made_in_china, "field 'srvMadeInChina'", StarRatingView.class);
    target.tvBrandEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_brand_evaluate, "field 'tvBrandEvaluate'", TextView.class);
    target.imgClientServiceAvatar = Utils.findRequiredViewAsType(source, R.id.img_client_service_avatar, "field 'imgClientServiceAvatar'", ImageView.class);
    target.ngImg = Utils.findRequiredViewAsType(source, R.id.ng_img, "field 'ngImg'", NineGridView.class);
    target.tvClientServiceName = Utils.findRequiredViewAsType(source, R.id.tv_client_service_name, "field 'tvClientServiceName'", TextView.class);
    target.srvReplySpeed = Utils.findRequiredViewAsType(source, R.id.srv_reply_speed, "field 'srvReplySpeed'", StarRatingView.class);
    target.srvDealWithQuestion = Utils.findRequiredViewAsType(source, R.id.srv_deal_with_question, "field 'srvDealWithQuestion'", StarRatingView.class);
    target.srvDealWithManner = Utils.findRequiredViewAsType(source, R.id.srv_deal_with_manner, "field 'srvDealWithManner'", StarRatingView.class);
    target.srvReturnVisit = Utils.findRequiredViewAsType(source, R.id.srv_return_visit, "field 'srvReturnVisit'", StarRatingView.class);
    target.tvClientServiceEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_client_service_evaluate, "field 'tvClientServiceEvaluate'", TextView.class);
  }

  @Override
  public void unbind() {
    LookEvaluateActivity target = this.target;
    // A second unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object is still alive, and any
    // later use of a field is a null dereference.
    target.srvNewSpeed = null;
    target.srvFashion = null;
    target.srvQuality = null;
    target.srvMadeInChina = null;
    target.tvBrandEvaluate = null;
    target.imgClientServiceAvatar = null;
    target.ngImg = null;
    target.tvClientServiceName = null;
    target.srvReplySpeed = null;
    target.srvDealWithQuestion = null;
    target.srvDealWithManner = null;
    target.srvReturnVisit = null;
    target.tvClientServiceEvaluate = null;
  }
}
