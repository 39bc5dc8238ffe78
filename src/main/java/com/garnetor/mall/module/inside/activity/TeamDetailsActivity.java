/*
 * Shows one team member's sales orders as a paged, pull-to-refresh list, with the member's avatar
 * and name in the header. Callers open it through jumpTeamDetails, and the private getters read
 * its intent extras back. initView builds the header and list, initData asks the presenter for
 * page 1, and each page returns through bindTeamDetailsDataToUI. The page field is shared by
 * refresh, load-more and the bind callback, and it decides whether a result replaces the list or
 * is appended.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.contact.TeamDetailsView;
import com.garnetor.mall.module.inside.entity.MineTeamDetailsBean;
import com.garnetor.mall.module.inside.presenter.TeamDetailsPresenter;
import com.garnetor.mall.module.user.adapter.TeamDetailsAdapter;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamDetailsActivity extends KBaseActivity<TeamDetailsPresenter> implements TeamDetailsView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rcv_team_details_list)
    RecyclerView rcvTeamDetailsList;

    @BindView(R.id.srf_team_details_list)
    SmartRefreshLayout srfTeamDetailsList;

    /**
     * Created in initView; it holds the rows and the load-more state (enabled or ended) used by
     * the bind callback.
     */
    private TeamDetailsAdapter teamDetailsAdapter;

    //head
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_ip_user_head_pic)
    CircleImageView imgIpUserHeadPic;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Page last requested. A value of 1 makes the next result replace the list, and any higher
     * value makes it append; refresh resets it and load-more increments it.
     */
    private int page = 1;


    /**
     * Stores the member id, avatar URL, title and type under the keys the getters read; a type of
     * 2 changes how buildTitle shows the title.
     */
    public static void jumpTeamDetails(Activity activity, String subMemberId, String headImg, String title, int type) {

        Intent intent = new Intent(activity, TeamDetailsActivity.class);
        intent.putExtra("subMemberId", subMemberId);
        intent.putExtra("headImg", headImg);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        activity.startActivity(intent);

    }

    private String getSubMemberId() {
        return getIntent().getStringExtra("subMemberId");

    }

    private String getHeadImg() {

        return getIntent().getStringExtra("headImg");
    }

    private String getTitles(){
        return getIntent().getStringExtra("title");
    }

    /**
     * Defaults to 0 when the extra is absent, so only an explicit 2 changes the title display.
     */
    private int getType(){

        return getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initView() {
        buildTitle();
        Glide.with(this).load(getHeadImg()).into(imgIpUserHeadPic);
        srfTeamDetailsList.setRefreshHeader(new CustomRefreshHeader(this));
        srfTeamDetailsList.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvTeamDetailsList.setLayoutManager(layoutManager);
        teamDetailsAdapter = new TeamDetailsAdapter();
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_order)
                .title("对不起，该成员没有任何销售订单~")
                .build();
        teamDetailsAdapter.setEmptyView(emptyView);
        rcvTeamDetailsList.setAdapter(teamDetailsAdapter);
        teamDetailsAdapter.setOnLoadMoreListener(this, rcvTeamDetailsList);
        teamDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineTeamDetailsBean.RowsBean item = (MineTeamDetailsBean.RowsBean) adapter.getItem(position);
                // Returns early when the clicked position has no row behind it.
                if (item == null) {
                    return;
                }

                // Only the copy control is handled: it puts the row's order code on the clipboard
                // as plain text and shows a short toast.
                if (view.getId() == R.id.tv_order_info_copy) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", item.getOrderCode());
                    cmb.setPrimaryClip(clip);
                    ToastUtils.showShortToast(TeamDetailsActivity.this, "复制成功");
                }
            }
        });
    }
    private void buildTitle(){

        // Type 2 shows the title after CommonUtils.nikeNameIphertext; any other type, including
        // the default 0, shows it unchanged.
        if(getType() == 2){
            tvUserName.setText(CommonUtils.nikeNameIphertext(getTitles()));
        }else{
            tvUserName.setText(getTitles());
        }
    }

    @Override
    protected void initData() {

        presenter.getMineTeamDetails(getSubMemberId(), page);
    }

    @Override
    public TeamDetailsPresenter initPresenter() {
        return new TeamDetailsPresenter(this);
    }

    @Override
    public void bindTeamDetailsDataToUI(List<MineTeamDetailsBean.RowsBean> rowsBeans) {
        // Rows arrive in pages of 20, and a shorter page is the last one. With 12 rows, page 1
        // replaces the list, and load-more is ended and disabled. With 20 rows, load-more stays
        // on, so scrolling fetches page 2.
        if (page == 1) {
            // Clearing first means an empty or null page 1 leaves no stale rows behind, so the
            // adapter's empty view can show.
            teamDetailsAdapter.getData().clear();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                if (rowsBeans.size() < 20) {
                    teamDetailsAdapter.loadMoreEnd();
                    teamDetailsAdapter.setNewData(rowsBeans);
                    teamDetailsAdapter.setEnableLoadMore(false);
                } else {
                    teamDetailsAdapter.setNewData(rowsBeans);
                    teamDetailsAdapter.setEnableLoadMore(true);
                }
            } else {
                teamDetailsAdapter.loadMoreEnd();
            }

            teamDetailsAdapter.notifyDataSetChanged();
        } else {

            // For later pages, the pending load-more indicator closes before rows are appended. A
            // batch under 20 marks the end, and an empty or null batch ends load-more without
            // adding rows.
            teamDetailsAdapter.loadMoreComplete();
            if (rowsBeans != null && rowsBeans.size() > 0) {
                if (rowsBeans.size() < 20) {
                    teamDetailsAdapter.loadMoreEnd(false);
                }
                teamDetailsAdapter.addData(rowsBeans);
                teamDetailsAdapter.notifyDataSetChanged();

            } else {

                teamDetailsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getMineTeamDetails(getSubMemberId(), page);
        // Schedules the header to close after 2000 ms; the refreshed rows arrive separately
        // through bindTeamDetailsDataToUI with page back at 1.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the bind callback sees page above 1 and appends.
        page++;
        presenter.getMineTeamDetails(getSubMemberId(), page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_team_details;
    }


    @OnClick(R.id.img_back)
    public void onClick() {

        finish();
    }
}
