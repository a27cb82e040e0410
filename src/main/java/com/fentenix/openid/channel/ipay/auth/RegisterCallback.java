/*
 * Register replies reuse the login handling unchanged, so a successful registration stores the
 * returned certificate.
 */
package com.fentenix.openid.channel.ipay.auth;

import android.app.Activity;

/**
 * 注册应答：与登录应答相同，注册成功即得到用户证书
 */
class RegisterCallback extends LoginCallback {

    RegisterCallback(AccountManager manager, Activity activity, AccountManager.ResultCallback listener) {
        super(manager, activity, listener);
    }
}
