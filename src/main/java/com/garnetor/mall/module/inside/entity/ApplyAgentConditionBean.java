/*
 * Serializable holder for a completion flag, an int count with its int target, a double amount
 * with its double target, and two strings. Each field has a plain getter and setter with no checks
 * and no derived values.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

public class ApplyAgentConditionBean implements Serializable {

    /**
     * This flag starts false and is never computed here. Nothing compares count to countTarget or
     * amount to amountTarget, so with count 5 and countTarget 3 it stays false until a caller sets
     * it.
     */
    private boolean agentComplete;
    private int countTarget;
    private int count;
    private double amountTarget;
    private double amount;
    private String mainGoodsId;
    private String agentCondition;

    public String getAgentCondition() {
        return agentCondition;
    }

    public void setAgentCondition(String agentCondition) {
        this.agentCondition = agentCondition;
    }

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
