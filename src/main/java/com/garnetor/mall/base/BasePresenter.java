/*
 * Abstract presenter that holds its view in a weak reference and in a strong field, runs init from
 * the constructor, and drops both references on detach.
 */
package com.garnetor.mall.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IBaseView> {

    public BasePresenter(V v) {
        vWeakReference = new WeakReference<>(v);
        this.view = vWeakReference.get();
        init();
    }

    /**
     * view
     */
    private WeakReference<V> vWeakReference;
    protected V view;

    /**
     * Called from the base constructor, so a subclass's own field initializers have not run yet.
     */
    protected abstract void init();

    public void detach() {
        view = null;
        vWeakReference.clear();
        vWeakReference = null;
    }

}
