// Stand-in for the Socialize SDK's lifecycle hooks (a social sharing and sign-in service that
// can't be had here): each call does nothing.
package com.socialize;

import android.app.Activity;
import android.os.Bundle;

public class Socialize {

	public static void onCreate(Activity activity, Bundle savedInstanceState) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}
}
