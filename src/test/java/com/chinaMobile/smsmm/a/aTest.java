/*
 * Pins the hex digest strings returned for fixed inputs, including a multibyte input. a.a and a.c
 * return lower-case hex and a.b returns upper-case hex.
 */
package com.chinaMobile.smsmm.a;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class aTest {

    @Test
    public void digestsAreMd5InLowerAndUpperHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", a.a("abc"));
        assertEquals("900150983CD24FB0D6963F7D28E17F72", a.b("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", a.c(""));
        // "中文" in UTF-8
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", a.c("中文"));
    }
}
