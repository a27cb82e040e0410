/*
 * Writes debug and info messages to Android's log under one fixed tag.
 */
package com.fentenix.utils;

import android.util.Log;

/**
 * 日志工具
 */
public final class LogUtil {

    private static final String TAG = "IPay";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
