/*
 * Looks up the views of the recommended-goods layout by resource id, stores them in the
 * RecommendGoodsFragment's fields, and routes clicks on the evaluate row and the "more" row to the
 * fragment's onClick. unbind later clears those fields and detaches both listeners. The
 * constructor must run against the inflated root view before the fragment reads any of these
 * fields. unbind may run only once after that.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendGoodsFragment_ViewBinding implements Unbinder {
  private RecommendGoodsFragment target;

  /**
   * Keeps the evaluate row so unbind can detach its click listener without looking it up again.
   */
  private View view7f0902e3;

  /**
   * Keeps the "more" row for the same reason.
   */
  private View view7f090067;

  /**
   * Each findRequired call throws when its id is absent from source, so a layout missing any of
   * these views fails here instead of leaving a null field.
   */
  public RecommendGoodsFragment_ViewBinding(final RecommendGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_evaluate, "field 'llGoodsEvaluate' and method 'onClick'");
    target.llGoodsEvaluate = Utils.castView(view, R.id.ll_goods_evaluate, "field 'llGoodsEvaluate'", LinearLayout.class);
    view7f0902e3 = view;
    // The debouncing listener drops rapid repeat taps. Both rows call the same target.onClick with
    // the clicked view, so onClick has to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_recommend_more, "field 'alRecommendMore' and method 'onClick'");
    target.alRecommendMore = Utils.castView(view, R.id.al_recommend_more, "field 'alRecommendMore'", LinearLayout.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyRecommend = Utils.findRequiredViewAsType(source, R.id.rcy_recommend, "field 'rcyRecommend'", RecyclerView.class);
    target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'", TextView.class);
    target.rcvDetailsDesc = Utils.findRequiredViewAsType(source, R.id.rcv_details_desc, "field 'rcvDetailsDesc'", RecyclerView.class);
    target.llGoodsDesc = Utils.findRequiredViewAsType(source, R.id.ll_goods_desc, "field 'llGoodsDesc'", LinearLayout.class);
    target.llModelStyle = Utils.findRequiredViewAsType(source, R.id.ll_model_style, "field 'llModelStyle'", LinearLayout.class);
    target.rlModelStyle = Utils.findRequiredViewAsType(source, R.id.rl_model_style, "field 'rlModelStyle'", RelativeLayout.class);
    target.rcvModelStyle = Utils.findRequiredViewAsType(source, R.id.rcv_model_style, "field 'rcvModelStyle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendGoodsFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast.
    this.target = null;

    target.tvEvaluateCount = null;
    target.llGoodsEvaluate = null;
    target.alRecommendMore = null;
    target.rcyRecommend = null;
    target.imgUserAvatar = null;
    target.tvUserName = null;
    target.tvEvaluateContent = null;
    target.rcvDetailsDesc = null;
    target.llGoodsDesc = null;
    target.llModelStyle = null;
    target.rlModelStyle = null;
    target.rcvModelStyle = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, so the views no
    // longer keep it reachable.
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
