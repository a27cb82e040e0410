/*
 * Accepts only directories whose names parseDate accepts, treating -1 as a name that is not a
 * date.
 */
package com.fentenix.tracer;

import java.io.File;
import java.io.FileFilter;

/**
 * 日期目录过滤器：名称为 yyyy-MM-dd 日期的目录
 */
final class DateDirectoryFilter implements FileFilter {

	@Override
	public boolean accept(File file) {
		return file.isDirectory() && LogFileManager.parseDate(file) != -1;
	}
}
