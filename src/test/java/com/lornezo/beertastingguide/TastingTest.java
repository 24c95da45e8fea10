/*
 * Robolectric test of the tasting detail screen. It builds Tasting from an intent carrying the
 * extras a tasting needs, checks the three texts, uses BrowseTastingsTest's helper to check that
 * buy opens the link in ViewWebContent, and checks that the screen's parent is BrowseTastings.
 */
package com.lornezo.beertastingguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TastingTest {

	@Test
	public void showsTheTastingBuysAndGoesUp() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tasting.class)
				.putExtra("title", "Sour Ales")
				.putExtra("description", "Lambic and gose")
				.putExtra("beerpictures", "http://tastings-service.example/beers.png")
				.putExtra("beerinfo", "Oude Geuze 6%")
				.putExtra("buylink", "http://tastings-service.example/buy/sour");
		Tasting activity = Robolectric.buildActivity(Tasting.class, intent).setup().get();
		assertEquals("Sour Ales", text(activity, R.id.title2));
		assertEquals("Lambic and gose", text(activity, R.id.textView1));
		assertEquals("Oude Geuze 6%", text(activity, R.id.beerstext));

		activity.findViewById(R.id.buybutton).performClick();
		BrowseTastingsTest.assertOpensInWebView(shadowOf(activity).getNextStartedActivity(),
				"http://tastings-service.example/buy/sour");

		// The assertion reads the parent that the up navigation resolves to, not an intent that
		// was actually started.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(BrowseTastings.class.getName(),
				NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
	}

	private static String text(Tasting activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
