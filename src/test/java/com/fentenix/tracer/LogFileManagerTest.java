/*
 * Tests LogFileManager over a JUnit temporary folder. One test covers the roll-over to a new
 * numbered file in today's folder and the removal of the oldest file. The other covers
 * deleteExpiredFiles, which should remove only past date-named folders. AppEnvironment is
 * initialised in setUp before the manager is built on the temporary root with the name test and
 * the suffix .log.
 */
package com.fentenix.tracer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentenix.common.AppEnvironment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class LogFileManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private LogFileManager manager;

    @Before
    public void setUp() {
        AppEnvironment.init(RuntimeEnvironment.getApplication());
        manager = new LogFileManager(tmp.getRoot(), "test", ".log");
    }

    @Test
    public void rollsOverPastFullNewestAndDropsOldestBeyondCount() throws Exception {
        // The parent of the current file is today's folder. The loop fills it with 1.log to
        // 24.log, each 1 byte long except 24.log, which is 512 KiB plus one byte.
        File day = manager.getCurrentFile().getParentFile();
        for (int i = 1; i <= 24; i++)
            new RandomAccessFile(new File(day, i + ".log"), "rw").setLength(i == 24 ? 512 * 1024 + 1 : 1);

        // The newest file is just over 512 KiB, so 25.log becomes the current file. The oldest,
        // 1.log, is deleted, while 2.log is kept.
        assertEquals(new File(day, "25.log"), manager.getCurrentFile());
        assertFalse(new File(day, "1.log").exists());
        assertTrue(new File(day, "2.log").exists());
    }

    @Test
    public void deletesOnlyExpiredDateFolders() throws Exception {
        File today = manager.getCurrentFile().getParentFile();
        // The 2000-01-01 folder is long past, so it must go even though it holds a subfolder and a
        // file. The folder notes has no date name and today's folder is not expired, so both must
        // stay.
        File old = new File(tmp.getRoot(), "2000-01-01");
        File other = new File(tmp.getRoot(), "notes");
        new File(old, "sub").mkdirs();
        new File(old, "1.log").createNewFile();
        other.mkdir();

        manager.deleteExpiredFiles();
        assertFalse(old.exists());
        assertTrue(today.exists());
        assertTrue(other.exists());
    }
}
