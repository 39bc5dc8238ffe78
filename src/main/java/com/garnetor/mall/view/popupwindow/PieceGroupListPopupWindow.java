/*
 * Centered dialog that lists teams from the given PieceGroupBean list in a vertical RecyclerView,
 * each row showing the leader's avatar and nickname, how many people are still missing and a
 * countdown. Tapping a row's join view checks login and whether the user's agent flag fits
 * canJoinTeamIdentity. When it fits, it opens PieceGroupPopupWindow for that team with the same
 * join handler and closes this list. Countdowns run only while a row is attached to the window,
 * and end times are kept per item in the adapter.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.PieceGroupBean;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PieceGroupListPopupWindow extends CenterPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcv_piece_group)
    RecyclerView rcvPieceGroup;
    private final List<PieceGroupBean> pieceGroupBeans;
    private final PieceGroupPopupWindow.OnJoinPieceGroupHandler onJoinPieceGroupHandler;
    /**
     * "member" keeps agents out and "agent" keeps other users out; any other value, null included,
     * lets both join.
     */
    private final String canJoinTeamIdentity;

    public PieceGroupListPopupWindow(@NonNull Context context, List<PieceGroupBean> pieceGroupBeans, String canJoinTeamIdentity, PieceGroupPopupWindow.OnJoinPieceGroupHandler onJoinPieceGroupHandler) {
        super(context);
        this.pieceGroupBeans = pieceGroupBeans;
        this.onJoinPieceGroupHandler = onJoinPieceGroupHandler;
        this.canJoinTeamIdentity = canJoinTeamIdentity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The caller's list is handed to the adapter as it is, before the adapter is attached.
        PieceGroupAdapter pieceGroupAdapter = new PieceGroupAdapter();
        pieceGroupAdapter.setNewData(pieceGroupBeans);
        rcvPieceGroup.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        rcvPieceGroup.setAdapter(pieceGroupAdapter);
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Fires only for child views registered with addOnClickListener in convert, here the join
        // view.
        pieceGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PieceGroupBean item = (PieceGroupBean) adapter.getItem(position);
                // getItem returns null for a position outside the data, and such a tap is ignored.
                if (item==null)return;
                switch (view.getId()) {
                    case R.id.tv_piece_group:
                        // Without login the user goes to the login page and this list stays open.
                        if (!MarcoSPUtils.isLogin(view.getContext())){
                            LoginManager.jumpLoginPage(view.getContext());
                        }else{
                            // For example an agent tapping a "member" team, or a non-agent tapping
                            // an "agent" team, gets a toast and nothing opens.
                            if (MarcoSPUtils.isAgentFlag(view.getContext()) && "member".equals(canJoinTeamIdentity)){
                                ToastUtils.showShortToast(view.getContext(),"该乐拼活动仅对普通用户开放");
                            }else if (!MarcoSPUtils.isAgentFlag(view.getContext()) && "agent".equals(canJoinTeamIdentity)){
                                ToastUtils.showShortToast(view.getContext(),"该乐拼活动仅对代理开放");
                            }else{
                                // The join popup ignores outside touches, so it closes only
                                // through its own controls; it is shown before this list dismisses
                                // itself.
                                new XPopup.Builder(getContext())
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new PieceGroupPopupWindow(getContext(),item,onJoinPieceGroupHandler)).show();
                                // Qualified this, because plain this here is the anonymous
                                // listener.
                                PieceGroupListPopupWindow.this.dismiss();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return DisplayUtils.dip2px(getContext(),400);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_piece_group_list;
    }

    @Override
    protected int getPopupHeight() {
        // Height is fixed to the same 400dp as the maximum.
        return DisplayUtils.dip2px(getContext(),400);
    }

    private class PieceGroupAdapter extends BaseQuickAdapter<PieceGroupBean, BaseViewHolder> {

        /**
         * When each bound item's countdown ends, in milliseconds, so a row attached or bound again
         * counts on from there.
         */
        private final Map<Object, Long> endTimes = new IdentityHashMap<>();

        public PieceGroupAdapter() {
            // Starts with an empty list, which setNewData replaces.
            super(R.layout.item_group_piece_popup, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, PieceGroupBean item) {

            // Registers the join view so its clicks reach the item-child listener.
            helper.addOnClickListener(R.id.tv_piece_group);
            CircleImageView imgTeamLeaderAvatar = helper.getView(R.id.img_team_leader_avatar);
            TextView tvTeamLeaderNickName = helper.getView(R.id.tv_team_leader_nick_name);
            TextView tvLowestPeople = helper.getView(R.id.tv_lowest_people);
            TextView tvGroupPiece = helper.getView(R.id.tv_piece_group);
            CountdownView countDownView = helper.getView(R.id.count_down_view);

            ShapeUtils.shapeColorRedRadiu2(tvGroupPiece);
            Glide.with(mContext).load(item.getAvatar()).into(imgTeamLeaderAvatar);
            tvTeamLeaderNickName.setText(CommonUtils.nikeNameIphertext(item.getNickName()));

            // The count goes into red HTML text; for example 2 shows as "还差2人成团" with the 2 in
            // red.
            tvLowestPeople.setText(Html.fromHtml("还差<font color='#d42129'>"+item.getLeftPit()+"</font>人成团"));

            // The countdown is in seconds, so it is converted to milliseconds; for example, 90
            // becomes 90000ms. Zero or negative values show zero.
            CommonUtils.replaceAttachListener(countDownView, null);
            // Stopping first keeps a recycled row from going on with the previous item's
            // countdown.
            countDownView.stop();
            if (item.getLeftEffectiveCountDown()*1000>0) {
                // The timer starts on attach and stops on detach, so recycled rows do not keep
                // running it. Each bind replaces the previous listener on the same view.
                View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        CommonUtils.startCountDownUntilEnd(countDownView, endTimes, item, item.getLeftEffectiveCountDown() * 1000);
                        // The bound item is stored on the view under the count_down_view key.
                        countDownView.setTag(R.id.count_down_view,item);
                        // At the end the timer stops and every field shows zero.
                        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                countDownView.stop();
                                countDownView.allShowZero();
                            }
                        });
                    }
                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Stops the timer while the row is off screen.
                        countDownView.stop();
                    }
                };
                CommonUtils.replaceAttachListener(countDownView, listener);
                // A view that is already attached gets no attach callback, so the countdown starts
                // here at once.
                if (countDownView.isAttachedToWindow()) {
                    listener.onViewAttachedToWindow(countDownView);
                }
            } else {
                // Nothing is running, so the row shows zeros.
                countDownView.allShowZero();
            }
        }
    }
}
