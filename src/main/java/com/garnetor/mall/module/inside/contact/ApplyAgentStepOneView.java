/*
 * Callback that reports an uploaded ID-card photo with its key and location URL.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;

public interface ApplyAgentStepOneView extends IKBaseView {

    //提交身份证照
    void uploadIdentitySuccess(String key, String locationUrl);
}
