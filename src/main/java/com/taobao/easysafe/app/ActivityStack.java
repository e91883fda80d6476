/*
 * One shared instance holds the live activities so that finishAll can close all of them. Each
 * entry has to be removed when its activity is destroyed, or the list keeps finished activities
 * alive.
 */
package com.taobao.easysafe.app;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

/**
 * The screens that are alive, in the order they were created; BaseActivity joins and leaves it.
 */
public class ActivityStack {

	private static final ActivityStack INSTANCE = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return INSTANCE;
	}

	void add(Activity activity) {
		activities.add(activity);
	}

	void remove(Activity activity) {
		activities.remove(activity);
	}

	/** Closes every screen, which ends the app's UI. */
	public void finishAll() {
		// Iterates over a copy, so a remove that happens during the loop cannot break the
		// iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
