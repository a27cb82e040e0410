/*
 * execute writes a Header carrying the subclass's command number, then buildJson adds the Body
 * under rootKey in the same object. A login packet, for example, becomes
 * {"Header":{"CommandID":101},"Body":{...}}.
 */
package com.fentenix.pagedata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求数据包基类
 * 数据包由包头（命令号）和子类在 buildJson 中写入的包体组成
 */
public abstract class BaseJsonBuilder {

    /**
     * 包头，子类设置命令号
     */
    public static final class Header {
        public int commandId;
    }

    /**
     * 包体的键
     */
    protected static final String rootKey = "Body";

    protected final Header header = new Header();

    /**
     * 将包体写入数据包
     * @param j 已写入包头的数据包
     * @return 数据包，null 表示无法生成
     * @throws JSONException 写入包体出错，此时数据包只带包头
     */
    protected abstract JSONObject buildJson(JSONObject j) throws JSONException;

    /**
     * 生成完整数据包
     * @return 数据包 JSON 字符串，包体生成失败时为 null
     */
    public String execute() {
        JSONObject packet = new JSONObject();
        try {
            packet.put("Header", new JSONObject().put("CommandID", header.commandId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject built;
        try {
            built = buildJson(packet);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a body error the header-only packet is still returned rather than null.
            built = packet;
        }
        // Only a null from buildJson yields null, and HttpReqTask turns a null packet into a
        // NET_ERROR reply.
        return built == null ? null : built.toString();
    }
}
