/*
 * Carries one mutable filter date string as the event raised when the sell-order filter date
 * changes.
 */
package com.garnetor.mall.event;

/**
 * 销售订单筛选日期变化
 */
public class DateFilterEvent {

    private String filterDate;

    public String getFilterDate() {
        return filterDate;
    }

    public void setFilterDate(String filterDate) {
        this.filterDate = filterDate;
    }
}
