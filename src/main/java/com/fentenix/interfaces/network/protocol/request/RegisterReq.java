/*
 * Builds the registration packet, command 102, which carries the account, password and SMS code in
 * its body. The password is written exactly as passed in, and a null field leaves its key out.
 */
package com.fentenix.interfaces.network.protocol.request;

import com.fentenix.pagedata.BaseJsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册请求数据包
 */
public final class RegisterReq extends BaseJsonBuilder {

    String account;
    String password;        // 已加密的密码
    String smsCode;

    public RegisterReq(String account, String password, String smsCode) {
        header.commandId = 102;
        this.account = account;
        this.password = password;
        this.smsCode = smsCode;
    }

    @Override
    protected JSONObject buildJson(JSONObject j) throws JSONException {
        return j.put(rootKey, new JSONObject().put("Account", account).put("Password", password)
                .put("SmsCode", smsCode));
    }
}
