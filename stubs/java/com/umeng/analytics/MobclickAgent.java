package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Umeng analytics service: records each call with its arguments in the log, tag "umeng". */
public class MobclickAgent {

	/**
	 * This only logs. The real Umeng call fetches the app's online parameters from Umeng's
	 * servers.
	 */
	public static void updateOnlineConfig(Context context) {
		Log.i("umeng", "updateOnlineConfig(" + context.getPackageName() + ")");
	}
}
