/*
 * Request body for a wish note: category, text in the field named context, and uploaded images.
 * All fields are set-only.
 */
package com.garnetor.mall.module.user.entity;

import com.garnetor.mall.module.order.entity.UploadFileBean;

import java.io.Serializable;
import java.util.List;

/**
 * 愿望单留言
 */
public class SubmitWishListLeaveBean implements Serializable {
    private String cate;
    private String context;
    private List<UploadFileBean> images;

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImages(List<UploadFileBean> images) {
        this.images = images;
    }
}
