/*
 * Shows the user's evaluation page, with a header holding the profile, the invite code, four star
 * ratings, two summary scores and a row of five honor-icon slots above a list of evaluation rows.
 * initView builds the refresh layout, the list, the inflated header and the empty view. initData
 * and pull-to-refresh both ask the presenter for data, which arrives through
 * bindCommentScoreDataToUI for the header and bindMineEvaluateDataToUI for the list, so both
 * callbacks assume initView has already created headerViewHoder and mineEvaluateAdapter. The
 * invite code is kept in a static field that the static header holder's copy handler reads.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.adapter.MineEvaluateAdapter;
import com.garnetor.mall.module.inside.contact.MineEvaluateView;
import com.garnetor.mall.module.inside.entity.MineEvaluateBean;
import com.garnetor.mall.module.inside.presenter.MineEvaluatePresenter;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.RatingBars;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineEvaluateActivity extends KBaseActivity<MineEvaluatePresenter> implements MineEvaluateView, OnRefreshListener {

    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    private MineEvaluateAdapter mineEvaluateAdapter;
    /**
     * Static because the static nested HeaderViewHoder has no reference to the activity instance.
     * It holds the last code set by any instance and stays null until the first score arrives, and
     * until then the copy button does nothing.
     */
    private static String inviteCode;

    /**
     * Created in initView; bindCommentScoreDataToUI writes into its views.
     */
    private HeaderViewHoder headerViewHoder;

    /**
     * Starts this screen from the given activity; no extras are passed, because the screen loads
     * its own data.
     */
    public static void jumpMineEvaluateActivity(Activity activity) {
        Intent intent = new Intent(activity, MineEvaluateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的评价");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Inflated with a null parent, so the header's root layout attributes are not applied
        // until the adapter attaches it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.view_mine_evaluate_header, null);
        // The activity is passed as the context that the copy handler uses for the clipboard and
        // the toast.
        headerViewHoder = new HeaderViewHoder(view, this);
        mineEvaluateAdapter = new MineEvaluateAdapter();
        mineEvaluateAdapter.setHeaderAndEmpty(true);
        mineEvaluateAdapter.addHeaderView(view);
        // Shown by the adapter when there are no evaluation rows.
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_comment)
                .title("对不起，没有更多评价~")
                .build();
        mineEvaluateAdapter.setEmptyView(emptyView);
        rcvCommon.setAdapter(mineEvaluateAdapter);
    }

    @Override
    public void bindCommentScoreDataToUI(MineEvaluateBean.CommentScoreBean commentScore) {
        headerViewHoder.tvNickName.setText(commentScore.getNickName());
        Glide.with(this).load(commentScore.getAvatarImg()).into(headerViewHoder.imgHeadPic);
        headerViewHoder.tvInviteCode.setText("邀请码:" + commentScore.getInviteCode());
        // The raw code is stored without the "邀请码:" prefix shown in the label, so the copy button
        // copies only the code.
        inviteCode = commentScore.getInviteCode();
        headerViewHoder.rbStartUpdateSpeed.setStar((float) commentScore.getReplySpeed());
        headerViewHoder.tvUpdateSpeed.setText(String.valueOf(DoubleArith.round(commentScore.getReplySpeed(), 1)));

        headerViewHoder.rbDealWithQuestion.setStar((float) commentScore.getHandleQuestion());
        headerViewHoder.tvDealWithQuestion.setText(String.valueOf(DoubleArith.round(commentScore.getHandleQuestion(), 1)));

        headerViewHoder.rbDealWithAttitude.setStar((float) commentScore.getHandleManner());
        headerViewHoder.tvDealWithAttitude.setText(String.valueOf(DoubleArith.round(commentScore.getHandleManner(), 1)));

        headerViewHoder.rbReturnVisit.setStar((float) commentScore.getReturnVisit());
        headerViewHoder.tvReturnVisit.setText(String.valueOf(DoubleArith.round(commentScore.getReturnVisit(), 1)));

        headerViewHoder.tvTotal.setText("综合评分：" + DoubleArith.round(commentScore.getAverageScore(), 1));
        headerViewHoder.tvAvg.setText("客服平均分：" + DoubleArith.round(commentScore.getTotalScore(), 1));

        // Chooses an icon kind and a slot count from the honor score, where each upper bound is
        // inclusive. For example, 10 gives one heart, 11 gives two, 40 gives two, 41 gives three,
        // and 300 falls in 251–500 for one masonry icon. Any score below 11, including zero or
        // negative, gives one heart. Each branch only sets images, so slots a branch does not name
        // keep whatever image they already had.
        if (commentScore.getHonorScore() < 11) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);
        } else if (commentScore.getHonorScore() > 10 && commentScore.getHonorScore() < 41) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_heart);//两颗心
        } else if (commentScore.getHonorScore() > 40 && commentScore.getHonorScore() < 91) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_heart);//三颗心
        } else if (commentScore.getHonorScore() > 90 && commentScore.getHonorScore() < 151) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_heart);//四颗心
        } else if (commentScore.getHonorScore() > 150 && commentScore.getHonorScore() < 251) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_heart);
            headerViewHoder.imgHonorLevelFive.setImageResource(R.mipmap.ic_level_heart);//五颗心
        } else if (commentScore.getHonorScore() > 250 && commentScore.getHonorScore() < 501) {
            // Past 250 the icon changes from hearts to masonry, and the count starts again at one.
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);//一个钻石
        } else if (commentScore.getHonorScore() > 500 && commentScore.getHonorScore() < 1001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_masonry);//两个钻石
        } else if (commentScore.getHonorScore() > 1000 && commentScore.getHonorScore() < 2001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_masonry);//三个钻石
        } else if (commentScore.getHonorScore() > 2000 && commentScore.getHonorScore() < 5001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_masonry);//四个钻石
        } else if (commentScore.getHonorScore() > 5000 && commentScore.getHonorScore() < 10001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_masonry);
            headerViewHoder.imgHonorLevelFive.setImageResource(R.mipmap.ic_level_masonry);//五个钻石
        } else if (commentScore.getHonorScore() > 10000 && commentScore.getHonorScore() < 20001) {
            // Past 10000 the icon changes to the blue crest, again starting at one slot.
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);//一个蓝皇冠
        } else if (commentScore.getHonorScore() > 20000 && commentScore.getHonorScore() < 50001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);//两个蓝皇冠
        } else if (commentScore.getHonorScore() > 50000 && commentScore.getHonorScore() < 100001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_blue_crest);//三个蓝皇冠
        } else if (commentScore.getHonorScore() > 100000 && commentScore.getHonorScore() < 200001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_blue_crest);//四个蓝皇冠
        } else if (commentScore.getHonorScore() > 200000 && commentScore.getHonorScore() < 500001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_blue_crest);
            headerViewHoder.imgHonorLevelFive.setImageResource(R.mipmap.ic_level_blue_crest);//五个蓝皇冠
        } else if (commentScore.getHonorScore() > 500000 && commentScore.getHonorScore() < 1000001) {
            // Past 500000 the icon changes to the crown, starting at one slot.
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);//金皇冠
        } else if (commentScore.getHonorScore() > 1000000 && commentScore.getHonorScore() < 2000001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_crown);//两个金皇冠
        } else if (commentScore.getHonorScore() > 2000000 && commentScore.getHonorScore() < 5000001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_crown);//三个金皇冠
        } else if (commentScore.getHonorScore() > 5000000 && commentScore.getHonorScore() < 10000001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_crown);//四个金皇冠
        } else if (commentScore.getHonorScore() > 10000000) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_crown);
            headerViewHoder.imgHonorLevelFive.setImageResource(R.mipmap.ic_level_crown);//五个金皇冠
        }
    }

    @Override
    public void bindMineEvaluateDataToUI(List<MineEvaluateBean.CommentContentBean.RowsBean> beans) {
        mineEvaluateAdapter.setNewData(beans);
        mineEvaluateAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        presenter.getMineEvaluateData();
    }

    @Override
    public MineEvaluatePresenter initPresenter() {
        return new MineEvaluatePresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getMineEvaluateData();
        refreshLayout.finishRefresh(2000);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    /**
     * Holds the header's views. Being static, it reads the outer static inviteCode and uses the
     * context passed in rather than an activity reference.
     */
    static class HeaderViewHoder {
        @BindView(R.id.img_head_pic)
        CircleImageView imgHeadPic;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_invite_code)
        TextView tvInviteCode;
        @BindView(R.id.tv_invite_code_copy)
        TextView tvInviteCodeCopy;
        @OnClick(R.id.tv_invite_code_copy)
        public void onClick(){
            if (!TextUtils.isEmpty(inviteCode)) {
                ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                systemService.setPrimaryClip(ClipData.newPlainText("Label", inviteCode));
                ToastUtils.showShortToast(context,"复制成功");
            }
        }
        @BindView(R.id.rb_start_update_speed)
        RatingBars rbStartUpdateSpeed;
        @BindView(R.id.tv_update_speed)
        TextView tvUpdateSpeed;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.rb_deal_with_question)
        RatingBars rbDealWithQuestion;
        @BindView(R.id.tv_deal_with_question)
        TextView tvDealWithQuestion;
        @BindView(R.id.tv_avg)
        TextView tvAvg;
        @BindView(R.id.rb_deal_with_attitude)
        RatingBars rbDealWithAttitude;
        @BindView(R.id.tv_deal_with_attitude)
        TextView tvDealWithAttitude;
        @BindView(R.id.img_honor_level_one)
        ImageView imgHonorLevelOne;
        @BindView(R.id.img_honor_level_two)
        ImageView imgHonorLevelTwo;
        @BindView(R.id.img_honor_level_three)
        ImageView imgHonorLevelThree;
        @BindView(R.id.img_honor_level_four)
        ImageView imgHonorLevelFour;
        @BindView(R.id.img_honor_level_five)
        ImageView imgHonorLevelFive;
        @BindView(R.id.rb_return_visit)
        RatingBars rbReturnVisit;
        @BindView(R.id.tv_return_visit)
        TextView tvReturnVisit;
        /**
         * Used only by onClick for the clipboard service and the toast.
         */
        private final Context context;

        public HeaderViewHoder(View view,Context context) {
            this.context = context;
            // Runs the matching binding, which fills the fields and attaches the click listener;
            // the Unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
