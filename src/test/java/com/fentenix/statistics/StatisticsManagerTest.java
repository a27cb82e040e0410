/*
 * Drives StatisticsManager.record under Robolectric with a faked external storage state and a
 * faked amount of free space, and checks where the record lands and that nothing is written when
 * space is short. ChunkedStringBuffer.flushTo is also checked on its own. setUp must run before
 * each test: it initialises AppEnvironment, which the expected folder path and getFilesDir depend
 * on, and it resets the static storage flag.
 */
package com.fentenix.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.fentenix.common.AppEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {

    private File dir;

    @Before
    public void setUp() {
        AppEnvironment.init(RuntimeEnvironment.getApplication());
        // The flag is static and so outlives a test, and recordedEventLandsInTodaysFile leaves it
        // true, so each test starts from false.
        StatisticsManager.useExternalStorage = false;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dir = new File(Environment.getExternalStorageDirectory(),
                StatisticsManager.statsDir + File.separator + AppEnvironment.getAppName());
    }

    /**
     * Registers the external storage root with 100000 blocks in total and the given count as both
     * free and available, so a test can choose which side of the free-space limit it falls on.
     */
    private static void freeBlocks(int blocks) {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, blocks, blocks);
    }

    @Test
    public void recordedEventLandsInTodaysFile() throws Exception {
        freeBlocks(10000); // 10000 * 4096 bytes > minFreeBytes
        new StatisticsManager().record("pay", "ok", Collections.singletonMap("id", "7"));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        File log = new File(dir, today + File.separator + "1.log");
        // record has set the static flag that setUp cleared, so the mounted external storage with
        // enough room was the one used.
        assertTrue(StatisticsManager.isUseExternalStorage());
        // The record sits in 1.log inside a folder named by today's yyyy-MM-dd date; it holds the
        // two strings and the map's toString, tab-separated and ending in a newline.
        assertEquals("pay\tok\t{id=7}\n", new String(Files.readAllBytes(log.toPath()), "UTF-8"));
    }

    @Test
    public void noSpaceWritesNothing() {
        // Ten free blocks are far below the limit. Neither the external folder nor statsDir under
        // the app's files dir may then be created, and a null map is taken without a write.
        freeBlocks(10);
        new StatisticsManager().record("pay", "ok", null);

        assertFalse(dir.exists());
        assertFalse(new File(AppEnvironment.getFilesDir(), StatisticsManager.statsDir).exists());
    }

    @Test
    public void bufferFlushesChunksLongerThanItsBufferInOrder() throws Exception {
        ChunkedStringBuffer buffer = new ChunkedStringBuffer();
        buffer.append("abc");
        buffer.append("defghij");
        buffer.append("k");
        StringWriter out = new StringWriter();
        // The 4-char scratch array is shorter than the 7-char chunk, so flushTo must copy that
        // chunk in several passes and still keep all chunks in order.
        buffer.flushTo(out, new char[4]);
        assertEquals("abcdefghijk", out.toString());
    }
}
