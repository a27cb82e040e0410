/*
 * Chooses a storage location for statistics logs when constructed, builds a StatisticsTracer
 * there, and passes record calls to it while the enabled and active flags are both set. The choice
 * is also stored in the static useExternalStorage flag. Each new instance replaces the static
 * logger, so that field holds the tracer of the most recent instance. The manager registers itself
 * with AppConfig as a preference listener, but its callback does nothing.
 */
package com.fentenix.statistics;

import android.content.SharedPreferences;
import android.os.Environment;

import com.fentenix.common.AppConfig;
import com.fentenix.common.AppEnvironment;
import com.fentenix.common.StatisticsListener;

import java.io.File;
import java.util.Map;

/**
 * 交易事件统计器
 * 负责具体统计，交给收集器托管统计本体
 *
 */
public class StatisticsManager implements
		SharedPreferences.OnSharedPreferenceChangeListener, StatisticsListener {

	private static StatisticsManager stInstance = null;
	
	/**
	 * A relative path, placed under either the external storage root or the app files directory,
	 * with the app name appended in the constructor.
	 */
	public static String statsDir = "fentenix" + File.separator + "statistics";
	
	/**
	 * 最大存储字节，默认8192KB
	 */
	public static int maxStorageBytes = 8192 * 1024;
	
	/**
	 * 保留容量字节数
	 */
	public static long minFreeBytes = 16L * 1024L * 1024L;

	/**
	 * 是否使用外部存储，默认使用内部存储
	 */
	public static boolean useExternalStorage = false;

	/**
	 * 文件日志记录器
	 */
	protected static StatisticsTracer logger = null;

	/**
	 * Receives every record call; set to the tracer built in the constructor.
	 */
	protected StatisticsCollector listener;
	
	/**
	 * 文件数量
	 */
	public int fileCount = 1;

	/**
	 * 最大过期时间，默认7 * 24 * 3600
	 */
	public long maxAge = 7 * 24 * 3600;

	/**
	 * 最大记录数
	 */
	public int maxRecords = 200;
	
	/**
	 * 启用标志
	 */
	private volatile boolean enabled = true;

	/**
	 * 激活标志
	 */
	private volatile boolean active = true;
	
	/**
	 * 启动标志
	 */
	private volatile boolean started = true;


	/**
	 * External storage is chosen when it is mounted and has more than minFreeBytes (16 MiB).
	 * Otherwise internal storage is used if it has more than 16 MiB. If some storage is reported
	 * but none has the space, dirPath stays null and the tracer gets no directory. If neither
	 * storage returns stats, the app files directory is used without a space check.
	 */
	public StatisticsManager() {
		String dir = statsDir + File.separator + AppEnvironment.getAppName();
		File dirPath = null;
		StorageStats externalStorage = getExternalStorage();
		StorageStats internalStorage = getInternalStorage();

		boolean hasEnoughSpace = true;
		boolean useExternal = true;
		if (externalStorage != null) {
			if (externalStorage.getAvailableBytes() > minFreeBytes) {
				// 使用外部存储
				useExternalStorage = true;
			}
			else if (internalStorage != null && internalStorage.getAvailableBytes() > minFreeBytes) {
				useExternalStorage = false;
				// 使用内部存储
				useExternal = false;
			}
			else {
				hasEnoughSpace = false;
			}
		}
        else if (internalStorage != null) {
            if (internalStorage.getAvailableBytes() > minFreeBytes) {
                useExternalStorage = false;
                // 内部存储有足够空间
                useExternal = false;
            }
            else {
                hasEnoughSpace = false;
            }
        }
		else {
			useExternal = false;
		}

		// 存储空间均不足时不指定日志目录
		if (hasEnoughSpace) {
			if (useExternal) {
				dirPath = new File(Environment.getExternalStorageDirectory(), dir);
			} else {
				dirPath = new File(AppEnvironment.getFilesDir(), dir);
			}
		}
		AppConfig.instance.addListener(this);
		// Uses the instance defaults read at this point: one file, 8192 KiB of storage, 200
		// records and a maxAge of 604800.
		logger = new StatisticsTracer(dirPath, fileCount,
				maxStorageBytes, maxRecords,
				"fentenix.statistcs.Tracer", ".log", maxAge);
		listener = logger;
	}

	/**
	 * 设置 StatisticsManager 实例
	 * @param statisticsManager 统计事件管理器
	 */
	public static void setInstance(StatisticsManager statisticsManager) {
		stInstance = statisticsManager;
	}

	/**
	 * 获得外部存储文件夹存储状况，不可用返回 null
	 * @return 外部存储状况
	 */
	public static StorageStats getExternalStorage() {
		String state = Environment.getExternalStorageState();
		// A read-only mount counts as unavailable, as the logs are written there.
		if (!Environment.MEDIA_MOUNTED.equals(state)) {
			return null;
		}
		return StorageStats.of(Environment
				.getExternalStorageDirectory());
	}

	/**
	 * 内部存储文件夹存储状况
	 * @return 内部存储状况
	 */
	public static StorageStats getInternalStorage() {
		return StorageStats.of(Environment.getDataDirectory());
	}

	/**
	 * 是否使用外部存储
	 * @return 使用外部存储标志
	 */
	public static boolean isUseExternalStorage() {
		return useExternalStorage;
	}

	/**
	 * 禁用外部存储，均使用内部存储
	 */
	public static void disableExternalStorage() {
		useExternalStorage = false;
	}

	/**
	 * 记录多参数统计
	 * @param key 关键字
	 * @param value 参数
	 * @param map 参数表
	 */
	public final void record(String key, String value,
			Map map) {
		// 关闭统计或没有监听器，不执行统计操作
        if(!enabled || !active) return;
        // Reached only when enabled and active are both true; both start true and nothing here
        // clears them. The key, value and map are handed straight to the collector.
        if(listener != null)
            listener.collect(key, value, map);

	}

	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
	}
}
