// Stand-in for the Socialize SDK's share bar options.
package com.socialize.ui.actionbar;

public class ActionBarOptions {

	private int highlightColor;
	private boolean addScrollView = true;

	public void setHighlightColor(int highlightColor) {
		this.highlightColor = highlightColor;
	}

	public int getHighlightColor() {
		return highlightColor;
	}

	public void setAddScrollView(boolean addScrollView) {
		this.addScrollView = addScrollView;
	}

	public boolean isAddScrollView() {
		return addScrollView;
	}
}
