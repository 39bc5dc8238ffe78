/*
 * Binds a PublishVideoView to the base presenter with no requests, no state and an empty init.
 */
package com.garnetor.mall.module.main.presenter;

import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.module.main.contact.PublishVideoView;

public class PublishVideoPresenter extends KBasePresenter<PublishVideoView> {

    public PublishVideoPresenter(PublishVideoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
