package com.garnetor.mall.module.order.entity;

/**
 * 钱包支付结果
 */
public class WalletPayResultBean {
}
