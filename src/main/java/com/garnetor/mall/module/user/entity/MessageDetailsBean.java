/*
 * Holds only the nested RowsBean type; the outer class itself has no fields.
 */
package com.garnetor.mall.module.user.entity;

import java.io.Serializable;

/**
 * 某类消息的明细列表
 */
public class MessageDetailsBean implements Serializable {
    /**
     * One message: title, content, time as a string, image URL, and the linked order and goods
     * picture.
     */
    public static class RowsBean implements Serializable {
        private String title;
        private String msgContent;
        private String dateTime;
        private String imageUrl;
        private String outerId;//关联的订单id
        private String outerRemark;//关联的商品图片

        public String getTitle() {
            return title;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getOuterId() {
            return outerId;
        }

        public String getOuterRemark() {
            return outerRemark;
        }
    }
}
