/*
 * Binds one team member row: remark area, agent line, masked nickname, spending totals, last
 * active time and avatar. The whole row and the remark-edit area are registered for child clicks,
 * so the hosting screen handles taps. A search flag fixed at construction changes only whether the
 * exclusive-agent line is always shown.
 */
package com.garnetor.mall.module.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.MineTeamBean;
import com.garnetor.mall.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MineTeamadpter extends BaseQuickAdapter<MineTeamBean.RowsBean, BaseViewHolder> {

    /**
     * When true, every row shows the agent invite code, whatever the member's level.
     */
    private boolean isSearch = false;

    public MineTeamadpter(boolean isSearch) {
        super(R.layout.item_mine_team, new ArrayList());
        this.isSearch = isSearch;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeamBean.RowsBean item) {
        helper.addOnClickListener(R.id.ll_mine_team_item_container);
        helper.addOnClickListener(R.id.ll_remark_edit);
        TextView tv_remark_info = helper.getView(R.id.tv_remark_info);
        TextView tv_exclusive_agent = helper.getView(R.id.tv_exclusive_agent);
        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);
        TextView tv_total_consume = helper.getView(R.id.tv_total_consume);
        ImageView img_reward_agent = helper.getView(R.id.img_reward_agent);
        TextView tv_last_three_month_consume = helper.getView(R.id.tv_last_three_month_consume);
        TextView tv_recent_active = helper.getView(R.id.tv_recent_active);
        CircleImageView img_head_pic = helper.getView(R.id.img_head_pic);
        TextView tv_remark_nickname = helper.getView(R.id.tv_remark_nickname);
        LinearLayout ll_remark_edit = helper.getView(R.id.ll_remark_edit);

        // Hidden first, so a row whose member has no remark info never shows text left over from
        // another member.
        tv_remark_info.setVisibility(View.GONE);
        // The edit area is hidden only when the remark name, address, info and mobile are all
        // empty and the label is not empty; any other combination shows it.
        if (TextUtils.isEmpty(item.getRemarkname()) &&
                TextUtils.isEmpty(item.getRemarkaddress()) &&
                TextUtils.isEmpty(item.getRemarkinfo()) &&
                !TextUtils.isEmpty(item.getRemarklabel()) &&
                TextUtils.isEmpty(item.getRemarkmobile())
        ) {
            ll_remark_edit.setVisibility(View.GONE);
        } else {
            ll_remark_edit.setVisibility(View.VISIBLE);
            // A set remark name appears in the dark colour; otherwise a greyed placeholder appears
            // in the same view.
            if (!TextUtils.isEmpty(item.getRemarkname())) {
                tv_remark_nickname.setTextColor(mContext.getResources().getColor(R.color.color333333));
                tv_remark_nickname.setText(item.getRemarkname());
            } else {
                tv_remark_nickname.setTextColor(mContext.getResources().getColor(R.color.colorafa7a7));
                tv_remark_nickname.setText("备注");
            }

            if (!TextUtils.isEmpty(item.getRemarkinfo())) {
                tv_remark_info.setVisibility(View.VISIBLE);
                tv_remark_info.setText("备注信息：" + item.getRemarkinfo());
            }
        }


        // The reward badge needs both level 1 and an invite code type of "1"; the string
        // comparison also handles a null type.
        img_reward_agent.setVisibility(item.getLevel() == 1 && "1".equals(item.getRegisterinvitecodetype()) ? View.VISIBLE : View.GONE);
        // Outside search, level 1 members hide the agent line and all other levels show it.
        if (isSearch) {
            tv_exclusive_agent.setVisibility(View.VISIBLE);
            tv_exclusive_agent.setText("专属客服:" + item.getAgentinvitecode());
        } else if (item.getLevel() == 1) {
            tv_exclusive_agent.setVisibility(View.GONE);
        } else {
            tv_exclusive_agent.setVisibility(View.VISIBLE);
            tv_exclusive_agent.setText("专属客服:" + item.getAgentinvitecode());
        }
        // The nickname is passed through CommonUtils.nikeNameIphertext instead of being shown as
        // stored.
        tv_nick_name.setText(CommonUtils.nikeNameIphertext(item.getNickname()));
        tv_total_consume.setText(CommonUtils.amountTranslate(item.getOrdertotal()));
        tv_last_three_month_consume.setText(CommonUtils.amountTranslate(item.getLastthreemonthordertotal()));
        tv_recent_active.setText(item.getLastactiveon());
        // With a null head image no load is started, so the view keeps whatever image it already
        // had.
        if (item.getHeadimage() != null) {
            Glide.with(mContext).load(item.getHeadimage()).into(img_head_pic);
        }
    }
}
