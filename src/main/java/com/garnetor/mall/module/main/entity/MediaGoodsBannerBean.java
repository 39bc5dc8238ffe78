package com.garnetor.mall.module.main.entity;

/**
 * 发现页单文章商品体
 */
public class MediaGoodsBannerBean {
}
