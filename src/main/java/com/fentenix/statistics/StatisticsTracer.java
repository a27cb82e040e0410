/*
 * Writes each event as one tab-separated line to LogFileManager's current file, reopening the file
 * in append mode for every event. Construction deletes expired files first, and a null dir turns
 * collection off entirely.
 */
package com.fentenix.statistics;

import com.fentenix.tracer.LogFileManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * 统计日志记录器
 * 每条统计事件写成一行，立即写入当前日志文件；没有目录（空间不足）时不保存
 * 文件数量、大小和保留时间由 LogFileManager 自身的设定决定
 */
public class StatisticsTracer implements StatisticsCollector {

	private final LogFileManager files;

	private final ChunkedStringBuffer buffer = new ChunkedStringBuffer();

	private final char[] charBuf;

	public StatisticsTracer(File dir, int fileCount, int maxStorageBytes, int maxRecords,
			String name, String suffix, long maxAge) {
		files = dir == null ? null : new LogFileManager(dir, name, suffix);
		charBuf = files == null ? null : new char[files.getBufferSize()];
		if (files != null)
			files.deleteExpiredFiles();
	}

	@Override
	public synchronized void collect(String key, String value, Map map) {
		if (files == null)
			return;
		// Key "start" with value "1" and a null map gives the line "start\t1\n". A map adds its
		// toString after another tab.
		buffer.append(key + '\t' + value + (map == null ? "" : "\t" + map) + '\n');
		try (Writer writer = new FileWriter(files.getCurrentFile(), true)) {
			buffer.flushTo(writer, charBuf);
			// The buffer is cleared only after a write with no IOException, so a line that failed
			// to write stays buffered ahead of the next event.
			buffer.clear();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
