package com.belsanex.cn.ganga.offline.helper;

/** Stand-in for the channel billing SDK's pay result callback. */
public abstract class SFIPayResultListener {

	public abstract void onSuccess(String desc);

	public abstract void onCanceled(String desc);

	public abstract void onFailed(String desc);
}
