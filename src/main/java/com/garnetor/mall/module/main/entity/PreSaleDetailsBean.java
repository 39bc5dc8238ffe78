/*
 * Read-only detail of one presale item: its name, stock, price and description, plus a list of
 * videos and a list of images, each entry giving a full and a small image path.
 */
package com.garnetor.mall.module.main.entity;

import java.util.List;

/**
 * 预售商品详情
 */
public class PreSaleDetailsBean {
    private String goodsName;
    private int inventory;
    private double price;
    private String description;
    private List<VideoBean> video;
    private List<ImagesBean> images;

    public String getGoodsName() {
        return goodsName;
    }

    public int getInventory() {
        return inventory;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    /**
     * Image entry with a full-size path and a small path; either stays null if the data leaves it
     * out.
     */
    public static class ImagesBean {
        private String imagePath;
        private String imagePathSmall;

        public String getImagePath() {
            return imagePath;
        }

        public String getImagePathSmall() {
            return imagePathSmall;
        }
    }

    /**
     * Video entry: the same two image paths as an image entry plus videoTime, which is kept as a
     * String and never parsed here.
     */
    public static class VideoBean {
        private String imagePath;
        private String imagePathSmall;
        private String videoTime;

        public String getImagePath() {
            return imagePath;
        }

        public String getImagePathSmall() {
            return imagePathSmall;
        }

        public String getVideoTime() {
            return videoTime;
        }
    }
}
