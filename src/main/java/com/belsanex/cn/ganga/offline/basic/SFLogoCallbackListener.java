/*
 * Step codes a splash animation passes to onStep once it ends or is cancelled.
 */
package com.belsanex.cn.ganga.offline.basic;

/**
 * 闪屏动画进度回调
 */
public interface SFLogoCallbackListener {
	/** 动画播放完毕 */
	int STEP_ANIMATION_DONE = 1;
	/** 动画在播放完毕前被取消 */
	int STEP_ANIMATION_CANCELED = 2;

	void onStep(int step, String msg);
}
