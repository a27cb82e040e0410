/*
 * Orders log files by ascending parseFileIndex. Integer.compare avoids the overflow that a
 * subtraction could give.
 */
package com.fentenix.tracer;

import java.io.File;
import java.util.Comparator;

/**
 * 日志文件比较器：按文件名中的序号升序
 */
final class LogFileComparator implements Comparator<File> {

	LogFileComparator(LogFileManager manager) {
	}

	@Override
	public int compare(File a, File b) {
		return Integer.compare(LogFileManager.parseFileIndex(a), LogFileManager.parseFileIndex(b));
	}
}
