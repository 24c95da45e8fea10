package com.lornezo.beertastingguide;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Application class: hands out one Analytics tracker per tracker name, made on first use.
 */
public class BeerTastingGuideApp extends Application {

	// Trackers the screens ask for
	public enum TrackerName {
		APP_TRACKER
	}

	private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Synchronized so two first calls for one name make a single tracker; every name gets a
	 * tracker on the same ga_trackingId.
	 */
	public synchronized Tracker getTracker(TrackerName trackerName) {
		if (!trackers.containsKey(trackerName)) {
			trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(
					getString(R.string.ga_trackingId)));
		}
		return trackers.get(trackerName);
	}
}
