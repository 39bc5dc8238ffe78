/*
 * Shows a customer-service agent's profile header and list of evaluations, either for the current
 * user's own agent or for one found by phone number or invite code. The launch intent's isMine
 * flag picks the mode: initView swaps the toolbars, initData loads at once only in that mode, and
 * onRefresh re-queries whichever mode is active. Presenter results arrive in
 * bindAgentEvaluateDataToUI, which rebuilds the adapter's header and rows and fills the header
 * through bindSearchAgentCommentScoreDataToUI. The nested header holder reads the latest score
 * bean and invite code from two static fields written during that binding, and uses them for the
 * copy action and the ratings popup.
 */
package com.garnetor.mall.module.user.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.adapter.MineEvaluateAdapter;
import com.garnetor.mall.module.inside.entity.MineEvaluateBean;
import com.garnetor.mall.module.user.contact.SearchAgentView;
import com.garnetor.mall.module.user.presenter.SearchAgentPresenter;
import com.garnetor.mall.old.MyUtils.RatingBars;
import com.garnetor.mall.utils.NumberValueUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchAgentActivity extends KBaseActivity<SearchAgentPresenter> implements SearchAgentView, OnRefreshListener {
    @BindView(R.id.img_serach_back)
    ImageView imgSerachBack;
    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.swr_search)
    SmartRefreshLayout swrSearch;
    @BindView(R.id.ll_order_search_container)
    LinearLayout llOrderSearchContainer;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.rl_mine_agent_toolbar)
    RelativeLayout rlMineAgentToolbar;
    /**
     * Created in initView but attached to the RecyclerView only when the first result arrives in
     * bindAgentEvaluateDataToUI.
     */
    MineEvaluateAdapter mineEvaluateAdapter;
    /**
     * Created once in initView; its views stay bound to headerView for the whole activity.
     */
    HeaderViewHoder headerViewHoder;
    /**
     * Inflated once in initView and re-added as the adapter header on every result that carries a
     * score bean.
     */
    View headerView;
    /**
     * Last trimmed search text; it starts empty, and pull-to-refresh in search mode resends
     * whatever value it holds.
     */
    String keyword = "";

    /**
     * Fills the header from the score bean, or drops the header when the bean is null. All five
     * icons are cleared first, then only the icons for the reached tier are set.
     */
    public void bindSearchAgentCommentScoreDataToUI(MineEvaluateBean.CommentScoreBean commentScore) {
        // A null bean removes the header and turns header-with-empty off, so only the rows or the
        // empty view show; the call in bindAgentEvaluateDataToUI passes only non-null beans.
        if (commentScore == null) {
            mineEvaluateAdapter.removeAllHeaderView();
            mineEvaluateAdapter.setHeaderAndEmpty(false);
        } else {
            headerViewHoder.tvUserName.setText(commentScore.getNickName());
          Glide.with(this).load(commentScore.getAvatarImg()).into(headerViewHoder.imgAgentHeadPic);
            headerViewHoder.tvInviteCode.setText("邀请码:" + commentScore.getInviteCode());
            // Stored in the static field so the nested holder's copy action can read it.
            inviteCode = commentScore.getInviteCode();
            // Clearing all five icons first stops icons from an earlier, higher result staying
            // visible when this score fills fewer slots.
            headerViewHoder.imgHonorLevelOne.setImageDrawable(null);
            headerViewHoder.imgHonorLevelTwo.setImageDrawable(null);
            headerViewHoder.imgHonorLevelThree.setImageDrawable(null);
            headerViewHoder.imgHonorLevelFour.setImageDrawable(null);
            headerViewHoder.imgHonorLevelFive.setImageDrawable(null);
            // Each icon type covers five consecutive bands, and the band's position sets how many
            // slots are filled; scores under 11, including zero and negatives, get one heart. For
            // example, a score of 600 fails every test up to the 501 to 1000 band and shows two
            // masonry icons.
            if (commentScore.getHonorScore() < 11) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);

            } else if (commentScore.getHonorScore() > 10 && commentScore.getHonorScore() < 41) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_heart);
            } else if (commentScore.getHonorScore() > 40 && commentScore.getHonorScore() < 91) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_heart);
            } else if (commentScore.getHonorScore() > 90 && commentScore.getHonorScore() < 151) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_heart);
            } else if (commentScore.getHonorScore() > 150 && commentScore.getHonorScore() < 251) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_heart);
                headerViewHoder.imgHonorLevelFive.setImageResource(R.mipmap.ic_level_heart);

            } else if (commentScore.getHonorScore() > 250 && commentScore.getHonorScore() < 501) {
                // From 251 the icon type changes and the count restarts at one; the same restart
                // happens from 10,001 and from 500,001 with the next two icon types.
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);

            } else if (commentScore.getHonorScore() > 500 && commentScore.getHonorScore() < 1001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
            } else if (commentScore.getHonorScore() > 1000 && commentScore.getHonorScore() < 2001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_masonry);
            } else if (commentScore.getHonorScore() > 2000 && commentScore.getHonorScore() < 5001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_masonry);
            } else if (commentScore.getHonorScore() > 5000 && commentScore.getHonorScore() < 10001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_masonry);
                headerViewHoder.imgHonorLevelFive.setImageResource(R.mipmap.ic_level_masonry);
            } else if (commentScore.getHonorScore() > 10000 && commentScore.getHonorScore() < 20001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);

            } else if (commentScore.getHonorScore() > 20000 && commentScore.getHonorScore() < 50001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);

            } else if (commentScore.getHonorScore() > 50000 && commentScore.getHonorScore() < 100001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_blue_crest);
            } else if (commentScore.getHonorScore() > 100000 && commentScore.getHonorScore() < 200001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_blue_crest);
            } else if (commentScore.getHonorScore() > 200000 && commentScore.getHonorScore() < 500001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_blue_crest);
                headerViewHoder.imgHonorLevelFive.setImageResource(R.mipmap.ic_level_blue_crest);

            } else if (commentScore.getHonorScore() > 500000 && commentScore.getHonorScore() < 1000001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);
            } else if (commentScore.getHonorScore() > 1000000 && commentScore.getHonorScore() < 2000001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_crown);

            } else if (commentScore.getHonorScore() > 2000000 && commentScore.getHonorScore() < 5000001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_crown);
            } else if (commentScore.getHonorScore() > 5000000 && commentScore.getHonorScore() < 10000001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_crown);
            } else if (commentScore.getHonorScore() > 10000000) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelThree.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelFour.setImageResource(R.mipmap.ic_level_crown);
                headerViewHoder.imgHonorLevelFive.setImageResource(R.mipmap.ic_level_crown);
            }
        }

    }

    /**
     * 搜索专属客服
     *
     * @param isMine
     */
    public static void jumpSearchAgentActivity(Context activity, boolean isMine) {
        // The isMine extra set here is read back through isMine() whenever the activity decides
        // which mode it is in.
        Intent intent = new Intent(activity, SearchAgentActivity.class);
        intent.putExtra("isMine", isMine);
        activity.startActivity(intent);
    }

    /**
     * Static so the static nested holder can reach it; set in bindAgentEvaluateDataToUI and read
     * when the more-info icon is tapped.
     */
    static MineEvaluateBean.CommentScoreBean commentScoreBean;

    /**
     * Holds the header's views, bound by ButterKnife to the view passed in, and handles the
     * header's two clicks through the activity it was given.
     */
    static class HeaderViewHoder {
        @BindView(R.id.img_agent_head_pic)
        CircleImageView imgAgentHeadPic;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_invite_code)
        TextView tvInviteCode;
        @BindView(R.id.tv_invite_code_copy)
        TextView tvInviteCodeCopy;
        @BindView(R.id.tv_honor_level)
        TextView tvHonorLevel;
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
        @BindView(R.id.img_agent_more_info)
        ImageView imgAgentMoreInfo;
        /**
         * Supplies the system clipboard, the layout inflater and the window whose transparency the
         * popup changes.
         */
        private final Activity context;

        public HeaderViewHoder(Activity context, View view) {
            this.context=context;
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.img_agent_more_info, R.id.tv_invite_code_copy})
        public void onClick(View view) {
            // Both bound views share this handler and are told apart by id; the more-info icon
            // opens the ratings popup for the stored bean.
            switch (view.getId()) {
                case R.id.img_agent_more_info:
                    popuinit1(view,commentScoreBean);
                    break;
                case R.id.tv_invite_code_copy:
                    // The copy is skipped when no invite code has been bound yet, so a tap before
                    // data arrives does nothing.
                    if (!TextUtils.isEmpty(inviteCode)) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", inviteCode);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showShortToast(context, "复制成功");
                    }
                    break;
            }

        }

        /**
         * Builds the ratings popup from the bean, dims the activity window and shows the popup
         * below the tapped view; the bean must be non-null, because every field read dereferences
         * it.
         */
        public void popuinit1(View v, MineEvaluateBean.CommentScoreBean commentScoreBean) {
            View view = LayoutInflater.from(context).inflate(R.layout.popup_search, null);
            //窗口背景变暗
            backgroundAlpha(0.2f);
            RatingBars ppsch_star1 = view.findViewById(R.id.ppsch_star1);
            RatingBars ppsch_star2 = view.findViewById(R.id.ppsch_star2);
            RatingBars ppsch_star3 = view.findViewById(R.id.ppsch_star3);
            RatingBars ppsch_star4 = view.findViewById(R.id.ppsch_star4);
            TextView ppsch_count1 = view.findViewById(R.id.ppsch_count1);
            TextView ppsch_count2 = view.findViewById(R.id.ppsch_count2);
            TextView ppsch_count3 = view.findViewById(R.id.ppsch_count3);
            TextView ppsch_count4 = view.findViewById(R.id.ppsch_count4);
            TextView ppsch_pjf = view.findViewById(R.id.ppsch_pjf);
            TextView ppsch_zhpf = view.findViewById(R.id.ppsch_zhpf);
            TextView ppsch_tjr = view.findViewById(R.id.ppsch_tjr);
            ImageView ppsch_img = view.findViewById(R.id.ppsch_img);

            // The two headline scores go through the rounding helper before being put into their
            // labels; the referrer's nickname is shown as it comes.
            ppsch_pjf.setText("客服平均分：" + NumberValueUtils.roundHalfUp(1,commentScoreBean.getTotalScore()) );
            ppsch_zhpf.setText("综合评分：" + NumberValueUtils.roundHalfUp(1,commentScoreBean.getAverageScore()) );
            ppsch_tjr.setText("推荐人：" + commentScoreBean.getInviterNickName() );
            // The arrow compares the two headline scores: it is upright when the total is below
            // the average, turned 180 degrees when above, and fully transparent when they are
            // equal.
            if (commentScoreBean.getTotalScore() < commentScoreBean.getAverageScore()) {
                ppsch_img.setImageResource(R.drawable.ppsearch_ss);
            } else if (commentScoreBean.getTotalScore() > commentScoreBean.getAverageScore()) {
                ppsch_img.setImageResource(R.drawable.ppsearch_ss);
                ppsch_img.setRotation(180);
            } else {
                ppsch_img.setAlpha(0f);
            }
            // Each count text and the star bar on the same row come from the same field, the text
            // through the rounding helper and the stars through a float cast.
            ppsch_count1.setText(String.valueOf(NumberValueUtils.roundHalfUp(1,commentScoreBean.getReplySpeed())));
            ppsch_count2.setText(String.valueOf(NumberValueUtils.roundHalfUp(1,commentScoreBean.getHandleQuestion())));
            ppsch_count3.setText(String.valueOf(NumberValueUtils.roundHalfUp(1,commentScoreBean.getHandleManner())));
            ppsch_count4.setText(String.valueOf(NumberValueUtils.roundHalfUp(1,commentScoreBean.getReturnVisit())));
            ppsch_star1.setStar((float) commentScoreBean.getReplySpeed());
            ppsch_star2.setStar((float) commentScoreBean.getHandleQuestion());
            ppsch_star3.setStar((float) commentScoreBean.getHandleManner());
            ppsch_star4.setStar((float) commentScoreBean.getReturnVisit());

            // The last argument makes the popup focusable so it takes input while shown; because
            // outside touches are allowed, a tap outside the popup can dismiss it.
            PopupWindow window = new PopupWindow(view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
            //设置可以点击
            window.setOutsideTouchable(true);
            window.setTouchable(true);

            // Restores full window opacity whenever the popup closes, undoing the dimming applied
            // when it opened.
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //界面恢复原样
                    backgroundAlpha(1f);
                    window.dismiss();
                }
            });
            // Anchored below the view passed in, which onClick supplies as the tapped more-info
            // icon.
            window.showAsDropDown(v);
        }

        //设置窗口透明度：0.0-1.0
        public void backgroundAlpha(float bgAlpha) {
            // Applies the alpha to the activity window's attributes; the dim-behind flag is added
            // on every call, including the restoring call with 1f.
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            context.getWindow().setAttributes(lp);
        }
    }

    /**
     * Falls back to search mode when the launching intent carries no isMine extra.
     */
    private boolean isMine() {
        return getIntent().getBooleanExtra("isMine", false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Search mode resends the last stored keyword, which is the empty string if no search has
        // been made.
        if (isMine()) {
            presenter.mineAgent();
        } else {
            presenter.searchAgent(keyword);
        }
        // The refresh indicator closes after a fixed 2000 ms delay, whenever the presenter's
        // result comes back.
        refreshLayout.finishRefresh(2000);
    }

    /**
     * Static for the same reason as commentScoreBean; written when the header is filled and read
     * by the copy action.
     */
    static String inviteCode;

    @Override
    protected void initView() {
        // Own-agent mode hides the search bar and divider and shows the titled toolbar; search
        // mode does the reverse.
        if (isMine()) {
            searchToolbar.setVisibility(View.GONE);
            rlMineAgentToolbar.setVisibility(View.VISIBLE);
            initToolBar(true,"我的专属客服");
            viewDivider.setVisibility(View.GONE);
        } else {
            searchToolbar.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);

            rlMineAgentToolbar.setVisibility(View.GONE);
        }
        swrSearch.setRefreshHeader(new CustomRefreshHeader(this));
        swrSearch.setOnRefreshListener(this);
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.color66));
        etSerachKeyword.setHint("请输入手机号/邀请码");
        // Inflated with no parent so it can be handed to the adapter as a header later; the holder
        // binds its views to it now.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_header_search_agent, null);
        headerViewHoder = new HeaderViewHoder(this, headerView);
        //recyclerview设置一行一列Adapter
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcySeach.setLayoutManager(manager);
        mineEvaluateAdapter = new MineEvaluateAdapter();

    }

    @Override
    protected void initData() {
        // Search mode loads nothing until the search button is tapped.
        if (isMine()) {
            presenter.mineAgent();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_agent_search;
    }

    @Override
    public SearchAgentPresenter initPresenter() {
        return new SearchAgentPresenter(this);
    }

    @OnClick({R.id.img_serach_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed text is stored before the empty check, so a blank attempt also
                // resets the keyword that refresh resends to an empty string.
                keyword = etSerachKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShortToast(this, "请输入手机号/邀请码");
                    return;
                }
                presenter.searchAgent(keyword);
                break;
        }
    }

    @Override
    public void bindAgentEvaluateDataToUI(List<MineEvaluateBean.CommentContentBean.RowsBean> rows, MineEvaluateBean.CommentScoreBean commentScore) {
        // The empty view is built only on the first result and kept for later ones.
        if (mineEvaluateAdapter.getEmptyView()==null){
            EmptyView view = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_search).title("暂无评价").build();
            mineEvaluateAdapter.setEmptyView(view);
        }
        // Old headers are removed before any re-add, so repeated results never stack duplicate
        // headers, and a result without a score bean leaves no header.
        if (mineEvaluateAdapter.getHeaderLayoutCount() > 0) {
            mineEvaluateAdapter.removeAllHeaderView();
        }
        if (commentScore != null) {
            // The bean is stored statically before the header is filled, so a later popup shows
            // this result's figures.
            commentScoreBean=commentScore;
            mineEvaluateAdapter.setHeaderAndEmpty(true);
            mineEvaluateAdapter.addHeaderView(headerView);
            bindSearchAgentCommentScoreDataToUI(commentScore);
        }
        // The adapter is attached on the first result and detached, then re-attached, on later
        // ones, so the list rebinds from scratch each time.
        if (rcySeach.getAdapter() != null) {
            rcySeach.setAdapter(null);
        }
        rcySeach.setAdapter(mineEvaluateAdapter);
        // The rows replace the previous list rather than being appended to it.
        mineEvaluateAdapter.setNewData(rows);
        mineEvaluateAdapter.notifyDataSetChanged();
    }
}
