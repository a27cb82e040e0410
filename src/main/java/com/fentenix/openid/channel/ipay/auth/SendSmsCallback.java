/*
 * Main-thread handler for SMS code replies. It dismisses the manager's loading dialog if there is
 * one and passes the code and message on, with no toast and no stored state.
 */
package com.fentenix.openid.channel.ipay.auth;

import com.fentenix.interfaces.network.framwork.HttpCallback;
import com.fentenix.interfaces.network.framwork.Response;

/**
 * 发送验证码应答：关闭等待框，把结果码和说明交给监听者
 */
class SendSmsCallback implements HttpCallback {

    final AccountManager manager;
    final AccountManager.SmsCallback listener;

    SendSmsCallback(AccountManager manager, AccountManager.SmsCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(Response r) {
        if (manager.loadingDialog != null)
            manager.loadingDialog.dismiss();
        // Runs for every reply, including NET_ERROR.
        listener.onResult(r.resultCode, r.resultMsg);
    }
}
