package com.yj.mcsdk.util.viewswitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可以根据不同的 level 来生成不同的view
 * 自定义ViewFactory
 * 
 *
 */

public interface ViewFactory {
	/** 根据 level 生成不同的view */
	View createView(ViewGroup container, LayoutInflater inflater, View initialView, Switchable switchable);
	/**
	 * The level is the key that show(int) selects. It must be unique per switcher.
	 */
	int getLevel();
}
