package cn.sharesdk.framework;

import android.content.Context;

/** Stand-in for the ShareSDK share service; sharing goes through Android's chooser, so there is nothing to set up. */
public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
