/*
 * Accepts regular files ending in the manager's suffix, which is read on every call. Directories
 * never match, even with that suffix.
 */
package com.fentenix.tracer;

import java.io.File;
import java.io.FileFilter;

/**
 * 日志文件过滤器：以日志后缀结尾的文件
 */
final class LogFileFilter implements FileFilter {

	private final LogFileManager manager;

	LogFileFilter(LogFileManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean accept(File file) {
		return file.isFile() && file.getName().endsWith(manager.getFileSuffix());
	}
}
