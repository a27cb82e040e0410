/*
 * Hides the status bar by setting FLAG_FULLSCREEN with the same value as the mask, so no other
 * window flags change.
 */
package com.belsanex.cn.ganga.offline.common;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 界面启动准备
 */
public final class StartupHelper {

	/** 全屏显示，不显示状态栏 */
	public static void prepare(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
