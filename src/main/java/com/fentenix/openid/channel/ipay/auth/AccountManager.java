/*
 * Keeps one shared instance that holds the account, password, certificate (userDc), SMS code and a
 * request-type selector, which the login, registration and SMS methods read when they build a
 * request. Callers set these public fields on the instance before calling a method. Each method
 * builds a request from the fields, shows a new loading dialog and passes the request to
 * HttpReqTask. It also passes a callback object that is constructed with this manager and with the
 * caller's ResultCallback or SmsCallback. register and sendSmsCode2 set requestType to 3, so they
 * change which branch a later login takes.
 */
package com.fentenix.openid.channel.ipay.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.fentenix.interfaces.Cryptor.AesKeyCryptor;
import com.fentenix.interfaces.network.HttpReqTask;
import com.fentenix.interfaces.network.framwork.Response;
import com.fentenix.interfaces.network.protocol.request.LoginReq;
import com.fentenix.interfaces.network.protocol.request.RegisterReq;
import com.fentenix.interfaces.network.protocol.request.SendSmsCodeReq;
import com.fentenix.interfaces.network.protocol.request.VerifyPhoneSmsCodeReq;
import com.fentenix.ui.widget.IPayLoadingDialog;
import com.fentenix.utils.LogUtil;

/**
 * 账户管理类
 */
public class AccountManager {
    static final String TAG = AccountManager.class.getSimpleName();
    /**
     * Created on the first getInstance call and never cleared, so every caller shares the same
     * field values.
     */
    private static AccountManager instance;
    /**
     * login reads this: 2 means certificate login, 1 means password login with an encoded
     * password, and any other value sends account and password as stored, for example the initial
     * 0, or 3 after register or sendSmsCode2.
     */
    public int requestType;             // 网络请求类型
    /**
     * A new dialog replaces this on every request; the callbacks are constructed with this
     * manager.
     */
    IPayLoadingDialog loadingDialog;
    public String userDc;               // 用户证书
    public String account;              // 帐号
    public String password;             // 密码
    public String smsCode;              // 短信验证码

    /**
     * The fields start as empty strings rather than null, so a field that was never set fails the
     * TextUtils.isEmpty checks in the same way as a cleared one.
     */
    private AccountManager() {
        this.requestType = 0;
        this.userDc = "";
        this.account = "";
        this.password = "";
        this.smsCode = "";
    }

    /**
     * The lock on the class object means two threads making the first call cannot build two
     * instances; every call takes the lock, not only the first.
     */
    public static AccountManager getInstance() {
        synchronized (AccountManager.class) {
            if (instance == null)
                instance = new AccountManager();
            return instance;
        }
    }

    /**
     * Builds a short toast centred on the screen with no offset; nothing in this class calls it.
     */
    static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 登录操作
     */
    public final void login(Activity context, ResultCallback listener, boolean isPreLogin) {
        LogUtil.d("----Login start----");
        LogUtil.d("requestType：" + requestType);
        LoginReq loginReq;
        // Only types 1 and 2 are validated; any other type sends the request without checking for
        // empty fields.
        if (requestType == 2) {
            LogUtil.d("证书登陆userDc: " + userDc);
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(userDc)) {
                // A missing account or certificate reports 2010 with empty strings and no
                // Response, and no request or dialog follows.
                listener.onResult(2010, "", "", "", null);
                return;
            }
            loginReq = new LoginReq(2,
                    account, userDc, isPreLogin);
        } else if (requestType == 1) {
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                // Password login reports 2002 when the account or password is empty, before the
                // password is encoded.
                listener.onResult(2002, "", "", "", null);
                return;
            }
            loginReq = new LoginReq(1,
                    account, AesKeyCryptor.encodePwd(password), isPreLogin);
        } else {
            loginReq = new LoginReq(requestType, account, password, isPreLogin);
        }
        LogUtil.d("----Login request----:   "
                + loginReq.execute());
        // The dialog is shown only after validation passes, so the early returns above leave the
        // screen unchanged.
        loadingDialog = new IPayLoadingDialog(context);
        loadingDialog.setMessage("正在登录示例账号...");
        loadingDialog.show();
        // isPreLogin goes both into the request and to userAuth itself.
        HttpReqTask.getInstance().userAuth(loginReq, new LoginCallback(this,context, listener), isPreLogin);
    }

    /**
     * 注册操作
     */
    public final void register(Activity context, ResultCallback listener) {
        // requestType is set before the listener and field checks, so a call that is rejected
        // still sends a later login down the default branch.
        requestType = 3;
        LogUtil.i("----Register start----");
        // With no listener there is nowhere to report a result, so the call only logs and returns.
        if (listener == null) {
            LogUtil.i("_userReg's param listener is null.");
            return;
        }
        if (TextUtils.isEmpty(account)
                || TextUtils.isEmpty(password)) {
            // Same code 2002 as password login, but here the strings are null rather than empty.
            listener
                    .onResult(
                            2002,
                            null, null, null, null);
            return;
        }

        // smsCode is passed as it stands and may still be the initial empty string.
        RegisterReq registerReq = new RegisterReq(account, AesKeyCryptor.encodePwd(password), smsCode);
        loadingDialog = new IPayLoadingDialog(context);
        loadingDialog.setMessage("正在注册新账号...");
        loadingDialog.show();

        HttpReqTask.getInstance().userRegister(registerReq, new RegisterCallback(this, context, listener));
    }

    /**
     * 发送短信验证码
     */
    public final void sendSmsCode2(Activity activity, SmsCallback callback) {
        // account is not checked here, so an empty account is still sent.
        requestType = 3;
        SendSmsCodeReq req = new SendSmsCodeReq(account);
        loadingDialog = new IPayLoadingDialog(activity);
        loadingDialog.setMessage("正在获取验证码...");
        loadingDialog.show();
        HttpReqTask.getInstance().sendSmsCode(req, new SendSmsCallback(this, callback));
    }

    /**
     * 验证短信验证码
     */
    public final void verifySmsCode(Activity activity, SmsCallback callback) {
        // Unlike register and sendSmsCode2, this method leaves requestType unchanged.
        VerifyPhoneSmsCodeReq req = new VerifyPhoneSmsCodeReq(account, smsCode);
        loadingDialog = new IPayLoadingDialog(activity);
        loadingDialog.setMessage("正在验证短信验证码...");
        loadingDialog.show();
        HttpReqTask.getInstance().verifyPhoneSmsCode(req, new VerifySmsCallback(this, callback));
    }


    /**
     * 短信验证结果回调
     */
    public static interface SmsCallback {
        void onResult(final int code, final String msg);
    }

    /**
     * 登录/注册结果回调
     */
    public static interface ResultCallback {
        /**
         * Within this class, resultCode is either 2002 or 2010 when it is reported directly; other
         * codes come from the network callbacks.
         */
        void onResult(final int resultCode, final String userDc,
                      final String account, final String uid, Response r);
    }

    public static class ActivityCallback implements ResultCallback {
        private Activity activity;

        public ActivityCallback(final Activity activity) {
            if (activity != null)
                this.activity = activity;
        }

        @Override
        public void onResult(int resultCode, String userDc, String account,
                             String uid, Response r) {
            if (activity == null) {

            }

        }
    }
}
