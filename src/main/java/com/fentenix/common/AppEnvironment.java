/*
 * Gives static access to the app label, the files directory and the debuggable flag through one
 * stored Context.
 */
package com.fentenix.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * 应用环境信息，由 init 传入的 Context 取得
 */
public final class AppEnvironment {

	private static Context context;

	/**
	 * init must run before any getter, because every getter dereferences this context and throws
	 * NullPointerException until it is set.
	 */
	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/** 应用名称（应用标签） */
	public static String getAppName() {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/** 应用内部文件目录 */
	public static File getFilesDir() {
		return context.getFilesDir();
	}

	/** 是否调试版本 */
	public static boolean isDebug() {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
