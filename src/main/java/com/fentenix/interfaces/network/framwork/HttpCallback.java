/*
 * Receives each request's Response exactly once, on the main thread.
 */
package com.fentenix.interfaces.network.framwork;

/**
 * 网络请求结果回调，在主线程调用
 */
public interface HttpCallback {
    void onResponse(Response r);
}
