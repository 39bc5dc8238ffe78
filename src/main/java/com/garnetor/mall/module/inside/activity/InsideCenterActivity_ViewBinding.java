/*
 * Connects InsideCenterActivity's view fields to its layout and wires its back button. The
 * constructor finds each of the 23 required views under a root view, checks its type and assigns
 * it to the matching field on the target. Only img_back gets a click listener, a debouncing one
 * that calls target.onClick with the clicked view. unbind nulls all 23 fields, detaches that
 * listener and may be called only once; a second call throws.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.garnetor.mall.view.MarqueeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class InsideCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which marks the binding as cleared.
   */
  private InsideCenterActivity target;

  /**
   * The back-button view, kept so unbind can remove its click listener.
   */
  private View view2131296804;

  public InsideCenterActivity_ViewBinding(InsideCenterActivity target) {
    // Searches from the window's decor view, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched; each lookup throws if its id is absent.
   */
  public InsideCenterActivity_ViewBinding(final InsideCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or is not the stated class. Because of
    // this, the layout element for rl_toolbar must be a LinearLayout.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", LinearLayout.class);
    target.llCommision = Utils.findRequiredViewAsType(source, R.id.ll_commision, "field 'llCommision'", LinearLayout.class);
    // The head image must be the CircleImageView library type, so swapping it for a plain
    // ImageView in the layout breaks this cast.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.rlHeadImg = Utils.findRequiredViewAsType(source, R.id.rl_head_img, "field 'rlHeadImg'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvHonorLevel = Utils.findRequiredViewAsType(source, R.id.tv_honor_level, "field 'tvHonorLevel'", TextView.class);
    target.imgLevelOne = Utils.findRequiredViewAsType(source, R.id.img_level_one, "field 'imgLevelOne'", ImageView.class);
    target.imgLevelTwo = Utils.findRequiredViewAsType(source, R.id.img_level_two, "field 'imgLevelTwo'", ImageView.class);
    target.imgLevelThree = Utils.findRequiredViewAsType(source, R.id.img_level_three, "field 'imgLevelThree'", ImageView.class);
    target.imgLevelFour = Utils.findRequiredViewAsType(source, R.id.img_level_four, "field 'imgLevelFour'", ImageView.class);
    target.imgLevelFive = Utils.findRequiredViewAsType(source, R.id.img_level_five, "field 'imgLevelFive'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    target.tvRecommendUser = Utils.findRequiredViewAsType(source, R.id.tv_recommend_user, "field 'tvRecommendUser'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.rlRecommendAdnInviteCode = Utils.findRequiredViewAsType(source, R.id.rl_recommend_adn_invite_code, "field 'rlRecommendAdnInviteCode'", RelativeLayout.class);
    // The marquee is the app's own MarqueeView class, and the layout must use that exact type.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.vpInside = Utils.findRequiredViewAsType(source, R.id.vp_inside, "field 'vpInside'", ViewPager.class);
    target.llVpDot = Utils.findRequiredViewAsType(source, R.id.ll_vp_dot, "field 'llVpDot'", LinearLayout.class);
    target.rcvCenter = Utils.findRequiredViewAsType(source, R.id.rcv_center, "field 'rcvCenter'", RecyclerView.class);
    target.rcvBottom = Utils.findRequiredViewAsType(source, R.id.rcv_bottom, "field 'rcvBottom'", RecyclerView.class);
    target.imgFireworks = Utils.findRequiredViewAsType(source, R.id.img_fireworks, "field 'imgFireworks'", ImageView.class);
    // img_back is looked up and cast in two steps because the raw view is also needed to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296804 = view;
    // The listener captures target, so the back button holds a reference to the activity until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsideCenterActivity target = this.target;
    // The target is copied to a local and the field cleared first, so any later unbind call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, and a new binding needs a matching line
    // in both places.
    target.rlToolbar = null;
    target.llCommision = null;
    target.imgHead = null;
    target.rlHeadImg = null;
    target.tvUserName = null;
    target.tvHonorLevel = null;
    target.imgLevelOne = null;
    target.imgLevelTwo = null;
    target.imgLevelThree = null;
    target.imgLevelFour = null;
    target.imgLevelFive = null;
    target.tvLevel = null;
    target.rlLevel = null;
    target.tvRecommendUser = null;
    target.tvInviteCode = null;
    target.rlRecommendAdnInviteCode = null;
    target.marqueeView = null;
    target.vpInside = null;
    target.llVpDot = null;
    target.rcvCenter = null;
    target.rcvBottom = null;
    target.imgFireworks = null;
    target.imgBack = null;

    // Detaching the listener drops the captured activity reference before the stored view itself
    // is released.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
