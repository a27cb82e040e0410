/*
 * Hosts the cocos2d-x game activity and bridges numeric game requests to the Java-side SDKs.
 * requestSDK posts each id to a handler, which decodes id ranges into exit, more-games, payment or
 * level-analytics calls. A successful payment returns through PayListener to orderSuccessful.
 * orderSuccessful reads the requestid stored when the payment was sent and reports it to native
 * code through one of four native callbacks. onCreate must run first, since it sets the static
 * instance and the handler that the other paths rely on.
 */
package com.briviro.loltd;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity {

	static {
		// Loaded in the static initializer so the native methods below are bound before any Java
		// code can call them.
		System.loadLibrary("cocos2dcpp");
	}
	/**
	 * Set in onCreate and null before it; getInstance, showShare and MyExit all read it.
	 */
	static MainActivity instance;
	MessageHandler messageHandler;
	int mobiletype;
	int requestid = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Bound to the looper of the thread running onCreate, so handleMessage runs there
		// whichever thread calls requestSDK.
		messageHandler = new MessageHandler(Looper.myLooper());
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,

		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Computed once per creation and used only in the payment log line.
		mobiletype = getMobileType(instance);
		// A failed copy is swallowed so startup continues; the share dialog then points at an
		// image that may not exist.
		try {
			copyBigDataToSD();
		} catch (Exception e) {

		}
		initSDK();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);


		// Arguments are red, green, blue, alpha, depth and stencil sizes: an RGB565 surface with
		// no alpha, 16-bit depth and 8-bit stencil.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	void initSDK() {
		// Analytics is initialised before the payment SDK.
		initYouMeng();

		inityijie();
	}
    // 初始化友盟
	void initYouMeng() {
		UMGameAgent.setDebugMode(true);

		UMGameAgent.init(this);
		MobclickAgent.updateOnlineConfig(this);
	}
	// 初始化易接SDK
	void inityijie() {
		SFCommonSDKInterface.onInit(this);
		SFCommonSDKInterface.isMusicEnabled(this);
	}
    class MessageHandler extends Handler {
		public MessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// 0 asks to exit and 1 opens more games; each range below subtracts its own base to
			// get the id it passes on.
			if (msg.what == 0) {
				MyExit();
			}
			if (msg.what == 1) {
				MyMore();

			} else if (msg.what >= 10000 && msg.what < 20000) {
				// For example, msg.what 10003 gives payId 3, changedx[3] is 2, so the log shows
				// price[2] "2" and the SDK receives product code "2".
				int payId = msg.what - 10000;
				// orderSuccessful reads this value, so each payment replaces the id that the next
				// success is credited to; level and exit requests leave it.
				requestid = msg.what;
				Log.v("MainActivityTag", "the payid is " + payId + " "
						+ price[changedx[payId]] + " " + names[changedx[payId]]
						+ " mobiletype=" + mobiletype);


							SFCommonSDKInterface.pay(MainActivity.this,
									"" + changedx[payId], new PayListener());

			}
			// For example, 20005 starts level "5", 30005 finishes it and 40005 fails it.
			if (msg.what >= 20000 && msg.what < 30000) {
				Log.v("handleMessage", "id = ");
				String id = "" + (msg.what - 20000);
				Log.v("startLevel id=", "id = " + id);
				UMGameAgent.startLevel(id);
			} else if (msg.what >= 30000 && msg.what < 40000) {
				String id = String.valueOf(msg.what - 30000);
				Log.v("finishLevel id=", "id = " + id);
				UMGameAgent.finishLevel(id);
			} else if (msg.what >= 40000 && msg.what < 50000) {

				String id = "" + (msg.what - 40000);
				Log.v("failLevel id=", "id = " + id);
				UMGameAgent.failLevel(id);
			}
			super.handleMessage(msg);
		}

	}

	public void copyBigDataToSD() throws IOException {
		// Copies the bundled asset in 1 KB chunks to the fixed path that showShare hands to the
		// share dialog, replacing any file already there.
		OutputStream bos = new FileOutputStream("/sdcard/share.jpg");
		InputStream bis = getAssets().open("share.jpg");
		int len;

		byte[] buffer = new byte[1024];
		len = bis.read(buffer);
		while (len > 0) {
			bos.write(buffer, 0, len);
			len = bis.read(buffer);
		}
		bos.flush();
		bis.close();
		bos.close();
	}

	public void showToast(final String msg) {

		// Posted to the UI thread so callers on any thread can show a toast.
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT)
						.show();

			}
		});
	}

	public static Object getInstance() {
		return instance;

	}

	public void requestSDK(int id) {
		Log.v("requestSDK id=", "id = " + id);
		Message msg = new Message();
		msg.what = id;

		// Refreshed on every request, including exit and level requests, not only payments.
		TradeNo = getOutTradeNo();

		messageHandler.sendMessage(msg);
	}

	/** 根据SIM卡运营商代码(MCC/MNC)判断：1 移动(46000、46002、46007)，2 联通(46001)，3 电信(46003)，其余 -1 */
	public static int getMobileType(Context context) {
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = telManager.getSimOperator();
		int mobiletype = -1;
		// An empty operator string, as with no SIM, gives -1, and so does any code not matched
		// below.
		if (simOperator.length() > 0) {
			if (simOperator.equals("46000") || simOperator.equals("46002")
					|| simOperator.equals("46007")) {
				mobiletype = 1;
			} else if (simOperator.equals("46001")) {
				mobiletype = 2;
			} else if (simOperator.equals("46003")) {
				mobiletype = 3;
			}
		} else {

			mobiletype = -1;
		}
		return mobiletype;
	}

	void MyExit() {

		// The activity finishes only when the SDK reports that the player chose to exit.
		SFCommonSDKInterface.onExit(instance, new SFGameExitListener() {
			public void onGameExit(boolean isExit) {

				if (isExit) {
					finish();
				}
			}
		});
	}

	void MyMore() {
		SFCommonSDKInterface.viewMoreGames(instance);
	}

	String[] desc = { "火药5个", "精铁5个", "矿石3个", "木头3个", "图纸2个", "金币券1张", "寒冰", "电耗子",
			"韦鲁斯", "光头", "炮台", "冰鸟", "蛇女", "大龙", "金币券", "超值大礼包", "特价大礼包", "解锁全部英雄" };
	String[] names = { "火药5个", "精铁5个", "矿石3个", "木头3个", "图纸2个", "金币券1张", "寒冰",
			"电耗子", "韦鲁斯", "光头", "炮台", "冰鸟", "蛇女", "大龙", "金币券", "超值大礼包", "特价大礼包", "解锁全部英雄" };
	/**
	 * Indexed in parallel with names and desc; changedx maps a pay id to this index.
	 */
	String[] price = { "2", "2", "2", "2", "2", "2", "2", "4", "4", "6", "6",
			"8", "8", "10", "5", "10", "4", "20", };

	public void orderSuccessful() {

		Log.v("leiting", "suceesffulllll ");

		// For example, requestid 10016 gives changedx[16] = 15, so price[15] "10" is reported as
		// 10.0 under pay id 16.
		double payPrice = Double.valueOf(price[changedx[requestid - 10000]]);
		int payId = requestid - 10000;
		Log.v("UMGameAgent", "price=" + payPrice + " id = " + payId);
		UMGameAgent.pay(payPrice, payId, 1);
		// The native side receives the full requestid, offset included; 10000–10006 go to the
		// shop, 10007–10014 to the factory, 10015 to coins and anything above 10015 to boxes.
		if (requestid < 10007) {
			nativeShopPaySuccess(requestid);
		} else if (requestid >= 10007 && requestid <= 10014) {
			nativeFactoryPaySuccess(requestid);
		} else if (requestid == 10015) {
			nativeCoinPaySuccess(requestid);
		} else if (requestid > 10015) {
			nativeBoxPaySuccess(requestid);
		}

	}

	public void orderfaildByPaySdk() {

	}

	// java call c++

	private static native void nativeShopPaySuccess(int payId);

	private static native void nativeCoinPaySuccess(int payId);

	private static native void nativeFactoryPaySuccess(int payId);

	private static native void nativeBoxPaySuccess(int payId);

	private static native void nativeShareCallback(int shareId);

	private static void showShare() {
		 // The share SDK is initialised again on every share, then one dialog is built with a
		 // title, text, the image copied in onCreate and a link.
		 ShareSDK.initSDK (instance);
		 OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();

		 // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
		 oks.setTitle("德玛西亚保卫战");
		 // text是分享文本，所有平台都需要这个字段
		 oks.setText("刚玩个游戏叫德玛西亚保卫战，是英雄联盟塔防，可以进群领取测试游戏包，交流群：100000001");
		 // imagePath是图片的本地路径
		 String imagePath = "/sdcard/share.jpg";
		 oks.setImagePath(imagePath);
		 oks.setUrl("http://sharesdk.cn");
		 oks.show(instance);

	}

	public static void toShare() {

		Log.v("android say ", "toShare");
		showShare();
		// Sent as soon as showShare returns, not from any share-result listener.
		nativeShareCallback(1);

	}

	/**
	 * Returns versionCode as text, or "0" if the package lookup fails.
	 */
	public String getVercode() {
		PackageManager pm = this.getPackageManager();
		try {
			PackageInfo pinf = pm.getPackageInfo(this.getPackageName(), 0);
			return String.valueOf(pinf.versionCode);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return "0";
		}
	}

	/**
	 * Returns "0" if the package lookup fails.
	 */
	public String getPackname() {
		PackageManager pm = this.getPackageManager();
		try {
			PackageInfo pinf = pm.getPackageInfo(this.getPackageName(), 0);
			return pinf.packageName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return "0";
		}
	}

	String TradeNo = "";

	/**
	 * 获取订单号
	 */
	public String getOutTradeNo() {
		// A 10-digit timestamp is followed by the random int's text and cut to 15 characters; for
		// example, "0315142210" + "123456789" gives "031514221012345".
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
				Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);
		Random r = new Random();
		key = key + r.nextInt();
		key = key.substring(0, 15);
		return key;

	}

	int channel = 0;

	int use = 0;

	int yduse = 0;
	int ltuse = 0;
	int dxuse = 0;

	/**
	 * Index n holds n-1 for n from 1 to 19, with -1 at both ends; only changedx is read in this
	 * class.
	 */
	int changehe[] = { -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			15, 16, 17, 18, -1 };
	int changelt[] = { -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			15, 16, 17, 18, -1 };
	int changedx[] = { -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
			15, 16, 17, 18, -1 };
	/**
	 * Only success acts; cancel and failure credit nothing and leave requestid as it was.
	 */
	class PayListener extends SFIPayResultListener {

		@Override
		public void onSuccess(String desc) {
			orderSuccessful();

		}

		@Override
		public void onCanceled(String desc) {

		}

		@Override
		public void onFailed(String desc) {

		}

	}
}
