/*
 * Read-only help screen that asks the presenter once for all help documents and shows each as a
 * title over its content. Pull-to-refresh is turned off and there is no paging, so the list
 * changes only when bindHelpDocDataToUI delivers a new full set.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.HelpDocView;
import com.garnetor.mall.module.user.entity.HelpDocBean;
import com.garnetor.mall.module.user.presenter.HelpDocPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助文档
 */
public class HelpDocActivity extends KBaseActivity<HelpDocPresenter> implements HelpDocView {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;

    private BaseQuickAdapter<HelpDocBean, BaseViewHolder> helpDocAdapter;

    public static void jumpHelpDocActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HelpDocActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "帮助文档");
        // The shared list layout includes a refresh container; disabling it leaves initData as the
        // only load trigger on this screen.
        srfCommon.setEnableRefresh(false);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this));
        helpDocAdapter = new BaseQuickAdapter<HelpDocBean, BaseViewHolder>(android.R.layout.simple_list_item_2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, HelpDocBean item) {
                helper.setText(android.R.id.text1, item.getTitle());
                helper.setText(android.R.id.text2, item.getContent());
            }
        };
        rcvCommon.setAdapter(helpDocAdapter);
    }

    @Override
    protected void initData() {
        presenter.getHelpDoc();
    }

    @Override
    public HelpDocPresenter initPresenter() {
        return new HelpDocPresenter(this);
    }

    @Override
    public void bindHelpDocDataToUI(List<HelpDocBean> docBeanList) {
        // Replaces the whole list on each call rather than appending to it.
        helpDocAdapter.setNewData(docBeanList);
    }
}
