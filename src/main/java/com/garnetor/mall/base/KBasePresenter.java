/*
 * Presenter base that narrows the view type to IKBaseView and adds nothing else to BasePresenter.
 */
package com.garnetor.mall.base;

/**
 * 带加载框能力的View对应的Presenter基类
 */
public abstract class KBasePresenter<V extends IKBaseView> extends BasePresenter<V> {

    public KBasePresenter(V view) {
        super(view);
    }
}
