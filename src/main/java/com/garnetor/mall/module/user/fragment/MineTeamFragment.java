/*
 * Paged list of team members for one tier and one role, both fixed by the fragment arguments.
 * initView registers on the EventBus and wires pull-to-refresh and load-more. initData resets to
 * page 1 and requests data. The presenter answers through bindTeamDataToUI, which replaces the
 * list on page 1 and appends otherwise. A remark event updates matching rows in place until
 * onDestroy unregisters.
 */
package com.garnetor.mall.module.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.event.MineTeamRearkEvent;
import com.garnetor.mall.module.inside.activity.TeamDetailsActivity;
import com.garnetor.mall.module.user.activity.ProxyInfoActivity;
import com.garnetor.mall.module.user.adapter.MineTeamadpter;
import com.garnetor.mall.module.user.contact.MineTeamFragmentView;
import com.garnetor.mall.module.user.entity.MineTeamBean;
import com.garnetor.mall.module.user.presenter.MineTeamFragmentPresenter;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的团队：一个层级(直属/次属)的客服或顾客列表
 */
public class MineTeamFragment extends KBaseFragment<MineTeamFragmentPresenter> implements MineTeamFragmentView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    /**
     * 1-based page of the pending request; bindTeamDataToUI reads it to choose between replacing
     * and appending, so it must be set before loadData.
     */
    private int page = 1;
    private MineTeamadpter mineTeamadpter;

    /**
     * @param type      层级 1:直属 2:次属
     * @param agentFlag true:客服 false:顾客
     */
    public static MineTeamFragment getInstance(int type, boolean agentFlag) {
        // Values go into the arguments bundle, which Android keeps across fragment recreation;
        // loadData reads them on every request.
        MineTeamFragment fragment = new MineTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("agentFlag", agentFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        srfCommon.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineTeamadpter = new MineTeamadpter(false);
        rcvCommon.setAdapter(mineTeamadpter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mineTeamadpter.setOnLoadMoreListener(this, rcvCommon);
        mineTeamadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for an out-of-range position; such clicks are ignored.
                MineTeamBean.RowsBean item = (MineTeamBean.RowsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The remark button opens the member's info screen; a tap anywhere else on the row
                // opens team details.
                if (view.getId() == R.id.ll_remark_edit) {
                    ProxyInfoActivity.jumpProxyInfoActivity(getActivity(), item.getMid());
                } else if (view.getId() == R.id.ll_mine_team_item_container) {
                    TeamDetailsActivity.jumpTeamDetails(getActivity(), item.getMid(), item.getHeadimage(), item.getNickname(), item.getLevel());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Resetting to 1 makes the response replace the list instead of appending.
        page = 1;
        loadData();
    }

    private void loadData() {
        // Arguments are required: a fragment not built through getInstance has null arguments and
        // throws here.
        presenter.getMineTeamData(getArguments().getInt("type"), getArguments().getBoolean("agentFlag"), page, "", "");
    }

    @Override
    public MineTeamFragmentPresenter initPresenter() {
        return new MineTeamFragmentPresenter(this);
    }

    /**
     * A page shorter than 20 rows is the last one.
     */
    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> rowsBeanList) {
        if (page == 1) {
            // Page 1 replaces everything, so a refresh drops earlier pages.
            mineTeamadpter.setNewData(rowsBeanList);
        } else {
            // The loading footer is closed before the new rows are appended.
            mineTeamadpter.loadMoreComplete();
            mineTeamadpter.addData(rowsBeanList);
        }
        // Pages hold 20 rows: 20 rows leaves load-more on, 13 rows or a null list ends it.
        if (rowsBeanList == null || rowsBeanList.size() < 20) {
            mineTeamadpter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The header closes after a fixed 2000 ms, whether or not the response has arrived.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the response is treated as an append.
        page++;
        loadData();
    }

    /**
     * 团队成员备注名修改后，更新该成员的行
     */
    @Subscriber(mode = ThreadMode.POST)
    private void updateMineTeamData(MineTeamRearkEvent mineTeamRearkEvent) {
        for (MineTeamBean.RowsBean item : mineTeamadpter.getData()) {
            // Rows are matched by mid, and every row with that mid gets the new remark name.
            if (mineTeamRearkEvent.getMineTeamBean().getMid().equals(item.getMid())) {
                item.setRemarkname(mineTeamRearkEvent.getMineTeamBean().getRemarkname());
            }
        }
        // A full rebind shows the changed remark names.
        mineTeamadpter.notifyDataSetChanged();
    }
}
