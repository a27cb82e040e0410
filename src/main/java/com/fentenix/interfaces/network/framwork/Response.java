/*
 * Holds the result code and message, plus the user certificate and UID when the reply has a Body.
 * NET_ERROR replies are built locally instead of being parsed.
 */
package com.fentenix.interfaces.network.framwork;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器应答：包头带结果码（0 为成功）和说明，包体带用户证书和用户号
 */
public final class Response {

    /** 请求未能完成（如连不上服务器） */
    public static final int NET_ERROR = -1;

    public final int resultCode;
    public final String resultMsg;
    public String userDc;
    public String uid;

    public Response(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    /** 解析应答包 */
    public static Response parse(String json) throws JSONException {
        // A missing Header or ResultCode throws JSONException, while a missing ResultMsg becomes
        // an empty string.
        JSONObject j = new JSONObject(json), h = j.getJSONObject("Header");
        Response r = new Response(h.getInt("ResultCode"), h.optString("ResultMsg"));
        JSONObject body = j.optJSONObject("Body");
        if (body != null) {
            // Absent keys leave these fields null, and both stay null when Body is missing.
            r.userDc = body.optString("UserDC", null);
            r.uid = body.optString("UID", null);
        }
        return r;
    }
}
