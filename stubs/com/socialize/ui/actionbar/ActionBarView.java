// Stand-in for the Socialize SDK's share bar: a plain bar that shows the name of the entity it
// holds once refreshed.
package com.socialize.ui.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.socialize.entity.Entity;

public class ActionBarView extends TextView {

	private Entity entity;

	public ActionBarView(Context context) {
		super(context);
		setTextColor(Color.BLACK);
		setPadding(16, 16, 16, 16);
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public void refresh() {
		setText(entity == null ? "" : entity.getName());
	}
}
