package com.yj.mcsdk.util.viewswitch;

import android.view.View;

/**
 * 监听器
 * 
 *
 */
public interface SwitchListener {
	/** 在 targetView 加入需要切换的 view后，会触发 onSwitched */
	void onSwitched(View newView, View targetView, Switchable switchable);

	/**
	 * The level is the key in the listener registry. A later entry at an equal level replaces the
	 * earlier one.
	 */
	int getLevel();
}
