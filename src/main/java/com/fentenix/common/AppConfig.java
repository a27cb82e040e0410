/*
 * A global singleton that keeps statistics listeners in a copy-on-write list, so adds from any
 * thread need no lock. Duplicates and nulls are stored as given.
 */
package com.fentenix.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用配置，登记统计监听器
 */
public final class AppConfig {

	public static final AppConfig instance = new AppConfig();

	private final List<StatisticsListener> listeners = new CopyOnWriteArrayList<StatisticsListener>();

	public void addListener(StatisticsListener listener) {
		listeners.add(listener);
	}
}
