/*
 * Ties a SetUpView to the base presenter; init is empty, and no requests are made.
 */
package com.garnetor.mall.module.user.presenter;

import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.module.user.contact.SetUpView;

public class SetUpPresenter extends KBasePresenter<SetUpView> {


    public SetUpPresenter(SetUpView view) {
        super(view);
    }

    @Override
    protected void init() {




    }



}
