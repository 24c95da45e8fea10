// Stand-in for the Socialize SDK's share bar (a social sharing and sign-in service that can't be
// had here): wraps the given layout with a plain bar that shows the name of its entity.
package com.socialize;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.socialize.entity.Entity;
import com.socialize.ui.actionbar.ActionBarListener;
import com.socialize.ui.actionbar.ActionBarOptions;
import com.socialize.ui.actionbar.ActionBarView;

public class ActionBarUtils {

	public static View showActionBar(Activity activity, int layout, Entity entity,
			ActionBarOptions options) {
		return showActionBar(activity, layout, entity, options, null);
	}

	public static View showActionBar(Activity activity, int layout, Entity entity,
			ActionBarOptions options, ActionBarListener listener) {
		View content = activity.getLayoutInflater().inflate(layout, null);
		if (options.isAddScrollView()) {
			ScrollView scrollView = new ScrollView(activity);
			scrollView.addView(content);
			content = scrollView;
		}
		ActionBarView bar = new ActionBarView(activity);
		bar.setBackgroundColor(options.getHighlightColor());
		bar.setEntity(entity);
		bar.refresh();

		LinearLayout wrapper = new LinearLayout(activity);
		wrapper.setOrientation(LinearLayout.VERTICAL);
		wrapper.addView(content, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		wrapper.addView(bar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		if (listener != null) {
			listener.onCreate(bar);
		}
		return wrapper;
	}
}
