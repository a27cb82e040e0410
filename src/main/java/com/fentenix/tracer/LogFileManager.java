/*
 * Manages rolling log files under baseDir, with one subdirectory per day named year-month-day and
 * numbered files inside it. getCurrentFile creates today's directory and picks the newest numbered
 * file. It moves to the next number once that file passes the size limit, and deletes the oldest
 * files beyond the count limit. deleteExpiredFiles removes whole day directories older than the
 * age limit, and the remaining settings are exposed through getters.
 */
package com.fentenix.tracer;

import com.fentenix.common.AppEnvironment;
import com.fentenix.common.DateFormatter;
import com.fentenix.common.FileUtil;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

/**
 * 日志文件管理类
 * 按日期目录产生新文件，并设置文件最大容量
 */
public final class LogFileManager {
	/**
	 * 预编译日期目录过滤对象
	 */
	private static FileFilter dateDirectoryFilter = new DateDirectoryFilter();
	/**
	 * 日志名称，影响日志文件名
	 */
	private String logName = "Tracer.File";

	/**
	 * 单个文件最大字节数
	 */
	private int maxFileBytes = Integer.MAX_VALUE;

	/**
	 * 文件最大个数
	 */
	private int maxFileCount = Integer.MAX_VALUE;
	
	/**
	 * 输出缓冲区大小
	 */
	private int bufferSize = 4096;
	
	/**
	 * 执行刷新时间间隔
	 */
	private long flushInterval = 10 * 1000L;
	/**
	 * 初始化时保留多少条最新数据，默认10条
	 */
	private int keepCount = 10;
	
	/**
	 * 日志文件后缀，带"."点符号
	 */
	private String fileSuffix = ".log";
	
	/**
	 * 文件过期时间
	 */
	private long maxAgeMillis = Long.MAX_VALUE;

	private FileFilter logFileFilter;

	private File baseDir;

	private Comparator fileComparator;

	public LogFileManager(File baseLogDir, String name, String fileSuffix){
		this.logFileFilter = new LogFileFilter(this);
		this.fileComparator = new LogFileComparator(this);
		this.baseDir = baseLogDir;
		// These values replace the field initializers: at most 24 files of 512 KiB per day
		// directory, and a 512-char buffer instead of 4096.
		this.maxFileCount = 24;
		this.maxFileBytes = 512 * 1024;
		this.bufferSize = 512;
		this.logName = name;
		this.flushInterval = 10 * 1000L;
		this.keepCount = 10;
		this.fileSuffix = fileSuffix;
		// 7 * 864 * 100000 = 604,800,000 ms, which is 7 days.
		this.maxAgeMillis = 7 * 864 * 100000L;//保留7天
	}

	/**
	 * 从文件名中解析出时间戳
	 * @param file 文件对象
	 * @return 解析后的日期毫秒数
	 */
	public static long parseDate(File file) {
		// The name must begin with a year-month-day date. Otherwise -1 is returned, which
		// deleteExpiredFiles treats as an age far beyond the limit.
		try{
			SimpleDateFormat dateFormatter = DateFormatter.get("yyyy-MM-dd");
			Date date = dateFormatter.parse(file.getName());
			return date.getTime();
		}catch(Exception e){
			return -1;
		}
	}
	private File pickWritableFile(File logDir) {
		File currentFile = null;
		File[] files = logDir.listFiles(logFileFilter);
		if(files == null || files.length == 0){
			// With no matching files the first file is named 1 plus the suffix; the File object is
			// not created on disk here.
			currentFile = new File(logDir, 1 + fileSuffix);
		}else{
			Arrays.sort(files, fileComparator);
			currentFile = files[files.length - 1];
			// The number of oldest files to delete to keep within maxFileCount. For example, 26
			// files with a limit of 24 deletes the first 2 in sorted order. In debug builds the
			// result is negative, so nothing is deleted.
			int reduceFileCount = files.length - (AppEnvironment.isDebug()
					? Integer.MAX_VALUE : maxFileCount);
			// 超过限定大小，放到新的日志文件
			if((int)currentFile.length() > maxFileBytes){
				int fileIndex = parseFileIndex(currentFile);
				currentFile = new File(logDir, (fileIndex + 1) + fileSuffix);
				reduceFileCount++;
			}
			for(int i = 0; i < reduceFileCount; i++)
				files[i].delete();

		}
		return currentFile;
	}
	/**
	 * 从文件名中读取数字，最大数字为最新文件
	 * @param file 文件对象
	 * @return 解析后的索引整数
	 */
	static int parseFileIndex(File file) {
		try {
			String fileName = file.getName();
			// Takes the digits before the first dot, so "12.log" gives 12. A name with no dot or
			// with non-digits returns -1, which makes the next rolled file index 0.
			int dotPos = fileName.indexOf('.');
			String idxStr = fileName.substring(0, dotPos);
			return Integer.parseInt(idxStr);
		} catch (Exception e) {
			return -1;
		}
	}
	/**
	 * 获取当前可写的日志文件
	 * 如果日期变化，会在新的日期目录下生成文件
	 * @return 当前可写的日志文件
	 */
	public final File getCurrentFile() {
		// The directory name follows the current date, so the first call on a new day starts again
		// at file 1 in a fresh directory.
		long time = System.currentTimeMillis();
		SimpleDateFormat df = DateFormatter.get("yyyy-MM-dd");
		String dateStr = df.format(time);
		File directory = new File(baseDir, dateStr);
		directory.mkdirs();
		return pickWritableFile(directory);
	}

	/**
	 * 删除过期文件
	 */
	public final void deleteExpiredFiles(){
		if(baseDir != null){
			File[] dateDirectories = baseDir.listFiles(dateDirectoryFilter);
			if(dateDirectories != null){
				for(File file : dateDirectories){
					long directoryDate = parseDate(file);
					// Age is measured from the start of the directory's parsed day, so a directory
					// is deleted once more than 7 days have passed since that date began.
					if((System.currentTimeMillis() - directoryDate) > maxAgeMillis)
						FileUtil.deleteFile(file);
				}
			}
		}
	}

	public final String getLogName() {
		return logName;
	}

	public final int getBufferSize() {
		return bufferSize;
	}

	public final long getFlushInterval() { return flushInterval; }

	public final int getKeepCount() {
		return keepCount;
	}

	public final String getFileSuffix() {
		return fileSuffix;
	}

}
