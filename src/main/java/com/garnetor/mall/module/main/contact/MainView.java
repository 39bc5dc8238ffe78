/*
 * Adds two callbacks to IKBaseView. The second receives a DiaryReadBean, whose single boolean
 * drives the dot's visibility.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.DiaryReadBean;

public interface MainView extends IKBaseView
{
    void diaryReadSuccess();
    void setIPDiaryMsgDotVisiable(DiaryReadBean diaryReadBean);
}
