package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the channel's billing SDK, not rebuilt. pay answers unpaid (onFailed) unless a
 * test's own call to setPaying has set it to pay; onExit answers exit = true; onInit and
 * viewMoreGames record the call in the log, tag "SFCommonSDK".
 */
public class SFCommonSDKInterface {

	private static boolean paying;

	/** For tests only: nothing in the app calls it. */
	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public static void onInit(Activity activity) {
		Log.i("SFCommonSDK", "onInit");
	}

	public static boolean isMusicEnabled(Activity activity) {
		return true;
	}

	public static void pay(Activity activity, String payCode, SFIPayResultListener listener) {
		if (paying) {
			listener.onSuccess(payCode);
		} else {
			listener.onFailed(payCode);
		}
	}

	public static void onExit(Activity activity, SFGameExitListener listener) {
		listener.onGameExit(true);
	}

	public static void viewMoreGames(Activity activity) {
		Log.i("SFCommonSDK", "viewMoreGames");
	}
}
