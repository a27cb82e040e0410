package com.belsanex.cn.ganga.offline.helper;

/** Stand-in for the channel billing SDK's exit callback. */
public interface SFGameExitListener {

	void onGameExit(boolean isExit);
}
