/*
 * One cell of the personal-centre grid: an icon resource, a label, a count string and two
 * visibility flags. InsideCenterAdapter.convert reads every field to fill a cell. The constructor
 * sets all five values at once, and the setters allow later changes.
 */
package com.garnetor.mall.module.inside.entity;

import java.io.Serializable;

public class InsideCenterGridBean implements Serializable {
    /**
     * A drawable resource ID passed straight to ImageView.setImageResource, so it must name a real
     * resource.
     */
    private int imgRes;
    private String lable;
    private String count;
    /**
     * showCount decides whether the count text is visible at all. The count string is still set on
     * the TextView even when it is hidden.
     */
    private boolean showCount;
    private boolean showUnReadFlag;

    public InsideCenterGridBean(int imgRes, String lable, String count, boolean showCount, boolean showUnReadFlag) {
        this.imgRes = imgRes;
        this.lable = lable;
        this.count = count;
        this.showCount = showCount;
        this.showUnReadFlag = showUnReadFlag;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public boolean isShowUnReadFlag() {
        return showUnReadFlag;
    }

    /**
     * Changing a field after the cell is drawn does not redraw it until the adapter is told the
     * data changed.
     */
    public void setShowUnReadFlag(boolean showUnReadFlag) {
        this.showUnReadFlag = showUnReadFlag;
    }
}
