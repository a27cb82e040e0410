/*
 * Deletes children before the file itself. listFiles returns null for a plain file, which ends the
 * recursion, and failed deletes are ignored.
 */
package com.fentenix.common;

import java.io.File;

/**
 * 文件工具
 */
public final class FileUtil {

	/**
	 * 删除文件或目录（连同其内容）
	 * @param file 文件对象
	 */
	public static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteFile(child);
		file.delete();
	}
}
