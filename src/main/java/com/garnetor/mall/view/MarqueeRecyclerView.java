/*
 * Shows a single 36 dp ticker row that flips vertically through users who got goods for free, each
 * item an avatar plus a line of text. The flipper is built and started once in the two-argument
 * constructor; setData then replaces its children from the list, and clearViewFlipper stops it and
 * drops the references.
 */
package com.garnetor.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderDetailsBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DisplayUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MarqueeRecyclerView extends LinearLayout {
    private View mView;
    private ViewFlipper mViewFlipper;
    private Context mContext;
    private List<ZeroBuyOrderDetailsBean.ZeroBuySuccessUserList> zeroBuySuccessUserLists;

    public MarqueeRecyclerView(Context context) {
        // Delegates to the two-argument constructor, which already sets mContext and builds the
        // view.
        this(context, null);
        mContext = context;
    }

    public MarqueeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initBasicView();
    }

    public void setData(List<ZeroBuyOrderDetailsBean.ZeroBuySuccessUserList> list) {
        zeroBuySuccessUserLists = list;
        initViewFipper();
    }

    private void initBasicView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_zero_buy_flip, null);
        mViewFlipper = mView.findViewById(R.id.viewflipper);
        mViewFlipper.setInAnimation(mContext, R.anim.anim_top_in);
        mViewFlipper.setOutAnimation(mContext, R.anim.anim_bottom_out);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mContext, 36));
        addView(mView, params);
        // Flipping is started here, before setData has supplied any rows.
        mViewFlipper.startFlipping();
    }


    /**
     * After this the flipper reference is null, so it belongs after the last setData call.
     */
    public void clearViewFlipper() {
        if (mView != null) {
            if (mViewFlipper != null) {
                mViewFlipper.stopFlipping();
                mViewFlipper.removeAllViews();
                mViewFlipper = null;
            }
            mView = null;
        }
    }

    private void initViewFipper() {
        // When EmptyUtils reports the list empty, the rows already shown stay as they are instead
        // of being cleared.
        if (EmptyUtils.isEmpty(zeroBuySuccessUserLists)) {
            return;
        }
        // Clears rows from any earlier setData so each call shows only the new list.
        mViewFlipper.removeAllViews();
        for (int i = 0; i < zeroBuySuccessUserLists.size(); i++) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_zero_buy_success_user, null);
            CircleImageView avatarImg = v.findViewById(R.id.img_user_avatar);
            TextView nameText = v.findViewById(R.id.tv_user_name);
            Glide.with(mContext).load(zeroBuySuccessUserLists.get(i).getAvatarImg()).into(avatarImg);
            // The nickname passes through CommonUtils.nikeNameIphertext before a fixed phrase and
            // the goods name are appended.
            nameText.setText(CommonUtils.nikeNameIphertext(zeroBuySuccessUserLists.get(i).getNickName()) + "已经免费拿" + zeroBuySuccessUserLists.get(i).getGoodsName());
            mViewFlipper.addView(v);
        }
    }
}
