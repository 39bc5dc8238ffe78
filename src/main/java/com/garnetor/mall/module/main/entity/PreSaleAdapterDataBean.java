/*
 * Holds one entry of four values: a URL to show, a URL to download, a video duration kept as a
 * string, and a checked flag. All four come through the constructor and each has a getter and
 * setter with no validation, so null or empty URLs are kept as passed.
 */
package com.garnetor.mall.module.main.entity;

import java.io.Serializable;

public class PreSaleAdapterDataBean implements Serializable {

    private String showSourceUrl;
    private String downLoadSourceUrl;
    private String videoDuring;
    /**
     * The only field meant to flip after creation; setChecked changes this object in place, so
     * every holder of the same reference sees the new value.
     */
    private boolean checked;

    public PreSaleAdapterDataBean(String showSourceUrl, String downLoadSourceUrl, String videoDuring, boolean checked) {
        this.showSourceUrl = showSourceUrl;
        this.downLoadSourceUrl = downLoadSourceUrl;
        this.videoDuring = videoDuring;
        this.checked = checked;
    }

    public String getShowSourceUrl() {
        return showSourceUrl;
    }

    public void setShowSourceUrl(String showSourceUrl) {
        this.showSourceUrl = showSourceUrl;
    }

    public String getDownLoadSourceUrl() {
        return downLoadSourceUrl;
    }

    public void setDownLoadSourceUrl(String downLoadSourceUrl) {
        this.downLoadSourceUrl = downLoadSourceUrl;
    }

    public String getVideoDuring() {
        return videoDuring;
    }

    public void setVideoDuring(String videoDuring) {
        this.videoDuring = videoDuring;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
