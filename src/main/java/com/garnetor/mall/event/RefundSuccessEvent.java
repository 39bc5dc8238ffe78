package com.garnetor.mall.event;

/**
 * 售后申请成功
 */
public class RefundSuccessEvent {
}
