/*
 * Builds the packet with command 103 that asks the server to send an SMS code. Its body holds only
 * the account.
 */
package com.fentenix.interfaces.network.protocol.request;

import com.fentenix.pagedata.BaseJsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送短信验证码请求数据包
 */
public final class SendSmsCodeReq extends BaseJsonBuilder {

    String account;

    public SendSmsCodeReq(String account) {
        header.commandId = 103;
        this.account = account;
    }

    @Override
    protected JSONObject buildJson(JSONObject j) throws JSONException {
        return j.put(rootKey, new JSONObject().put("Account", account));
    }
}
