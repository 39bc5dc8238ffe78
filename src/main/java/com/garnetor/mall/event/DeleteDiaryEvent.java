/*
 * Event that carries the id of a deleted diary so that listeners can remove it.
 */
package com.garnetor.mall.event;

/**
 * IP日记被删除
 */
public class DeleteDiaryEvent {

    private final String diaryId;

    public DeleteDiaryEvent(String diaryId) {
        this.diaryId = diaryId;
    }

    public String getDiaryId() {
        return diaryId;
    }
}
