/*
 * A process-wide singleton that hands out splash adapters. createLogoAdapter ignores both of its
 * arguments and returns a new SFLogoAdapter on every call.
 */
package com.belsanex.cn.ganga.offline.channel;

import android.app.Activity;

import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;

/**
 * 渠道管理类
 */
public final class ChannelManager {

	private static final ChannelManager instance = new ChannelManager();

	public static ChannelManager getInstance() {
		return instance;
	}

	public SFILogoAdapter createLogoAdapter(Activity activity, String channel) {
		return new SFLogoAdapter();
	}
}
