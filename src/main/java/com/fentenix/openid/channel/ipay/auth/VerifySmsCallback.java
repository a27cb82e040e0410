/*
 * Verification replies are handled exactly like send replies; only the type differs.
 */
package com.fentenix.openid.channel.ipay.auth;

/**
 * 验证验证码应答：与发送验证码应答相同
 */
class VerifySmsCallback extends SendSmsCallback {

    VerifySmsCallback(AccountManager manager, AccountManager.SmsCallback listener) {
        super(manager, listener);
    }
}
