/*
 * Builds the packet with command 104 that submits an account and an SMS code for the server to
 * check. A null field leaves its key out of the body.
 */
package com.fentenix.interfaces.network.protocol.request;

import com.fentenix.pagedata.BaseJsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证短信验证码请求数据包
 */
public final class VerifyPhoneSmsCodeReq extends BaseJsonBuilder {

    String account;
    String smsCode;

    public VerifyPhoneSmsCodeReq(String account, String smsCode) {
        header.commandId = 104;
        this.account = account;
        this.smsCode = smsCode;
    }

    @Override
    protected JSONObject buildJson(JSONObject j) throws JSONException {
        return j.put(rootKey, new JSONObject().put("Account", account).put("SmsCode", smsCode));
    }
}
