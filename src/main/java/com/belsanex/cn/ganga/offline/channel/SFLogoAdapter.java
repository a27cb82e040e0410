/*
 * Builds the splash view, an ImageView whose alpha an ObjectAnimator raises from 0 to 1 over
 * DURATION. The outcome is reported once through the listener.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;
import com.belsanex.cn.ganga.offline.basic.SFLogoCallbackListener;
import com.ixtezo.wll.egame.mzw.R;

/**
 * 渠道闪屏：渐显的渠道 logo，返回键可在播放完毕前取消
 */
public class SFLogoAdapter implements SFILogoAdapter {

	/** 动画时长，毫秒 */
	public static final long DURATION = 2000;

	@Override
	public View getAnimationView(Activity activity, boolean animated,
			final SFLogoCallbackListener listener) {
		// When the splash is not animated, no view or animator is made and the listener is never
		// called.
		if (!animated) {
			return null;
		}
		ImageView logo = new ImageView(activity);
		logo.setImageResource(R.drawable.sf_logo);
		logo.setScaleType(ImageView.ScaleType.CENTER);
		final ObjectAnimator animator = ObjectAnimator.ofFloat(logo, View.ALPHA, 0f, 1f);
		animator.setDuration(DURATION);
		animator.addListener(new AnimatorListenerAdapter() {
			// onAnimationEnd also fires after a cancel, so this flag keeps a cancelled run from
			// reporting done as well.
			private boolean canceled = false;

			@Override
			public void onAnimationCancel(Animator animation) {
				canceled = true;
				listener.onStep(SFLogoCallbackListener.STEP_ANIMATION_CANCELED, "canceled");
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (!canceled) {
					listener.onStep(SFLogoCallbackListener.STEP_ANIMATION_DONE, "done");
				}
			}
		});
		// 返回键取消动画
		logo.setFocusableInTouchMode(true);
		logo.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back is consumed only while the animator runs. Once the animation has ended,
				// Back passes on to the activity.
				if (keyCode != KeyEvent.KEYCODE_BACK || !animator.isRunning()) {
					return false;
				}
				// The animation is cancelled on key-up only, but key-down and key-up both return
				// true, so neither reaches the activity.
				if (event.getAction() == KeyEvent.ACTION_UP) {
					animator.cancel();
				}
				return true;
			}
		});
		// The view must hold focus for its key listener to receive Back at all.
		logo.requestFocus();
		animator.start();
		return logo;
	}
}
