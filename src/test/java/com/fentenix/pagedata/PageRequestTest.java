/*
 * Checks the JSON text that PageRequest.execute returns for a page id and its elements. The header
 * must carry CommandID 801 and the body the page id and an ElementList that keeps the given order
 * but leaves out any element whose value is empty.
 */
package com.fentenix.pagedata;

import static org.junit.Assert.assertEquals;

import com.fentenix.network.protocol.data.PageElement;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageRequestTest {

    @Test
    public void packetCarriesCommandPageAndNonEmptyElements() throws Exception {
        // Element b has an empty value, so of the three only a and c are expected: a at index 0
        // and c at index 1, which is why the list length is 2.
        PageElement[] elements = {new PageElement("a", "1"), new PageElement("b", ""),
                new PageElement("c", "3")};
        JSONObject packet = new JSONObject(new PageRequest("home", elements).execute());

        assertEquals(801, packet.getJSONObject("Header").getInt("CommandID"));
        JSONObject body = packet.getJSONObject("Body");
        assertEquals("home", body.getString("PageID"));
        JSONArray list = body.getJSONArray("ElementList");
        assertEquals(2, list.length());
        assertEquals("a", list.getJSONObject(0).getString("Key"));
        assertEquals("3", list.getJSONObject(1).getString("Value"));
    }
}
