/*
 * Wraps a ViewFactory with a level chosen in SwitchBuilder.addViewFactory; SwitchLayout files
 * factories by getLevel, so this wrapper decides the level while createView goes straight to the
 * delegate.
 */
package com.yj.mcsdk.util.viewswitch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 根据是level来区分view
 * 
 *
 */
public class LeveledViewFactory implements ViewFactory {

	private int level;
	private ViewFactory delegate;

	LeveledViewFactory(int level, ViewFactory delegate) {
		this.level = level;
		this.delegate = delegate;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public View createView(ViewGroup container, LayoutInflater inflater, View initialView, Switchable switchable) {
		return delegate.createView(container, inflater, initialView, switchable);
	}

}
