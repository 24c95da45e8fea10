/*
 * Robolectric tests of the main screen, BrowseTastings, run against TastingsService, a local HTTP
 * server over a folder: either the sample folder or a temporary one holding a tastings.xml written
 * by the test. Most tests call launch(), which builds the activity and pumps the main looper until
 * the progress view is hidden; the test then reads the pager's pages, the share bar text, started
 * intents or dialogs. The server is shared test state, and stopService() stops it after each test
 * so the next one can bind the same port. The splash tests reset the static appStart field by
 * reflection to act like a new process, and checkAppStart is also called directly.
 */
package com.lornezo.beertastingguide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.util.AQUtility;
import com.example.tastings.TastingsService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BrowseTastingsTest {

	/**
	 * Each test gets a fresh folder that is deleted afterwards, so a tastings.xml written by
	 * serve() never reaches another test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A relative path, so it is resolved against the directory the tests run in;
	 * aboutShowsTheServiceText reads its about.txt.
	 */
	private static final File SAMPLE = new File("stubs/tastings-sample");

	/**
	 * Stays null in tests that start no server, which is how aFailedRequestShowsNoPages gets a
	 * failed request.
	 */
	private TastingsService service;

	@After
	public void stopService() {
		// TastingsService.start binds port 80, so a server left running would make the next test's
		// start fail to bind.
		if (service != null) {
			service.stop();
		}
	}

	private void serve(String tastings) throws IOException {
		// TemporaryFolder.newFile throws if the file already exists, so serve() can be called at
		// most once per test.
		Files.write(folder.newFile("tastings.xml").toPath(), tastings.getBytes(StandardCharsets.UTF_8));
		service = TastingsService.start(folder.getRoot());
	}

	// Launches the main screen and waits for the tastings request to finish; an exception in the
	// callback, which AQuery would only log, fails the test
	private static BrowseTastings launch() throws InterruptedException {
		// Installed before setup() so that it is in place for every callback that runs while
		// launch() waits.
		AQUtility.setExceptionHandler((thread, e) -> {
			throw new AssertionError(e);
		});
		BrowseTastings activity = Robolectric.buildActivity(BrowseTastings.class).setup().get();
		View progress = activity.findViewById(R.id.progress);
		// The progress view hides on success and on failure alike; if it never hides, idleUntil
		// gives up and the test's own assertions report the failure.
		idleUntil(() -> progress.getVisibility() != View.VISIBLE);
		return activity;
	}

	// Runs the main looper until AQuery's callback has done its work, five seconds at most
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 25 ms give the five seconds. The condition is checked before each sleep,
		// so a condition that is already true returns at once. A timeout returns quietly rather
		// than failing.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	// What the screen shows: a line a page, then the share bar
	private static String shown(BrowseTastings activity) {
		StringBuilder text = new StringBuilder();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Counts the page views the pager has made, not the adapter's count; with the two sample
		// tastings both pages exist.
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
		service = TastingsService.start(SAMPLE);
		String shown = shown(launch());
		System.out.println(shown);
		assertEquals("Belgian Abbey Ales | Dubbel and tripel side by side: dark fruit against spice and a dry finish."
				+ " | Westmalle Dubbel 7%, Westmalle Tripel 9.5% | buy shown\n"
				+ "Hop Forward IPAs | Three pale ales from bitter to juicy, tasted from lightest to strongest."
				+ " | Session IPA 4.5%, West Coast IPA 6.8%, Double IPA 8.2% | buy gone\n"
				+ "share bar: Belgian Abbey Ales", shown);
	}

	@Test
	public void anEmptyListShowsNoPages() throws Exception {
		// An empty list still yields an adapter, with a count of 0, unlike a failed request, which
		// leaves the adapter null.
		serve("<tastings></tastings>");
		BrowseTastings activity = launch();
		assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
	}

	@Test
	public void aFailedRequestShowsNoPages() throws Exception {
		// The first launch runs with no server started, so the connection fails; the second gets a
		// body that is not a tastings list. Neither sets an adapter.
		assertNull(((ViewPager) launch().findViewById(R.id.pager)).getAdapter());
		serve("not a tastings list");
		assertNull(((ViewPager) launch().findViewById(R.id.pager)).getAdapter());
	}

	@Test
	public void swipingPutsThatTastingOnTheShareBar() throws Exception {
		service = TastingsService.start(SAMPLE);
		BrowseTastings activity = launch();
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
		assertEquals("Hop Forward IPAs", activity.listener.getActionBarView().getText().toString());
	}

	@Test
	public void buyOnAPageOpensItsLinkInTheWebView() throws Exception {
		service = TastingsService.start(SAMPLE);
		BrowseTastings activity = launch();
		((ViewPager) activity.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.buybutton).performClick();
		assertOpensInWebView(shadowOf(activity).getNextStartedActivity(),
				"http://tastings-service.example/buy/abbey-ales");
	}

	/**
	 * Package-private so TastingTest can reuse it. It checks that the intent names ViewWebContent,
	 * that it carries the link as "destinationurl", and that starting ViewWebContent with it loads
	 * exactly that URL.
	 */
	static void assertOpensInWebView(Intent started, String link) {
		assertEquals(ViewWebContent.class.getName(), started.getComponent().getClassName());
		assertEquals(link, started.getStringExtra("destinationurl"));
		ViewWebContent web = Robolectric.buildActivity(ViewWebContent.class, started).setup().get();
		// ViewWebContent passes its WebView straight to setContentView, so it is the only child of
		// the content frame.
		WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(link, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void aboutShowsTheServiceText() throws Exception {
		service = TastingsService.start(SAMPLE);
		BrowseTastings activity = launch();
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		// The about text is fetched from /about, so the dialog appears only after a later
		// callback.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(Files.readString(SAMPLE.toPath().resolve("about.txt")),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void feedbackOffersOnlyMailApps() throws Exception {
		BrowseTastings activity = launch();
		Intent send = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
		// Only a notes app answers the send intent at first, and clicking feedback starts nothing.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, app("com.example.notes", "Share"));
		shadowOf(activity).clickMenuItem(R.id.action_feedback);
		assertNull(shadowOf(activity).getNextStartedActivity());

		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, app("com.example.mail", "Compose"));
		shadowOf(activity).clickMenuItem(R.id.action_feedback);
		// Once a mail app is registered, the chooser's main intent is bound to that app's package.
		// Its list of extra intents is empty, so the notes app is not offered.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.example.mail", mail.getPackage());
		assertArrayEquals(new String[] {"feedback@mailbox.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Beer Tasting Guide Feedback!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
	}

	private static ResolveInfo app(String packageName, String name) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		// For example, ("com.example.mail", "Compose") gives the activity name
		// com.example.mail.Compose.
		info.activityInfo.name = packageName + "." + name;
		return info;
	}

	@Test
	public void onlyTheFirstStartShowsTheSplash() throws Exception {
		BrowseTastings first = startsAfresh();
		// On a first start with no stored preferences, the splash is the latest dialog shown.
		Dialog splash = ShadowDialog.getLatestDialog();
		ImageView image = (ImageView) splash.findViewById(R.id.appsplash);
		assertEquals(R.drawable.app_splash_screen, shadowOf(image.getDrawable()).getCreatedFromResId());
		image.performClick();
		assertFalse(splash.isShowing());

		startsAfresh();
		// A stored version of 0 gives a start that, going by the count below, shows no splash
		// either.
		PreferenceManager.getDefaultSharedPreferences(first).edit().putInt("last_app_version", 0).commit();
		startsAfresh();
		// Counts every dialog shown during this test: only the first start's splash.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	// A new process: the start kind is worked out again
	private static BrowseTastings startsAfresh() throws Exception {
		// appStart is a static field that holds the start kind for the process; setting it to null
		// makes the next build read the preferences again.
		Field appStart = BrowseTastings.class.getDeclaredField("appStart");
		appStart.setAccessible(true);
		appStart.set(null, null);
		return Robolectric.buildActivity(BrowseTastings.class).setup().get();
	}

	@Test
	public void checkAppStartRule() {
		BrowseTastings activity = new BrowseTastings();
		// Going by these cases, the first argument is the running version and the second the
		// stored one, with -1 for none: 4 vs -1 is a first start, 4 vs 3 a new version, and both 4
		// vs 4 and 4 vs 5 are normal.
		assertEquals(BrowseTastings.AppStart.FIRST_TIME, activity.checkAppStart(4, -1));
		assertEquals(BrowseTastings.AppStart.FIRST_TIME_VERSION, activity.checkAppStart(4, 3));
		assertEquals(BrowseTastings.AppStart.NORMAL, activity.checkAppStart(4, 4));
		assertEquals(BrowseTastings.AppStart.NORMAL, activity.checkAppStart(4, 5));
	}
}
