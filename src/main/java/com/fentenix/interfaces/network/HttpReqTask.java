/*
 * Posts account request packets to the account server, starting a new thread for each call, and
 * hands the parsed Response to the callback on the main looper. All four public methods go through
 * post. The server URL is read from a system property on every request, so it can change between
 * calls.
 */
package com.fentenix.interfaces.network;

import android.os.Handler;
import android.os.Looper;

import com.fentenix.interfaces.network.framwork.HttpCallback;
import com.fentenix.interfaces.network.framwork.Response;
import com.fentenix.interfaces.network.protocol.request.LoginReq;
import com.fentenix.interfaces.network.protocol.request.RegisterReq;
import com.fentenix.interfaces.network.protocol.request.SendSmsCodeReq;
import com.fentenix.interfaces.network.protocol.request.VerifyPhoneSmsCodeReq;
import com.fentenix.pagedata.BaseJsonBuilder;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * 帐号服务器请求：数据包在后台线程 POST 到服务器，应答在主线程交给回调。
 * 服务器地址取系统属性 account.server，默认本机 8090 端口。
 */
public final class HttpReqTask {

    public static final String SERVER_KEY = "account.server";
    private static final HttpReqTask instance = new HttpReqTask();

    public static HttpReqTask getInstance() {
        return instance;
    }

    /** isPreLogin 已写在数据包中 */
    public void userAuth(LoginReq req, HttpCallback callback, boolean isPreLogin) {
        post(req, callback);
    }

    public void userRegister(RegisterReq req, HttpCallback callback) {
        post(req, callback);
    }

    public void sendSmsCode(SendSmsCodeReq req, HttpCallback callback) {
        post(req, callback);
    }

    public void verifyPhoneSmsCode(VerifyPhoneSmsCodeReq req, HttpCallback callback) {
        post(req, callback);
    }

    private void post(BaseJsonBuilder req, final HttpCallback callback) {
        // The packet is built on the caller's thread. If execute returns null, getBytes throws
        // inside the worker and the failure becomes a NET_ERROR reply.
        final String packet = req.execute();
        new Thread(() -> {
            Response r;
            try {
                // The property value is used as the whole URL. With no property set, requests go
                // to the local default.
                HttpURLConnection c = (HttpURLConnection) new URL(
                        System.getProperty(SERVER_KEY, "http://127.0.0.1:8090/")).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                // Enabling output makes HttpURLConnection send a POST.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(packet.getBytes("UTF-8"));
                }
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body as one token. An empty body throws here and also ends as NET_ERROR.
                try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                    r = Response.parse(in.useDelimiter("\\A").next());
                }
            } catch (Exception e) {
                // These cases all become NET_ERROR, with the exception text as the message: HTTP
                // error statuses (getInputStream throws), 10 s connect or read timeouts, and JSON
                // lacking a Header or ResultCode.
                r = new Response(Response.NET_ERROR, e.toString());
            }
            final Response result = r;
            // A fresh main-looper Handler delivers the result, so each request reaches its
            // callback exactly once, on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(result));
        }).start();
    }
}
