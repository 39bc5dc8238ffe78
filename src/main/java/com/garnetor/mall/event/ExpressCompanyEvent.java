/*
 * Event that carries the courier company name recognized from a tracking number to whoever listens
 * for it.
 */
package com.garnetor.mall.event;

/**
 * 根据快递单号识别出的快递公司
 */
public class ExpressCompanyEvent {

    private final String expressCompanyName;

    public ExpressCompanyEvent(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }
}
