/*
 * Wraps any SwitchListener with a fixed level, so SwitchBuilder.addListener can file a listener
 * under a level of its choosing while onSwitched is forwarded unchanged.
 */
package com.yj.mcsdk.util.viewswitch;

import android.view.View;

/**
 * 带 level 的切换监听器
 */
public class LeveledSwitchListener implements SwitchListener{
	private int level;
	private SwitchListener delegate;
	
	LeveledSwitchListener(int level, SwitchListener delegate){
		this.level = level;
		this.delegate = delegate;
	}
	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void onSwitched(View newView, View initialView, Switchable switchable) {
		delegate.onSwitched(newView, initialView, switchable);
	}

}
