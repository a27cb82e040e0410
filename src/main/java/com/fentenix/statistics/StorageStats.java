/*
 * Wraps an existing directory to report its free space. of returns null for a null or
 * non-directory path, and each query makes a fresh StatFs.
 */
package com.fentenix.statistics;

import android.os.StatFs;

import java.io.File;

/**
 * 存储目录的空间状况
 */
public final class StorageStats {

	private final File dir;

	private StorageStats(File dir) {
		this.dir = dir;
	}

	/**
	 * @param dir 存储目录
	 * @return 存储状况，目录不存在返回 null
	 */
	public static StorageStats of(File dir) {
		return dir != null && dir.isDirectory() ? new StorageStats(dir) : null;
	}

	/** 可用字节数 */
	public long getAvailableBytes() {
		return new StatFs(dir.getPath()).getAvailableBytes();
	}
}
