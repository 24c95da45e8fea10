// Stand-in for the Socialize SDK's share bar listener: told of the bar once it is made.
package com.socialize.ui.actionbar;

public interface ActionBarListener {

	void onCreate(ActionBarView actionBar);
}
