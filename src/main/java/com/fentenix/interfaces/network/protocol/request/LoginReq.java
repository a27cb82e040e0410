/*
 * Builds the login packet, command 101, whose body carries the login type, account, secret and
 * pre-login flag. A null account or secret leaves that key out of the body, because putting null
 * removes the mapping.
 */
package com.fentenix.interfaces.network.protocol.request;

import com.fentenix.pagedata.BaseJsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录请求数据包：类型 1 凭密码，类型 2 凭用户证书
 */
public final class LoginReq extends BaseJsonBuilder {

    int type;
    String account;
    String secret;          // 密码或证书
    boolean isPreLogin;

    public LoginReq(int type, String account, String secret, boolean isPreLogin) {
        header.commandId = 101;
        this.type = type;
        this.account = account;
        this.secret = secret;
        this.isPreLogin = isPreLogin;
    }

    @Override
    protected JSONObject buildJson(JSONObject j) throws JSONException {
        return j.put(rootKey, new JSONObject().put("LoginType", type).put("Account", account)
                .put("Secret", secret).put("PreLogin", isPreLogin));
    }
}
