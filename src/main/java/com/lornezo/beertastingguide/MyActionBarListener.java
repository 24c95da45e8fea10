package com.lornezo.beertastingguide;

import com.socialize.entity.Entity;
import com.socialize.ui.actionbar.ActionBarListener;
import com.socialize.ui.actionbar.ActionBarView;

/**
 * Keeps the share bar that Socialize hands over, so the main screen can change its entity.
 */
public class MyActionBarListener implements ActionBarListener {

	/**
	 * Null until Socialize calls onCreate, so updateInitialEntity before then throws a
	 * NullPointerException.
	 */
	private ActionBarView actionBarView;

	@Override
	public void onCreate(ActionBarView actionBar) {
		actionBarView = actionBar;
	}

	public ActionBarView getActionBarView() {
		return actionBarView;
	}

	// Puts the tasting with this name on the share bar
	public void updateInitialEntity(String name) {
		// The tasting name serves as both the entity key and its shown name.
		actionBarView.setEntity(Entity.newInstance(name, name));
		actionBarView.refresh();
	}
}
