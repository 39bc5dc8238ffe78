/*
 * A read-only fee holder; nothing in the class assigns postFee, so it keeps the double default of
 * 0.0 unless filled from outside.
 */
package com.garnetor.mall.module.order.entity;

/**
 * 运费
 */
public class PostFeeBean {
    private double postFee;

    public double getPostFee() {
        return postFee;
    }
}
