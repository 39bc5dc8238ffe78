/*
 * Searches the user's team members by nickname or phone number and shows the matches in a
 * MineTeamadpter list. The search button checks the keyword and asks the presenter for page 1 of
 * results. Those results come back through bindTeamDataToUI and replace the list. Two child views
 * in each row react to taps: the remark area opens the member's proxy info, and the row container
 * opens team details. No search runs when the screen opens.
 */
package com.garnetor.mall.module.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.activity.TeamDetailsActivity;
import com.garnetor.mall.module.user.adapter.MineTeamadpter;
import com.garnetor.mall.module.user.contact.TeamProxySearchView;
import com.garnetor.mall.module.user.entity.MineTeamBean;
import com.garnetor.mall.module.user.presenter.TeamProxySearchPresenter;
import com.garnetor.mall.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 搜索我的团队成员
 */
public class TeamProxySearchActivity extends KBaseActivity<TeamProxySearchPresenter> implements TeamProxySearchView {
    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    @BindView(R.id.swr_search)
    SmartRefreshLayout swrSearch;

    private MineTeamadpter mineTeamadpter;

    /**
     * Accepts only a MineTeamActivity as the caller.
     */
    public static void jumpTeamProxySearchActivity(MineTeamActivity activity) {
        activity.startActivity(new Intent(activity, TeamProxySearchActivity.class));
    }

    @Override
    protected int setLayoutId() {
        // Reuses the order search layout, with its views bound by the ids above.
        return R.layout.activity_sell_order_search;
    }

    @Override
    protected void initView() {
        etSerachKeyword.setHint("请输入昵称或手机号");
        // Results come only from the search button, so pull-to-refresh is switched off.
        swrSearch.setEnableRefresh(false);
        rcySeach.setLayoutManager(new LinearLayoutManager(this));
        mineTeamadpter = new MineTeamadpter(true);
        rcySeach.setAdapter(mineTeamadpter);
        // Child clicks rather than item clicks, so the id of the tapped view chooses the
        // destination; both destinations take the member's mid.
        mineTeamadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineTeamBean.RowsBean item = (MineTeamBean.RowsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.ll_remark_edit) {
                    ProxyInfoActivity.jumpProxyInfoActivity(TeamProxySearchActivity.this, item.getMid());
                } else if (view.getId() == R.id.ll_mine_team_item_container) {
                    TeamDetailsActivity.jumpTeamDetails(TeamProxySearchActivity.this, item.getMid(), item.getHeadimage(), item.getNickname(), item.getLevel());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public TeamProxySearchPresenter initPresenter() {
        return new TeamProxySearchPresenter(this);
    }

    /**
     * Searches the whole team: type -1 leaves the level filter out.
     */
    @OnClick({R.id.img_serach_back, R.id.tv_search})
    public void onClick(View view) {
        if (view.getId() == R.id.img_serach_back) {
            // The back arrow closes the screen without searching.
            finish();
            return;
        }
        String keyword = etSerachKeyword.getText().toString();
        // An empty keyword shows a toast and sends no request; text made only of spaces passes
        // this check.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShortToast(this, "请输入搜索内容");
            return;
        }
        // Only page 1 is requested for each search.
        presenter.getMineTeamData(-1, 1, false, keyword, "", "");
    }

    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> rowsBeanList) {
        // Each search replaces the earlier results rather than adding to them.
        mineTeamadpter.setNewData(rowsBeanList);
    }
}
