/*
 * Checked exception that carries a numeric business code alongside the server's message text.
 */
package com.garnetor.mall.net;

/**
 * 服务端返回的业务错误：code为业务码，message为服务端提示
 */
public class MarcoException extends Exception {

    private final int code;

    public MarcoException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
