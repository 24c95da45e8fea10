/*
 * Main browsing screen. On creation it uses a stored version code to decide whether to show a
 * first-run splash dialog, wraps its layout in a Socialize action bar, and requests the tastings
 * XML feed. AQuery passes the feed to tastingsAvailable, which turns each tasting element into
 * parallel string arrays for ViewPagerAdapter and keeps the titles in entityNames. Page changes
 * then update the shared Socialize entity through MyActionBarListener and send a Google Analytics
 * event for each viewed tasting. The options menu opens an about dialog loaded from the network,
 * or a chooser of email clients for feedback.
 */
package com.lornezo.beertastingguide;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.XmlDom;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melvezo.Melvezo;
import com.socialize.ActionBarUtils;
import com.socialize.Socialize;
import com.socialize.entity.Entity;
import com.socialize.ui.actionbar.ActionBarOptions;
import com.socialize.ui.actionbar.ActionBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BrowseTastings extends ActionBarActivity {

	ViewPager viewPager;
	PagerAdapter adapter;

	String[] cover;
	/**
	 * Tasting titles in pager order, written by tastingsAvailable and read by the page-change
	 * listener to name the share entity and analytics event for each page; null until the feed has
	 * loaded.
	 */
	String[] entityNames;
	MyActionBarListener listener;
	private AQuery aq;
	private static final String TAG = "Beer";
	/**
	 * Feed fetched once in onCreate; tastingsAvailable parses its XML into pager pages.
	 */
	private String baseUrl = "http://tastings-service.example/tastings?pagesize=100";
	private String aboutUrl = "http://tastings-service.example/about";
	private SharedPreferences sharedPreferences;
	/**
	 * Preference key holding the version code seen at the previous start; when it is absent it
	 * reads as -1, which marks a first install.
	 */
	private static final String LAST_APP_VERSION = "last_app_version";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set Portrait
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_browse_tastings);

		// Get tracker.
		((BeerTastingGuideApp) this.getApplication()).getTracker(
				BeerTastingGuideApp.TrackerName.APP_TRACKER);

		// Check for first time use
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		// A first install shows the splash dialog, and the FIRST_TIME case then falls through to
		// the break shared with the other two outcomes, which show nothing.
		switch (checkAppStart()) {
		case FIRST_TIME:
			final Dialog dialog = new Dialog(this);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_firsttime);

			ImageView image = (ImageView) dialog.findViewById(R.id.appsplash);
			image.setImageResource(R.drawable.app_splash_screen);

			dialog.show();

			// Tapping the splash image is the way to close the dialog, since it has no title bar
			// or buttons.
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
		case FIRST_TIME_VERSION:
		case NORMAL:
			break;
		}

		aq = new AQuery(this);

		// Socialize
		Socialize.onCreate(this, savedInstanceState);

		Entity entity = Entity.newInstance("Beer Tasting Guide",
				"Beer Tasting Guide");

		listener = new MyActionBarListener();

		ActionBarOptions options = new ActionBarOptions();
		options.setHighlightColor(Color.parseColor("#ffc425"));
		options.setAddScrollView(false);

		// The Socialize bar wraps a fresh inflation of the same layout, so the setContentView
		// below replaces the first content view.
		View actionBarWrapped = ActionBarUtils.showActionBar(this,
				R.layout.activity_browse_tastings, entity, options, listener);

		// This must run before the ajax call so that R.id.progress, and later R.id.pager, resolve
		// in the hierarchy actually on screen.
		setContentView(actionBarWrapped);

		// Read content from the Internet
		aq.progress(R.id.progress).ajax(baseUrl, XmlDom.class,
				this, "tastingsAvailable");

		Melvezo.getPoll();

	}

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.browse_tastings, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean rv = true;
		// Items other than the two handled here go to the superclass, and its return value is
		// passed back.
		switch (item.getItemId()) {
		case R.id.action_settings:
			showAbout();
			break;
		case R.id.action_feedback:
			sendFeedback();
			break;
		default:
			rv = super.onOptionsItemSelected(item);
		}

		return rv;
	}

	public void showAbout() {
		aq = new AQuery(this);
		
		// The whole response body becomes the plain-text message of an untitled dialog built on
		// this activity.
		aq.ajax(aboutUrl, String.class, new AjaxCallback<String>() {
			
            @Override
            public void callback(String url, String html, AjaxStatus status) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BrowseTastings.this);
                
                builder.setMessage(html);

                AlertDialog dialog = builder.create();
            	dialog.show();
            }
        });
		
	}
	

	/**
	 * AQuery calls this by reflection, using the method name passed in onCreate, so its name and
	 * parameter list must match that call. xml is null when the request failed or did not parse,
	 * and then no pages are built.
	 */
	public void tastingsAvailable(String url, XmlDom xml, AjaxStatus status) {
		List<String> coverList, titleList, descriptionList, beerpicList, beerinfoList, buyurlList;
		List<XmlDom> tastings;
		String[] description;
		String[] headLines;
		String[] beerpictures;
		String[] beerinfo;
		String[] buylinkurl;
		// Populate the view pages
		if (xml != null) {
			tastings = xml.tags("tasting");
			titleList = new ArrayList<String>();
			descriptionList = new ArrayList<String>();
			coverList = new ArrayList<String>();
			beerpicList = new ArrayList<String>();
			beerinfoList = new ArrayList<String>();
			buyurlList = new ArrayList<String>();
			// Each tasting element adds one entry to every list, which keeps the six lists aligned
			// by index, so page i shows the i-th tasting's fields.
			for (XmlDom entry : tastings) {
				titleList.add(entry.text("title"));
				descriptionList.add(entry.text("description"));
				coverList.add(entry.text("cover"));
				beerpicList.add(entry.text("beer1"));
				beerinfoList.add(entry.text("beerinfo"));
				buyurlList.add(entry.text("buylink"));
			}

			final String[] cover = new String[coverList.size()];
			String[] image1 = coverList.toArray(cover);
			headLines = new String[titleList.size()];
			headLines = titleList.toArray(headLines);
			entityNames = new String[titleList.size()];
			entityNames = titleList.toArray(entityNames);
			description = new String[descriptionList.size()];
			description = descriptionList.toArray(description);
			beerpictures = new String[beerpicList.size()];
			beerpictures = beerpicList.toArray(beerpictures);
			beerinfo = new String[beerinfoList.size()];
			beerinfo = beerinfoList.toArray(beerinfo);
			buylinkurl = new String[buyurlList.size()];
			buylinkurl = buyurlList.toArray(buylinkurl);
			viewPager = (ViewPager) findViewById(R.id.pager);
			viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
			// The arrays go in the order image, title, description, beer picture, beer info, buy
			// link, matching the adapter's constructor.
			adapter = new ViewPagerAdapter(BrowseTastings.this, image1, headLines, description, beerpictures, 
					beerinfo, buylinkurl);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(0);

			listener.getActionBarView();
			// With an empty feed the pager has no pages, and neither the entity update nor the
			// first-view event happens. Page 0 gets its analytics event here because the listener
			// below is attached only after setCurrentItem(0).
			if (entityNames.length > 0) {
				listener.updateInitialEntity(entityNames[0]);

				// Google Analytics - track view for the first tasting
				Tracker myTracker = ((BeerTastingGuideApp) getApplicationContext())
						.getTracker(BeerTastingGuideApp.TrackerName.APP_TRACKER);
				myTracker.send(new HitBuilders.EventBuilder()
						.setCategory("Viewed Tasting")
						.setAction(entityNames[0])
						.build());
			}
			
			// ViewPager Listener for user swipes
			viewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageScrolled(int arg0, float arg1, int arg2) {
						}

						@Override
						public void onPageSelected(int position) {
							ActionBarView actionBarView = listener
									.getActionBarView();
							if (actionBarView != null) {
								// The position is read from the pager, and it indexes entityNames;
								// for example, swiping to the third page sends the third title.
								int id = viewPager.getCurrentItem();
								Entity newEntity = Entity.newInstance(
										entityNames[id], entityNames[id]);
								actionBarView.setEntity(newEntity);
								actionBarView.refresh();
								
                                Tracker myTracker = ((BeerTastingGuideApp) getApplicationContext())
                                                .getTracker(BeerTastingGuideApp.TrackerName.APP_TRACKER);
                                myTracker.send(new HitBuilders.EventBuilder()
                                                .setCategory("Viewed Tasting")
                                                .setAction(entityNames[id])
                                                .build());
							}
						}

						@Override
						public void onPageScrollStateChanged(int arg0) {
						}
					});
		}
		
		
		// Socialize set initial share entity
		ActionBarView view = listener.getActionBarView();
		// This runs even when xml is null; the entityNames check then stops a failed first load
		// from touching the bar.
		if (view != null && entityNames != null && entityNames.length > 0) {
			Entity newEntity = Entity.newInstance(entityNames[0],
					entityNames[0]);
			view.setEntity(newEntity);
			view.refresh();
		}

	}

	// Determines once whether this is the first start, the first start of a new version or a normal start
	public AppStart checkAppStart() {
		// appStart is static, so the version comparison and the preference write happen once per
		// process, and later calls, for example after rotation recreates the activity, return the
		// cached value. The current code is stored right away, so the next process sees NORMAL.
		if (appStart == null) {
			PackageInfo pInfo;
			try {
				pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				int lastVersionCode = sharedPreferences.getInt(LAST_APP_VERSION, -1);
				int currentVersionCode = pInfo.versionCode;
				appStart = checkAppStart(currentVersionCode, lastVersionCode);
				// Update version in preferences
				sharedPreferences.edit().putInt(LAST_APP_VERSION, currentVersionCode).commit();
			} catch (PackageManager.NameNotFoundException e) {
			}
		}

		return appStart;
	}

	/**
	 * Worked examples: nothing stored (-1) gives FIRST_TIME; stored 3 with current 5 gives
	 * FIRST_TIME_VERSION; stored 5 with current 5, or stored 6 with current 5 after a downgrade,
	 * gives NORMAL.
	 */
	public AppStart checkAppStart(int currentVersionCode, int lastVersionCode) {
		if (lastVersionCode == -1) {
			return AppStart.FIRST_TIME;
		} else if (lastVersionCode < currentVersionCode) {
			return AppStart.FIRST_TIME_VERSION;
		} else if (lastVersionCode > currentVersionCode) {
			return AppStart.NORMAL;
		} else {
			return AppStart.NORMAL;
		}
	}

	// Enum to check app first time use and first time version use
	public enum AppStart {
		FIRST_TIME, FIRST_TIME_VERSION, NORMAL
	};

	private static AppStart appStart = null;

	/**
	 * Builds one email intent for each installed activity that accepts message/rfc822 and whose
	 * package or class name contains "mail", pre-filling the address and subject. The first
	 * becomes the chooser's main intent and the rest go into EXTRA_INITIAL_INTENTS; for example,
	 * three matches give a chooser built on the first with two initial intents. If nothing accepts
	 * the type, or none match, nothing is launched.
	 */
	public void sendFeedback() {
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("message/rfc822");
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
		if(!resInfo.isEmpty()) {
			for (ResolveInfo info : resInfo) {
				Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
				targetedShare.setType("message/rfc822");
				// The name test is case-insensitive under Locale.US, so a package name containing
				// "Mail" matches as well.
				if (info.activityInfo.packageName.toLowerCase(Locale.US).contains("mail") || info.activityInfo.name.toLowerCase(Locale.US).contains("mail")) {
					targetedShare.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mailbox.example"});
					targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Beer Tasting Guide Feedback!");
					targetedShare.setPackage(info.activityInfo.packageName);
					targetedShareIntents.add(targetedShare);
				}
			}

			// No mail clients among the matching activities
			if (targetedShareIntents.isEmpty()) {
				return;
			}

			Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose your email client:");
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
			startActivity(chooserIntent);
		}
	}
}
