/*
 * Splash screen that locks the screen orientation, runs startup preparation and shows the logo
 * animation from the channel's adapter. When the animation reports done, it opens the next
 * activity and finishes itself. A cancel only finishes it. With no animation view, it picks the
 * next activity at once from the adapter's string form.
 */
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import com.M2;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFLogoCallbackListener;
import com.belsanex.cn.ganga.offline.channel.ChannelManager;
import com.belsanex.cn.ganga.offline.common.ActivityKeys;
import com.belsanex.cn.ganga.offline.common.StartupHelper;

public class SFGameSplashActivity extends Activity {

	private View animationView = null;

	// 设置横竖屏传感器
	private void setOrientationSensor() {
		// Pins the orientation to the current one so the splash does not rotate; any other value
		// re-requests the existing setting.
		int currentOrientation = this.getResources().getConfiguration().orientation;
		if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			this.setRequestedOrientation(this.getRequestedOrientation());
		}
	}



	final void switch2NextView() {
		// The activity class name is read from a string resource named by the key bytes; a missing
		// resource makes getIdentifier return 0 and getString throw.
		String className = getString(getResources().getIdentifier(
				new String(ActivityKeys.nextViewKey), "string",
				getPackageName()));
		Intent intent = new Intent();
		intent.setClassName(this.getPackageName(), className);
		startActivity(intent);
		// Finishing keeps Back from returning to the splash.
		finish();
	}
	
	private void switchCMCCView() {
		String className = getString(getResources().getIdentifier(
				new String(ActivityKeys.cmccViewKey), "string",
				getPackageName()));
		Intent intent = new Intent();
		intent.setClassName(this.getPackageName(), className);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		M2.init(this);

		// Must run before any setContentView call, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setOrientationSensor();
		
		StartupHelper.prepare(this);

		SFILogoAdapter logoAdapter = ChannelManager.getInstance().createLogoAdapter(this, "");
		animationView = logoAdapter.getAnimationView(this, true,
				new SFLogoCallbackListener() {
					public void onStep(int step, String msg) {
						// 这里可以处理App的启动或其他操作。
						if (STEP_ANIMATION_DONE == step) {
							// 启动游戏第一个界面。比如登录。
							StartupHelper.prepare(SFGameSplashActivity.this);
							// Startup preparation runs a second time here, right before leaving
							// the splash.
							switch2NextView();
							return;
						}
						if (STEP_ANIMATION_CANCELED == step) {
							// On cancel no further activity is started.
							finish();
							return;
						}
					}
				});
		if (null != animationView) {
			setContentView(animationView);
		} else {
			// 无动画时根据适配器类型选择下一个界面
			if (logoAdapter.toString().contains(new String(ActivityKeys.cmccAdapterMarker))) {
				// The adapter's toString contains the marker, so the alternate activity opens
				// instead of the default one.
				switchCMCCView();
			} else {
				switch2NextView();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false shows no options menu.
		return false;
	}

}
