package com.belsanex.cn.ganga.offline.basic;

import android.app.Activity;
import android.view.View;

/**
 * 渠道闪屏适配器
 */
public interface SFILogoAdapter {
	/**
	 * @param animated false 时没有动画，返回 null
	 * @return 闪屏动画视图
	 */
	View getAnimationView(Activity activity, boolean animated, SFLogoCallbackListener listener);
}
