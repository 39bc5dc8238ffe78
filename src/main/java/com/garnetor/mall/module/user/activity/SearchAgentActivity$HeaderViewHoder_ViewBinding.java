/*
 * Binds the header holder's fields to views inside a given header view, and sends clicks on the
 * copy label and the more-info icon to the holder's onClick. The constructor must run first: it
 * looks up every view and throws if one is missing or of the wrong type. unbind then nulls the
 * holder's fields and removes both listeners. It may be called only once, because it clears its
 * own target reference.
 */
package com.garnetor.mall.module.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAgentActivity$HeaderViewHoder_ViewBinding implements Unbinder {
  private SearchAgentActivity.HeaderViewHoder target;

  /**
   * Kept only so unbind can remove the click listener from this view; the holder's own field is
   * nulled separately.
   */
  private View tvInviteCodeCopyView;

  private View imgAgentMoreInfoView;

  /**
   * Every lookup uses the required-view helpers, so a layout that lacks any of these ids fails
   * here at binding time rather than later with a null field.
   */
  public SearchAgentActivity$HeaderViewHoder_ViewBinding(final SearchAgentActivity.HeaderViewHoder target, View source) {
    this.target = target;

    View view;
    target.imgAgentHeadPic = Utils.findRequiredViewAsType(source, R.id.img_agent_head_pic, "field 'imgAgentHeadPic'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // Clickable views are first found as a plain View, so the same reference can be cast into the
    // holder field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_invite_code_copy, "field 'tvInviteCodeCopy' and method 'onClick'");
    target.tvInviteCodeCopy = Utils.castView(view, R.id.tv_invite_code_copy, "field 'tvInviteCodeCopy'", TextView.class);
    tvInviteCodeCopyView = view;
    // Both listeners forward to the same target.onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHonorLevel = Utils.findRequiredViewAsType(source, R.id.tv_honor_level, "field 'tvHonorLevel'", TextView.class);
    target.imgHonorLevelOne = Utils.findRequiredViewAsType(source, R.id.img_honor_level_one, "field 'imgHonorLevelOne'", ImageView.class);
    target.imgHonorLevelTwo = Utils.findRequiredViewAsType(source, R.id.img_honor_level_two, "field 'imgHonorLevelTwo'", ImageView.class);
    target.imgHonorLevelThree = Utils.findRequiredViewAsType(source, R.id.img_honor_level_three, "field 'imgHonorLevelThree'", ImageView.class);
    target.imgHonorLevelFour = Utils.findRequiredViewAsType(source, R.id.img_honor_level_four, "field 'imgHonorLevelFour'", ImageView.class);
    target.imgHonorLevelFive = Utils.findRequiredViewAsType(source, R.id.img_honor_level_five, "field 'imgHonorLevelFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_agent_more_info, "field 'imgAgentMoreInfo' and method 'onClick'");
    target.imgAgentMoreInfo = Utils.castView(view, R.id.img_agent_more_info, "field 'imgAgentMoreInfo'", ImageView.class);
    imgAgentMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAgentActivity.HeaderViewHoder target = this.target;
    // A second call finds target already null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAgentHeadPic = null;
    target.tvUserName = null;
    target.tvInviteCode = null;
    target.tvInviteCodeCopy = null;
    target.tvHonorLevel = null;
    target.imgHonorLevelOne = null;
    target.imgHonorLevelTwo = null;
    target.imgHonorLevelThree = null;
    target.imgHonorLevelFour = null;
    target.imgHonorLevelFive = null;
    target.imgAgentMoreInfo = null;

    tvInviteCodeCopyView.setOnClickListener(null);
    tvInviteCodeCopyView = null;
    imgAgentMoreInfoView.setOnClickListener(null);
    imgAgentMoreInfoView = null;
  }
}
