/*
 * Holds one boolean, readDiaryFlag, which defaults to false until set.
 * MainView.setIPDiaryMsgDotVisiable receives this bean.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class DiaryReadBean implements Serializable
{
    private boolean readDiaryFlag;

    public boolean isReadDiaryFlag() {
        return readDiaryFlag;
    }

    public void setReadDiaryFlag(boolean readDiaryFlag) {
        this.readDiaryFlag = readDiaryFlag;
    }
}
