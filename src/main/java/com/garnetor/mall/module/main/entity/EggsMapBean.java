/*
 * Pairs two ids, eggsReceiveId and eggsActivityId. GoodsSearchView.showSearchEggsDialog receives
 * this bean.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class EggsMapBean implements Serializable
{
    private String eggsReceiveId;
    private String eggsActivityId;
    /**
     * This is the only constructor, so both ids must be supplied in order: receive id, then
     * activity id. Both are Strings, so swapping them still compiles.
     */
    public EggsMapBean(String eggsReceiveId,String eggsActivityId){
        this.eggsReceiveId = eggsReceiveId;
        this.eggsActivityId = eggsActivityId;

    }
    public String getEggsReceiveId() {
        return eggsReceiveId;
    }

    public void setEggsReceiveId(String eggsReceiveId) {
        this.eggsReceiveId = eggsReceiveId;
    }

    public String getEggsActivityId() {
        return eggsActivityId;
    }

    public void setEggsActivityId(String eggsActivityId) {
        this.eggsActivityId = eggsActivityId;
    }
}
