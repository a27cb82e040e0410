/*
 * Exercises the game activity on Robolectric and reads its effects through ShadowLog entries under
 * the umeng and cocos2dcpp tags, through started intents and through window flags. The tests cover
 * startup, payment callbacks, level analytics, exit, sharing and the mapping from SIM operator to
 * type.
 */
package com.briviro.loltd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Keeps only the message text, in log order, so assertions compare plain strings.
	 */
	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static void setSimOperator(MainActivity activity, String operator) {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(operator);
	}

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Idling the main looper runs the work that requestSDK posts, so its log lines exist before
	 * assertions run.
	 */
	private static void request(MainActivity activity, int id) {
		activity.requestSDK(id);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsGlViewKeepsScreenOnAndReadsSim() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		// The operator is set on the controller's instance before setup, so it is in place when
		// creation reads it. 46001 maps to type 2.
		setSimOperator(controller.get(), "46001");
		MainActivity activity = controller.setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(2, activity.mobiletype);
		// After creation, getInstance must return this very activity.
		assertSame(activity, MainActivity.getInstance());
		assertTrue(log("umeng").contains("updateOnlineConfig(" + activity.getPackageName() + ")"));
	}

	@Test
	public void payCreditsItemPriceAndRangeCallbackOnlyWhenPaid() {
		MainActivity activity = start();
		SFCommonSDKInterface.setPaying(true);
		// This call does not idle the looper. The next request idles it, which runs both posted
		// tasks.
		activity.requestSDK(10008);
		request(activity, 20003);
		assertTrue(log("umeng").contains("pay(4.0,8,1)"));
		// Exactly one native success callback is expected, carrying the paid item's id.
		assertEquals(List.of("nativeFactoryPaySuccess(10008)"), log("cocos2dcpp"));

		SFCommonSDKInterface.setPaying(false);
		// With paying false no further native callback is logged, so the count stays at 1.
		request(activity, 10003);
		assertEquals(1, log("cocos2dcpp").size());
	}

	@Test
	public void levelStartReachesAnalytics() {
		request(start(), 20003);
		assertTrue(log("umeng").contains("startLevel(3)"));
	}

	@Test
	public void exitFinishesActivity() {
		MainActivity activity = start();
		// Request id 0 is the exit command here.
		request(activity, 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareOpensChooserAndCallsBack() {
		MainActivity activity = start();
		// The static call starts the chooser from the started activity, as the recorded intent
		// shows.
		MainActivity.toShare();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://sharesdk.cn"));
		assertEquals("/sdcard/share.jpg", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
		assertEquals(List.of("nativeShareCallback(1)"), log("cocos2dcpp"));
	}

	@Test
	public void helpers() {
		MainActivity activity = start();
		assertEquals("1", activity.getVercode());
		// Only the trade number's length is fixed, at 15.
		assertEquals(15, activity.getOutTradeNo().length());
		// Each pair is an operator code and its expected type. 46000, 46002 and 46007 give 1,
		// 46001 gives 2, 46003 gives 3, and anything else gives -1.
		String[][] groups = { { "46000", "1" }, { "46002", "1" }, { "46007", "1" }, { "46001", "2" },
				{ "46003", "3" }, { "310260", "-1" }, { "", "-1" } };
		for (String[] group : groups) {
			setSimOperator(activity, group[0]);
			// The operator code serves as the failure message, and the type is read again after
			// each change.
			assertEquals(group[0], Integer.parseInt(group[1]), MainActivity.getMobileType(activity));
		}
	}
}
