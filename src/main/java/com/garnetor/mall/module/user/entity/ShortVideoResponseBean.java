/*
 * List response of type T from BQJListResponse with two extra flags, completeFlag and sound, both
 * false until set.
 */
package com.garnetor.mall.module.user.entity;

import com.garnetor.mall.model.BQJListResponse;

public class ShortVideoResponseBean<T> extends BQJListResponse<T> {

    private boolean completeFlag;
    private boolean sound;

    public boolean isCompleteFlag() {
        return completeFlag;
    }

    public void setCompleteFlag(boolean completeFlag) {
        this.completeFlag = completeFlag;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }
}
