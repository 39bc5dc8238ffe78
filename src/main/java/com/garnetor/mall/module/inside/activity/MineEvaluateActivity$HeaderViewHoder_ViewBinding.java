/*
 * Fills the header holder's view fields from a given root view and hooks the invite-code copy view
 * to the holder's onClick. Each field is found by id and cast to the field's type. The binding
 * keeps the holder and the copy view so that unbind can null every field, detach the listener and
 * drop its own references. unbind can run only once, because a second call finds target already
 * null and throws IllegalStateException.
 */
package com.garnetor.mall.module.inside.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;
import com.garnetor.mall.old.MyUtils.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineEvaluateActivity$HeaderViewHoder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private MineEvaluateActivity.HeaderViewHoder target;

  /**
   * Kept apart from the holder's field because unbind nulls target.tvInviteCodeCopy first and
   * still needs this view afterwards to remove its listener.
   */
  private View tvInviteCodeCopyView;

  public MineEvaluateActivity$HeaderViewHoder_ViewBinding(
      final MineEvaluateActivity.HeaderViewHoder target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when source has no view with this id or the view is not
    // of the given class; the quoted string names the field in that error message.
    target.imgHeadPic = Utils.findRequiredViewAsType(source, R.id.img_head_pic, "field 'imgHeadPic'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // Looked up as a plain View first so that the same object can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_invite_code_copy, "field 'tvInviteCodeCopy' and method 'onClick'");
    target.tvInviteCodeCopy = Utils.castView(view, R.id.tv_invite_code_copy, "field 'tvInviteCodeCopy'", TextView.class);
    tvInviteCodeCopyView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs onClick
    // only once; the anonymous listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rbStartUpdateSpeed = Utils.findRequiredViewAsType(source, R.id.rb_start_update_speed, "field 'rbStartUpdateSpeed'", RatingBars.class);
    target.tvUpdateSpeed = Utils.findRequiredViewAsType(source, R.id.tv_update_speed, "field 'tvUpdateSpeed'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rbDealWithQuestion = Utils.findRequiredViewAsType(source, R.id.rb_deal_with_question, "field 'rbDealWithQuestion'", RatingBars.class);
    target.tvDealWithQuestion = Utils.findRequiredViewAsType(source, R.id.tv_deal_with_question, "field 'tvDealWithQuestion'", TextView.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvg'", TextView.class);
    target.rbDealWithAttitude = Utils.findRequiredViewAsType(source, R.id.rb_deal_with_attitude, "field 'rbDealWithAttitude'", RatingBars.class);
    target.tvDealWithAttitude = Utils.findRequiredViewAsType(source, R.id.tv_deal_with_attitude, "field 'tvDealWithAttitude'", TextView.class);
    target.imgHonorLevelOne = Utils.findRequiredViewAsType(source, R.id.img_honor_level_one, "field 'imgHonorLevelOne'", ImageView.class);
    target.imgHonorLevelTwo = Utils.findRequiredViewAsType(source, R.id.img_honor_level_two, "field 'imgHonorLevelTwo'", ImageView.class);
    target.imgHonorLevelThree = Utils.findRequiredViewAsType(source, R.id.img_honor_level_three, "field 'imgHonorLevelThree'", ImageView.class);
    target.imgHonorLevelFour = Utils.findRequiredViewAsType(source, R.id.img_honor_level_four, "field 'imgHonorLevelFour'", ImageView.class);
    target.imgHonorLevelFive = Utils.findRequiredViewAsType(source, R.id.img_honor_level_five, "field 'imgHonorLevelFive'", ImageView.class);
    target.rbReturnVisit = Utils.findRequiredViewAsType(source, R.id.rb_return_visit, "field 'rbReturnVisit'", RatingBars.class);
    target.tvReturnVisit = Utils.findRequiredViewAsType(source, R.id.tv_return_visit, "field 'tvReturnVisit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineEvaluateActivity.HeaderViewHoder target = this.target;
    // A second unbind would otherwise null fields on a holder that may already be reused, so it
    // fails fast instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadPic = null;
    target.tvNickName = null;
    target.tvInviteCode = null;
    target.tvInviteCodeCopy = null;
    target.rbStartUpdateSpeed = null;
    target.tvUpdateSpeed = null;
    target.tvTotal = null;
    target.rbDealWithQuestion = null;
    target.tvDealWithQuestion = null;
    target.tvAvg = null;
    target.rbDealWithAttitude = null;
    target.tvDealWithAttitude = null;
    target.imgHonorLevelOne = null;
    target.imgHonorLevelTwo = null;
    target.imgHonorLevelThree = null;
    target.imgHonorLevelFour = null;
    target.imgHonorLevelFive = null;
    target.rbReturnVisit = null;
    target.tvReturnVisit = null;

    // Clearing the listener drops the anonymous class's hold on the holder, so the view no longer
    // keeps it reachable.
    tvInviteCodeCopyView.setOnClickListener(null);
    tvInviteCodeCopyView = null;
  }
}
