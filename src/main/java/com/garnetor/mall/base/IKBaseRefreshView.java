/*
 * Adds refresh and load-more completion calls and the current page to the view contract.
 */
package com.garnetor.mall.base;

public interface IKBaseRefreshView extends IKBaseView {
    void finishRefresh();

    void finishLoadMore();

    void endLoadMore();

    int getPage();
}
