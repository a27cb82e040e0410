/*
 * Builds the JSON body of a page information request. The constructor stores a page ID and an
 * element array and sets the inherited header's command ID to 801. buildJson then puts both under
 * the inherited rootKey of the object it is given.
 */
package com.fentenix.pagedata;

import android.text.TextUtils;

import com.fentenix.network.protocol.data.PageElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面信息请求数据包
 */
public final class PageRequest extends BaseJsonBuilder {

    String pageId;
    PageElement[] elements = null;

    public PageRequest(String pageId, PageElement[] elements) {
        header.commandId = 801;
        this.pageId = pageId;
        this.elements = elements;
    }

    @Override
    protected final JSONObject buildJson(JSONObject j) {
        if (j == null) {
            return null;
        }
        JSONObject pbObj = new JSONObject();
        try {
            pbObj.put("PageID", pageId);
            JSONArray elementList = new JSONArray();
            // ElementList is written whenever the array is non-empty, even if the filter below
            // skips every element, which leaves an empty JSON array; a null or zero-length array
            // leaves the key out.
            if (elements != null && elements.length != 0) {
                for (PageElement e : elements) {
                    if (!TextUtils.isEmpty(e.key) && !TextUtils.isEmpty(e.value)) {
                        elementList.put(e.toJson(new JSONObject()));
                    }
                }
                pbObj.put("ElementList", elementList);
            }
            j.put(rootKey, pbObj);
        } catch (JSONException e1) {
            // The error is only printed, so j is still returned, possibly without rootKey.
            e1.printStackTrace();
        }
        return j;
    }
}
