/*
 * Main-thread handler for login and register replies, working on state held by AccountManager. It
 * dismisses the manager's loading dialog when one exists, stores the certificate on success, and
 * always reports to the listener.
 */
package com.fentenix.openid.channel.ipay.auth;

import android.app.Activity;

import com.fentenix.interfaces.network.framwork.HttpCallback;
import com.fentenix.interfaces.network.framwork.Response;
import com.fentenix.utils.LogUtil;

/**
 * 登录应答：关闭等待框，成功时保存用户证书，失败时提示，再把结果交给监听者
 */
class LoginCallback implements HttpCallback {

    final AccountManager manager;
    final Activity activity;
    final AccountManager.ResultCallback listener;

    LoginCallback(AccountManager manager, Activity activity, AccountManager.ResultCallback listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onResponse(Response r) {
        LogUtil.d(AccountManager.TAG + " result " + r.resultCode + " " + r.resultMsg);
        if (manager.loadingDialog != null)
            manager.loadingDialog.dismiss();
        // Only code 0 replaces the stored certificate. On failure the old certificate is kept, and
        // the userDc passed on may be null.
        if (r.resultCode == 0)
            manager.userDc = r.userDc;
        else
            AccountManager.showToast(activity, r.resultMsg);
        // The account comes from the manager's current field, not from the reply.
        listener.onResult(r.resultCode, r.userDc, manager.account, r.uid, r);
    }
}
