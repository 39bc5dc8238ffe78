/*
 * Binds SplashActivity's views by id and routes taps on the image, video container, skip text and
 * mute row to its onClick through debouncing listeners, so rapid repeat taps are not delivered.
 * unbind reverses this by clearing the activity's view fields and removing every listener it set,
 * and it works only once.
 */
package com.garnetor.mall.module.main.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Each clicked view is kept in its own field so unbind can remove the listener set on it.
   */
  private View view7f0901bf;

  private View view7f0904c8;

  private View view7f09065b;

  private View view7f090301;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws when the id is absent from source, naming the field in the message.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_adv, "field 'imgAdv' and method 'onClick'");
    target.imgAdv = Utils.castView(view, R.id.img_adv, "field 'imgAdv'", ImageView.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jzvdStdAdv = Utils.findRequiredViewAsType(source, R.id.jz_video_adv, "field 'jzvdStdAdv'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_now, "field 'tvJumpNow' and method 'onClick'");
    target.tvJumpNow = Utils.castView(view, R.id.tv_jump_now, "field 'tvJumpNow'", TextView.class);
    view7f09065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mute, "field 'tvMute' and method 'onClick'");
    target.tvMute = Utils.castView(view, R.id.ll_mute, "field 'tvMute'", LinearLayout.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgMute is bound without a listener; taps reach onClick only through its ll_mute parent.
    target.imgMute = Utils.findRequiredViewAsType(source, R.id.img_mute, "field 'imgMute'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.imgAdv = null;
    target.jzvdStdAdv = null;
    target.rlVideo = null;
    target.tvJumpNow = null;
    target.tvMute = null;
    target.imgMute = null;

    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
    view7f09065b.setOnClickListener(null);
    view7f09065b = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
  }
}
