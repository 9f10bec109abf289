/*
 * Collects the settings for one switchable area: the view to wrap, its lookup key, factories,
 * listeners, levels to exclude, and the animation and shared-cache flags. The fields are
 * package-private because SwitchLayout reads them directly in applyBuilder, so build must come
 * after every add, exclude and set call.
 */
package com.yj.mcsdk.util.viewswitch;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SwitchBuilder {
	Object key;
	View targetView;
	List<ViewFactory> viewFactories = new ArrayList<ViewFactory>();
	List<SwitchListener> listeners = new ArrayList<SwitchListener>();
	List<Integer> excludedListenerLevels = new ArrayList<Integer>();
	List<Integer> excludedFactoryLevels = new ArrayList<Integer>();
	boolean animateLayout = false;
	boolean sharedCache = false;

	SwitchBuilder(View targetView, Object key) {
		this.targetView = targetView;
		this.key = key;
	}

	/**
	 * 构建一个 Switchable
	 */
	public Switchable build() {
		if (targetView == null) {
			throw new RuntimeException("targetView can not be NULL");
		}
		SwitchLayout switchLayout = new SwitchLayout(this);

		// Registers the layout under its key so the ViewSwitcher show methods can find it;
		// building again with the same key replaces the earlier entry.
		ViewSwitcher.switchables.put(key, switchLayout);
		return switchLayout;
	}

	/**
	 * 设定view生成器
	 */
	public SwitchBuilder addViewFactories(ViewFactory... viewFactories) {
		for (ViewFactory vf : viewFactories) {
			// Duplicates are skipped by equals only; two factories with the same level are both
			// kept here, and the later one wins when SwitchLayout files them by level.
			if (!this.viewFactories.contains(vf)) {
				this.viewFactories.add(vf);
			}
		}
		return this;
	}

	public SwitchBuilder addViewFactory(int level, ViewFactory viewFactory) {
		return addViewFactories(new LeveledViewFactory(level, viewFactory));
	}

	/**
	 * 设置切换监听器
	 */
	public SwitchBuilder addListeners(SwitchListener... listeners) {
		for (SwitchListener l : listeners) {
			if (!this.listeners.contains(l)) {
				this.listeners.add(l);
			}
		}
		return this;
	}

	public SwitchBuilder addListener(int level, SwitchListener listener) {
		return addListeners(new LeveledSwitchListener(level, listener));
	}

	/**
	 * 指定是否使用共享的缓存 true 为使用共享的工厂和监听器
	 */
	public SwitchBuilder setSharedCache(boolean sharedCache) {
		this.sharedCache = sharedCache;
		return this;
	}

	/**
	 * 指定排除的 listener
	 */
	public SwitchBuilder excludeListenerLevels(int... levels) {
		// Exclusions are applied after shared and local entries are merged, so they also drop
		// globally registered levels.
		for (int i : levels) {
			if (!this.excludedListenerLevels.contains(i))
				this.excludedListenerLevels.add(i);
		}

		return this;
	}

	/**
	 * 指定排除的 factory
	 */
	public SwitchBuilder excludeFactoryLevels(int... levels) {
		for (int i : levels) {
			if (!this.excludedFactoryLevels.contains(i))
				this.excludedFactoryLevels.add(i);
		}

		return this;
	}

	/**
	 * 切换是否开启动画
	 */
	public SwitchBuilder setAnimateLayout(boolean hasAnim) {
		this.animateLayout = hasAnim;
		return this;
	}
}
