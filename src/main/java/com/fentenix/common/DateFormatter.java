/*
 * Caches one SimpleDateFormat per pattern on each thread, because SimpleDateFormat is not
 * thread-safe. Do not hand the returned instance to another thread.
 */
package com.fentenix.common;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 日期格式化器，每个线程每种格式一个实例
 */
public final class DateFormatter {

	private static final ThreadLocal<Map<String, SimpleDateFormat>> formats =
			ThreadLocal.withInitial(HashMap::new);

	public static SimpleDateFormat get(String pattern) {
		return formats.get().computeIfAbsent(pattern, SimpleDateFormat::new);
	}
}
