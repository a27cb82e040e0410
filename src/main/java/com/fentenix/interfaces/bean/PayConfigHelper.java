/*
 * A singleton that exposes the balance unit label. The field is final, so getUnit always returns
 * the same built-in name.
 */
package com.fentenix.interfaces.bean;

/**
 * 支付平台配置
 */
public final class PayConfigHelper {

    private static final PayConfigHelper instance = new PayConfigHelper();

    /**
     * 支付平台余额单位，无配置时的默认名称
     */
    private final String unit = "余额";

    public static PayConfigHelper getInstance() {
        return instance;
    }

    public String getUnit() {
        return unit;
    }
}
