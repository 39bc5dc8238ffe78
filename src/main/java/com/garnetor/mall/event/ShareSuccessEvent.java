package com.garnetor.mall.event;

/**
 * 分享成功
 */
public class ShareSuccessEvent {
}
