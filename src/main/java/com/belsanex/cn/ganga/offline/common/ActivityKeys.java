package com.belsanex.cn.ganga.offline.common;

/**
 * 界面跳转用到的资源名
 */
public final class ActivityKeys {
	/** 游戏第一个界面类名的字符串资源名 */
	public static final char[] nextViewKey = "sf_next_view".toCharArray();
	/** 移动渠道界面类名的字符串资源名 */
	public static final char[] cmccViewKey = "sf_cmcc_view".toCharArray();
	/** 移动渠道闪屏适配器的标记 */
	public static final char[] cmccAdapterMarker = "CMCC".toCharArray();
}
