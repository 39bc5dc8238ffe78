/*
 * Supplies the load-more footer layout and the IDs of its loading, failed, and end views. The
 * adapter library shows and hides these views by state, so each ID must exist inside that layout.
 */
package com.garnetor.mall.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.garnetor.mall.R;

/**
 * 列表底部加载更多：加载中、加载失败(点击重试)、没有更多三种状态。
 */
public class BqjLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_bqj_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.ll_load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.tv_load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.tv_load_more_end;
    }
}
