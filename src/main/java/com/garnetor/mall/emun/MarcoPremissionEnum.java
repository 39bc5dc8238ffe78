/*
 * Holds the title and body text for two permission explanations: camera with photo album, and file
 * read/write. There is no lookup by code, so callers use the constants directly, and the setters
 * change those shared constants.
 */
package com.garnetor.mall.emun;

public enum MarcoPremissionEnum {

    CAMERA("示例商城需要申请您的相机，相册权限", "示例商城需要申请相机、相册权限，以便您使用发布IP日记，商品评价，更换头像，上传资料等功能。"),

    WRITE_SD_CARD("示例商城需要申请您文件读写权限", "示例商城需要申请文件读写权限，以便您使用保存图片，下载视频，一键登录，三方登录等功能");
    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    MarcoPremissionEnum(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
