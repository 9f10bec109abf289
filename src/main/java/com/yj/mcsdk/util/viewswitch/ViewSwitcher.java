/*
 * The of methods create a SwitchBuilder around a layout, view, activity or fragment and use that
 * object as its key; build then registers the resulting layout in the weak map here. The show
 * methods look a layout up by the same key and call show() for the original view or show(level)
 * for a factory-made view, doing nothing when none is registered. The register methods fill the
 * global tables that layouts copy at build time when shared cache is on.
 */
package com.yj.mcsdk.util.viewswitch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yj.mcsdk.manager.ActivityTracker;

import java.util.WeakHashMap;

public class ViewSwitcher {

	/** 保存需要使用 key 找回的 Switchable */
	static WeakHashMap<Object, Switchable> switchables = new WeakHashMap<Object, Switchable>();

	/**************************** 显示指定的布局 **************************/
	public static void showView(View targetView) {
		Switchable switchable = switchables.get(targetView);
		if (switchable == null) {
			return;
		}
		switchable.show();
	}

	public static void showViewAt(View targetView, int key) {
		Switchable switchable = switchables.get(targetView);
		if (switchable == null) {
			return;
		}
		switchable.show(key);
	}
	
	public static void showActivity(Activity activity) {
		Switchable switchable = switchables.get(activity);
		if (switchable == null) {
			return;
		}
		switchable.show();
	}

	public static void showActivityAt(Activity activity, int key) {
		Switchable switchable = switchables.get(activity);
		if (switchable == null) {
			return;
		}
		switchable.show(key);
	}

	public static void showFragment(Fragment fragment) {
		Switchable switchable = switchables.get(fragment);
		if (switchable == null) {
			return;
		}
		switchable.show();
	}


	public static void showFragmentAt(Fragment fragment, int key) {
		Switchable switchable = switchables.get(fragment);
		if (switchable == null) {
			return;
		}
		switchable.show(key);
	}
	

	public static void showNativeFragment(android.app.Fragment fragment) {
		Switchable switchable = switchables.get(fragment);
		if (switchable == null) {
			return;
		}
		switchable.show();
	}

	public static void showNativeFragmentAt(android.app.Fragment fragment, int key) {
		Switchable switchable = switchables.get(fragment);
		if (switchable == null) {
			return;
		}
		switchable.show(key);
	}

	public static void showKey(int key) {
		// The int is boxed to Integer, matching the keys ofLayout stores from layout resource ids.
		Switchable switchable = switchables.get(key);
		if (switchable == null) {
			return;
		}
		switchable.show();
	}

	public static void showKeyAt(int key, int viewLayoutId) {
		Switchable switchable = switchables.get(key);
		if (switchable == null) {
			return;
		}
		// The second argument is used as a factory level, not inflated as a layout.
		switchable.show(viewLayoutId);
	}
	/**************************** 通过 SwitchBuilder 自定切换规则 **************************/
	private ViewSwitcher() {
		throw new RuntimeException("can not init this object");
	}

	public static SwitchBuilder ofLayout(int layoutResId) {
		LayoutInflater inflate = LayoutInflater.from(ActivityTracker.getCurrentContext());
		// Inflated without a parent, so the view has no layout params and no parent; applyBuilder
		// then skips copying params and the parent swap.
		View newView = inflate.inflate(layoutResId, null);
		return new SwitchBuilder(newView, layoutResId);
	}

	public static SwitchBuilder ofView(View targetView) {
		return new SwitchBuilder(targetView, targetView);
	}

	public static SwitchBuilder ofActivity(Activity activity) {
		// Wraps the activity's content container so the whole content area can be switched.
		View targetView = activity.findViewById(android.R.id.content);
		return new SwitchBuilder(targetView, activity);
	}

	public static SwitchBuilder ofFragment(Fragment fragment) {
		// getView is null before the fragment's view exists, and build then throws.
		View view = fragment.getView();
		return new SwitchBuilder(view, fragment);
	}

	public static SwitchBuilder ofNativeFragment(android.app.Fragment fragment) {
		View view = fragment.getView();
		return new SwitchBuilder(view, fragment);
	}

	/**
	 * 全局注册 ViewFactory
	 */
	public static void registerViewFactory(ViewFactory viewFactory) {
		if (viewFactory == null) {
			return;
		}
		// A later registration at the same level replaces the earlier one, and only layouts built
		// afterwards with shared cache see it.
		SwitchLayout.sharedFactories.put(viewFactory.getLevel(), viewFactory);
	}

	/**
	 * 全局注册 SwitchListener
	 */
	public static void registerListener(SwitchListener switchListener) {
		if (switchListener == null) {
			return;
		}
		SwitchLayout.sharedListeners.put(switchListener.getLevel(), switchListener);
	}
}
