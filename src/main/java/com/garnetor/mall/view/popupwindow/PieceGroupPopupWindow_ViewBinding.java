/*
 * Connects PieceGroupPopupWindow's annotated fields to the views in its layout and routes the
 * close and join clicks to its onClick; ButterKnife.bind on the popup finds this class by its
 * name. The constructor looks up each id in the source view, casts it to the field's type, and
 * fails with the quoted field description when a view is missing. unbind reverses this once: it
 * clears every field and detaches both click listeners, and a second call throws.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.garnetor.mall.R;

public class PieceGroupPopupWindow_ViewBinding implements Unbinder {
  private PieceGroupPopupWindow target;

  /**
   * This view is kept only so unbind can remove the listener set on it.
   */
  private View imgCloseView;

  private View btnPieceGroupView;

  /**
   * The popup is itself a View, so it serves as both the target and the lookup root.
   */
  public PieceGroupPopupWindow_ViewBinding(PieceGroupPopupWindow target) {
    this(target, target);
  }

  public PieceGroupPopupWindow_ViewBinding(final PieceGroupPopupWindow target, View source) {
    this.target = target;

    View view;
    // This is a required lookup, so a missing id raises an error naming the field and method
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWhoGroup = Utils.findRequiredViewAsType(source, R.id.tv_who_group, "field 'tvWhoGroup'", TextView.class);
    target.tvCanJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_can_join_count, "field 'tvCanJoinCount'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountdownView.class);
    target.llTeamLeaderAvatar = Utils.findRequiredViewAsType(source, R.id.ll_team_leader_avatar, "field 'llTeamLeaderAvatar'", LinearLayout.class);
    target.tvGroupUserLine = Utils.findRequiredViewAsType(source, R.id.tv_group_user_line, "field 'tvGroupUserLine'", TextView.class);
    target.imgGroupUserQuery = Utils.findRequiredViewAsType(source, R.id.img_group_user_query, "field 'imgGroupUserQuery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_piece_group_at_onece, "field 'btnPieceGroupAtOnece' and method 'onClick'");
    target.btnPieceGroupAtOnece = Utils.castView(view, R.id.btn_piece_group_at_onece, "field 'btnPieceGroupAtOnece'", Button.class);
    btnPieceGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind finds null and throws instead of
    // clearing twice.
    PieceGroupPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvWhoGroup = null;
    target.tvCanJoinCount = null;
    target.countDownView = null;
    target.llTeamLeaderAvatar = null;
    target.tvGroupUserLine = null;
    target.imgGroupUserQuery = null;
    target.btnPieceGroupAtOnece = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnPieceGroupView.setOnClickListener(null);
    btnPieceGroupView = null;
  }
}
