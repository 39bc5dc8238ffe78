/*
 * One media item picked for a new diary, or the add-button entry when type is 0. It keeps a
 * display path apart from the real path and stores the item's MIME type. All fields are set once
 * in the constructor.
 */
package com.garnetor.mall.module.main.entity;

/**
 * 发布日记选择的图片/视频，type 0 为添加按钮
 */
public class ChoosePhotoBean {
    private int type;
    private String showPath;
    private String realPath;
    private String resourceType;//mimeType

    public ChoosePhotoBean(int type, String showPath, String realPath, String resourceType) {
        this.type = type;
        this.showPath = showPath;
        this.realPath = realPath;
        this.resourceType = resourceType;
    }

    public int getType() {
        return type;
    }

    public String getShowPath() {
        return showPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getResourceType() {
        return resourceType;
    }
}
