/*
 * Launch-screen advert data: the resource type, a status, the media URL with its video time, and a
 * list of promotion resources. No field has a setter, so values are only read after the object is
 * filled.
 */
package com.garnetor.mall.module.main.entity;

import java.util.List;

/**
 * 启动页广告
 */
public class AdvInfoBean {
    private int resourceType;//0:视频 1:图片
    private int status;
    private ResourceUrlBean resourceUrl;
    private List<Object> promotionResources;

    public int getResourceType() {
        return resourceType;
    }

    public int getStatus() {
        return status;
    }

    public ResourceUrlBean getResourceUrl() {
        return resourceUrl;
    }

    public List<Object> getPromotionResources() {
        return promotionResources;
    }

    /**
     * URL and video time of the advert's media.
     */
    public static class ResourceUrlBean {
        private String url;
        private int videoTime;

        public String getUrl() {
            return url;
        }

        public int getVideoTime() {
            return videoTime;
        }
    }
}
