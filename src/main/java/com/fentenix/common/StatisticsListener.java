package com.fentenix.common;

/**
 * 统计监听器，由 AppConfig 登记
 */
public interface StatisticsListener {
}
