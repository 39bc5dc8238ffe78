/*
 * Single callback telling the feedback screen that submission succeeded.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

public interface FeedbackView extends IKBaseView {
    //反馈意见成功
    void feedbackSuccess();
}
