/*
 * One time-based order filter option. The type and name can only be read here, while checked can
 * be set to mark the chosen option.
 */
package com.garnetor.mall.view.entity;

/**
 * 订单筛选条件(按时间)
 */
public class OrderFilterConditionBean {
    private String type;
    private String name;
    private boolean checked;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
