/*
 * Binds a GuideView to the base presenter. It makes no requests, keeps no state, and init does
 * nothing.
 */
package com.garnetor.mall.module.main.presenter;

import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.module.main.contact.GuideView;

public class GuidePresenter extends KBasePresenter<GuideView> {

    public GuidePresenter(GuideView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
