/*
 * Describes one function entry: its name, an int icon value, a count and whether to show a dot.
 * All four fields must be supplied through the constructor, since no no-argument constructor
 * exists, and each can be changed later through its setter.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

public class FunctionCenterBean implements Serializable {

    private String functionName;
    private int functionIcon;
    private int functionCount;
    private boolean showDot;

    /**
     * Values are stored exactly as given; a null name or a zero or negative count is not rejected.
     */
    public FunctionCenterBean(String functionName, int functionIcon, int functionCount, boolean showDot) {
        this.functionName = functionName;
        this.functionIcon = functionIcon;
        this.functionCount = functionCount;
        this.showDot = showDot;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getFunctionIcon() {
        return functionIcon;
    }

    public void setFunctionIcon(int functionIcon) {
        this.functionIcon = functionIcon;
    }

    public int getFunctionCount() {
        return functionCount;
    }

    public void setFunctionCount(int functionCount) {
        this.functionCount = functionCount;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }
}
