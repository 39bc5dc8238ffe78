/*
 * Request body for an order review. It holds the order id, a brand review text, brand ratings in
 * brandModel, staff ratings in staffModel, and lists of uploaded pictures and videos. Ratings are
 * kept as strings even though their comments describe whole numbers from 0 to 5, and nothing here
 * checks the range. The class only stores values through getters and setters; it computes nothing.
 */
package com.garnetor.mall.old.bean;

import com.garnetor.mall.module.order.entity.UploadFileBean;

import java.util.List;

public class PostOrdpjBean {
    private String orderId;//订单ID
    private String content;//品牌评价内容
    private brandModel brandModel;
    private staffModel staffModel;
    /**
     * Uploaded pictures and videos are kept as separate lists of the same UploadFileBean type, and
     * either list stays null until it is set.
     */
    private List<UploadFileBean> picJson;
    private List<UploadFileBean> videoJson;
    /**
     * Starts as true, so it stays true unless setNewFalse(false) is called.
     */
    private boolean newFalse=true;
    /**
     * 0：文件真实路径，1：文件全路径，2：缩略图路径
     */
    private String images;

    public List<UploadFileBean> getPicJson() {
        return picJson;
    }

    public void setPicJson(List<UploadFileBean> picJson) {
        this.picJson = picJson;
    }

    public List<UploadFileBean> getVideoJson() {
        return videoJson;
    }

    public void setVideoJson(List<UploadFileBean> videoJson) {
        this.videoJson = videoJson;
    }

    public boolean isNewFalse() {
        return newFalse;
    }

    public void setNewFalse(boolean newFalse) {
        this.newFalse = newFalse;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * The type is qualified because the field and the nested class share the name brandModel; the
     * same holds for staffModel.
     */
    public PostOrdpjBean.brandModel getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(PostOrdpjBean.brandModel brandModel) {
        this.brandModel = brandModel;
    }

    public PostOrdpjBean.staffModel getStaffModel() {
        return staffModel;
    }

    public void setStaffModel(PostOrdpjBean.staffModel staffModel) {
        this.staffModel = staffModel;
    }

    /**
     * Staff part of the review; each rating is a string such as "4" rather than a number.
     */
    public static class staffModel {
        /**
         * 员工ID
         */
        private String staffId;
        /**
         * 回复速度：0，1，2，3，4，5整数
         */
        private String replySpeed;
        /**
         *解决问题：0，1，2，3，4，5整数
         */
        private String handleQuestion;
        /**
         *服务态度：0，1，2，3，4，5整数
         */
        private String handleManner;
        /**
         * 回访速度：0，1，2，3，4，5整数
         */
        private String returnVisit ;
        /**
         *员工评价内容
         */
        private String staffContent;
        public String getStaffId() {
            return staffId;
        }
        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }
        public String getReplySpeed() {
            return replySpeed;
        }
        public void setReplySpeed(String replySpeed) {
            this.replySpeed = replySpeed;
        }
        public String getHandleQuestion() {
            return handleQuestion;
        }
        public void setHandleQuestion(String handleQuestion) {
            this.handleQuestion = handleQuestion;
        }
        public String getHandleManner() {
            return handleManner;
        }
        public void setHandleManner(String handleManner) {
            this.handleManner = handleManner;
        }
        public String getReturnVisit() {
            return returnVisit;
        }
        public void setReturnVisit(String returnVisit) {
            this.returnVisit = returnVisit;
        }
        public String getStaffContent() {
            return staffContent;
        }
        public void setStaffContent(String staffContent) {
            this.staffContent = staffContent;
        }
    }
    /**
     * 品牌评价实体类
     */
    public static class brandModel {
        /**
         *在线快捷方式：0，1，2，3，4，5整数
         */
        private String onlineSpeed;
        /**
         *不断创新、时尚美：0，1，2，3，4，5整数
         */
        private String fashionBeauty;
        /**
         *品质共享、共同成长：0，1，2，3，4，5整数
         */
        private String qualityGood;
        /**
         *品牌商品：0，1，2，3，4，5整数
         */
        private String goodProducts;
        public String getOnlineSpeed() {
            return onlineSpeed;
        }
        public void setOnlineSpeed(String onlineSpeed) {
            this.onlineSpeed = onlineSpeed;
        }
        public String getFashionBeauty() {
            return fashionBeauty;
        }
        public void setFashionBeauty(String fashionBeauty) {
            this.fashionBeauty = fashionBeauty;
        }
        public String getQualityGood() {
            return qualityGood;
        }
        public void setQualityGood(String qualityGood) {
            this.qualityGood = qualityGood;
        }
        public String getGoodProducts() {
            return goodProducts;
        }
        public void setGoodProducts(String goodProducts) {
            this.goodProducts = goodProducts;
        }

    }
}
