package com;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for com.M2, outside code of an unknown maker that the splash initialises first at
 * launch. What the real class does is not known; this one only logs the call.
 */
public class M2 {
	public static void init(Activity activity) {
		Log.i("M2", "init " + activity.getClass().getSimpleName());
	}
}
