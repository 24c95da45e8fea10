package com.lornezo.beertastingguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.tastings.TastingsService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BrowseTastingsTest {

	private TastingsService service;

	@After
	public void stopService() {
		if (service != null) {
			service.stop();
		}
	}

	// Launches the main screen and waits for the tastings request to finish
	static BrowseTastings launch() throws InterruptedException {
		BrowseTastings activity = Robolectric.buildActivity(BrowseTastings.class).setup().get();
		View progress = activity.findViewById(R.id.progress);
		for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	// What the screen shows: a line a page, then the share bar
	static String shown(BrowseTastings activity) {
		StringBuilder text = new StringBuilder();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			text.append(((TextView) page.findViewById(R.id.title2)).getText()).append(" | ")
					.append(((TextView) page.findViewById(R.id.textView1)).getText()).append(" | ")
					.append(((TextView) page.findViewById(R.id.beerstext)).getText()).append(" | buy ")
					.append(page.findViewById(R.id.buybutton).getVisibility() == View.VISIBLE ? "shown" : "gone")
					.append('\n');
		}
		return text.append("share bar: ").append(activity.listener.getActionBarView().getText()).toString();
	}

	@Test
	public void showsTheTastingsFromTheService() throws Exception {
		service = TastingsService.start(new File("stubs/tastings-sample"));
		String shown = shown(launch());
		System.out.println(shown);
		assertEquals("Belgian Abbey Ales | Dubbel and tripel side by side: dark fruit against spice and a dry finish."
				+ " | Westmalle Dubbel 7%, Westmalle Tripel 9.5% | buy shown\n"
				+ "Hop Forward IPAs | Three pale ales from bitter to juicy, tasted from lightest to strongest."
				+ " | Session IPA 4.5%, West Coast IPA 6.8%, Double IPA 8.2% | buy gone\n"
				+ "share bar: Belgian Abbey Ales", shown);
	}
}
