/*
 * Serializable holder of an agent-upgrade condition: a descriptive text, two progress pairs (count
 * against countTarget, amount against amountTarget), the main goods id and a completion flag.
 * agentComplete is stored, never computed from the pairs, so with count 3 and countTarget 5 it
 * still returns whatever was set.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 升级代理的条件
 */

public class UserConditionBean implements Serializable {
    private String           agentCondition;//升级条件文描
    private boolean           agentComplete;//是否已完成升级条件
    private int              countTarget;//匹配笔数
    private int              count;//已购笔数
    private double           amountTarget;//匹配金额
    private double           amount;//已购金额
    private String           mainGoodsId;//主要商品id

    public String getAgentCondition() {
        return agentCondition;
    }

    public void setAgentCondition(String agentCondition) {
        this.agentCondition = agentCondition;
    }

    /**
     * Returns the stored flag as is; no accessor here compares or clamps the progress values.
     */
    public boolean isAgentComplete() {
        return agentComplete;
    }

    public void setAgentComplete(boolean agentComplete) {
        this.agentComplete = agentComplete;
    }

    public int getCountTarget() {
        return countTarget;
    }

    public void setCountTarget(int countTarget) {
        this.countTarget = countTarget;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmountTarget() {
        return amountTarget;
    }

    public void setAmountTarget(double amountTarget) {
        this.amountTarget = amountTarget;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public void setMainGoodsId(String mainGoodsId) {
        this.mainGoodsId = mainGoodsId;
    }
}
