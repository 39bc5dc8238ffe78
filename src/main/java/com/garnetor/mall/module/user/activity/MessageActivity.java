/*
 * Lists message categories with their unread counts. The presenter fills MessageAdapter through
 * bindMessageTypeDataToUI. Tapping a category marks that type read on the server and opens a
 * Flutter details page through FlutterBoost. The list is fetched again through initData in four
 * cases: on start, on return to the screen, after pull-to-refresh, and after the mark-all-read
 * action reports success.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.adapter.MessageAdapter;
import com.garnetor.mall.module.user.contact.MessageView;
import com.garnetor.mall.module.user.entity.MessageTypeBean;
import com.garnetor.mall.module.user.presenter.MessagePresenter;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 消息中心：各类消息及未读数，点击进入该类消息详情
 */
public class MessageActivity extends KBaseActivity<MessagePresenter> implements MessageView, OnRefreshListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;
    @BindView(R.id.tv_action)
    TextView tvAction;

    private MessageAdapter messageAdapter;

    public static void jumpMessageActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list_action;
    }

    @Override
    protected void initView() {
        initToolBar(true, "消息中心");
        // The shared list layout's action button serves as the mark-all-read control on this
        // screen.
        tvAction.setText("全部已读");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter();
        rcvCommon.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageTypeBean item = (MessageTypeBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The read request is sent before the details page opens; the list here shows the
                // new count only after onRestart reloads it.
                presenter.messageRead(item.getMsgType());
                HashMap<String, Object> params = new HashMap<>();
                // The Flutter route receives the message type and display name under the keys
                // "type" and "title".
                params.put("type", item.getMsgType());
                params.put("title", item.getMsgName());
                FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/me/message_center_details")
                        .build());
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getMessageInfo();
    }

    /**
     * Unread counts change while a details page is open, so they are fetched again on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @OnClick(R.id.tv_action)
    public void onClick() {
        // An empty type is what the all-read button sends; on success allReadSuccess reloads the
        // categories.
        presenter.messageRead("");
    }

    @Override
    public void bindMessageTypeDataToUI(List<MessageTypeBean> dataBeans) {
        // Replaces the whole list on each load rather than merging.
        messageAdapter.setNewData(dataBeans);
    }

    @Override
    public void allReadSuccess() {
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
        // The refresh indicator closes after a fixed 2000 ms delay, whether or not the reload has
        // finished by then.
        refreshLayout.finishRefresh(2000);
    }
}
