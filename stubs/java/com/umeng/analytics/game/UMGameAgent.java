package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng's game analytics: records each call with its arguments in the log, tag "umeng". */
public class UMGameAgent {

	public static void setDebugMode(boolean debug) {
		log("setDebugMode(" + debug + ")");
	}

	public static void init(Context context) {
		log("init(" + context.getPackageName() + ")");
	}

	public static void startLevel(String level) {
		log("startLevel(" + level + ")");
	}

	public static void finishLevel(String level) {
		log("finishLevel(" + level + ")");
	}

	public static void failLevel(String level) {
		log("failLevel(" + level + ")");
	}

	public static void pay(double money, int item, int source) {
		log("pay(" + money + "," + item + "," + source + ")");
	}

	/**
	 * Nothing is sent to Umeng here, unlike the real agent, which reports these level and pay
	 * events.
	 */
	private static void log(String call) {
		Log.i("umeng", call);
	}
}
