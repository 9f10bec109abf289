/*
 * A FrameLayout that takes the target view's place in its parent and keeps the target as a child,
 * then shows other views chosen by level. applyBuilder builds the level-to-factory and
 * level-to-listener tables and swaps this layout into the hierarchy. show(int) creates a view
 * through the factory the first time a level is asked for and caches it, later calls only toggle
 * visibility, and show() goes back to the target. Detaching removes the layout from ViewSwitcher's
 * registry.
 */
package com.yj.mcsdk.util.viewswitch;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 *  添加到需要切换的view上，把需要切换的view代理
 */

class SwitchLayout extends FrameLayout implements Switchable {

	/** 全局共享的 ViewFactory */
	static SparseArray<ViewFactory> sharedFactories = new SparseArray<ViewFactory>();
	/** 全局共享的切换监听器 */
	static SparseArray<SwitchListener> sharedListeners = new SparseArray<SwitchListener>();
	private Object key;
	/** 当前显示的 view */
	private View currentView;

	private SparseArray<ViewFactory> factories;
	private SparseArray<SwitchListener> listeners;

	/** view缓存 */
	private SparseArray<View> cachedViews = new SparseArray<View>();
	/** 被代理的 view */
	private View targetView;

	private SwitchLayout(Context context) {
		super(context);
	}

	private SwitchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		SwitchBuilder builder = createBuilder(context, attrs, 0);
		applyBuilder(builder);
	}

	private SwitchLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		SwitchBuilder builder = createBuilder(context, attrs, defStyle);
		applyBuilder(builder);
	}

	private SwitchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		SwitchBuilder builder = createBuilder(context, attrs, defStyleAttr);
		applyBuilder(builder);

	}

	private SwitchBuilder createBuilder(Context context, AttributeSet attrs, int defStyleAttr) {

		return null;
	}

	private void applyBuilder(SwitchBuilder builder) {
		if (builder == null) {
			throw new RuntimeException("builder cannot be NULL");
		}
		this.targetView = builder.targetView;
		this.key = builder.key;

		if (builder.animateLayout) {
			LayoutTransition lt = new LayoutTransition();
			setLayoutTransition(lt);
		}

		// Shared mode starts from a copy of the global tables, so later global registrations do
		// not reach this layout and local additions leave the globals untouched.
		if (builder.sharedCache) {
			factories = sharedFactories.clone();
			listeners = sharedListeners.clone();
		} else {
			factories = new SparseArray<ViewFactory>();
			listeners = new SparseArray<SwitchListener>();
		}
		currentView = targetView;

		// 添加本地的
		for (int i = 0; i < builder.viewFactories.size(); i++) {
			ViewFactory vf = builder.viewFactories.get(i);
			// Keyed by level: a local factory overrides a shared one at the same level, and among
			// local ones the last added wins.
			factories.put(vf.getLevel(), vf);
		}
		for (int i = 0; i < builder.listeners.size(); i++) {
			SwitchListener l = builder.listeners.get(i);
			listeners.put(l.getLevel(), l);
		}

		//移除指定的
		for (int i : builder.excludedListenerLevels) {
			listeners.remove(i);
		}
		for (int i : builder.excludedFactoryLevels) {
			factories.remove(i);
		}

		// The layout adopts the target's params so it fills the same slot, then the target is set
		// to fill this layout (-1 is MATCH_PARENT both ways).
		ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
		if (targetParams != null) {
			setLayoutParams(targetParams);
		}
		targetView.setLayoutParams(new LayoutParams(-1, -1));
		ViewParent parent = targetView.getParent();
		if (parent instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) parent;
			int index = viewGroup.indexOfChild(targetView);
			// Re-adding at the same index keeps sibling order; a target with no ViewGroup parent
			// is only wrapped.
			viewGroup.removeViewAt(index);
			
			viewGroup.addView(this, index);
		}

		// 把原有的定义为 0
		addView(targetView);
	}

	public SwitchLayout(SwitchBuilder builder) {
		this(builder.targetView.getContext());
		applyBuilder(builder);
	}

	/**
	 * 显示指定 key 的view
	 *
	 */
	@Override
	public void show(int key) {
		// Only factory-made views enter this cache, keyed by level; the target view is returned to
		// through show().
		View currentView = cachedViews.get(key);
		if (currentView == null) {
			// try loading a view
			ViewFactory viewFactory = factories.get(key);
			if (viewFactory != null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				View newView = viewFactory.createView(this, inflater, targetView, this);
				if (newView != null) {
					// The new view copies the current view's params, which trace back to the
					// fill-parent params given to the target in applyBuilder.
					newView.setLayoutParams(this.currentView.getLayoutParams());
					addView(newView);
					SwitchListener switchListener = listeners.get(key);
					if (switchListener != null) {
						// The listener runs after the view is added but before the old view is
						// hidden, and only on first creation, not on later restores.
						switchListener.onSwitched(newView, targetView, this);
					}
					this.currentView.setVisibility(View.GONE);
					this.currentView = newView;
					
					cachedViews.put(key, newView);
				}
			}
		} else {
			// restore a view
			currentView.setVisibility(View.VISIBLE);
			// Skipping when the cached view is already current keeps it from being hidden right
			// after it was made visible.
			if (this.currentView != currentView) {
				this.currentView.setVisibility(View.GONE);
			}
			this.currentView = currentView;
		}
	}

	@Override
	public void show() {
		targetView.setVisibility(View.VISIBLE);
		if (targetView != currentView) {
			currentView.setVisibility(GONE);
		}
		currentView = targetView;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops the registry entry so the key no longer resolves to a detached layout.
		ViewSwitcher.switchables.remove(key);
	}

}
