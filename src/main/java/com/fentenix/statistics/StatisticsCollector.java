/*
 * A sink for statistics events, each given as a key, a value and an optional map.
 */
package com.fentenix.statistics;

import java.util.Map;

/**
 * 统计收集器，托管统计本体
 */
public interface StatisticsCollector {

	void collect(String key, String value, Map map);
}
