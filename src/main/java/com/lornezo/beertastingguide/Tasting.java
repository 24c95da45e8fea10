/*
 * Detail screen for one tasting. It reads the title, description, beer picture URL, beer info and
 * buy link from the launching Intent's extras, logs a view event, and shows them inside a
 * Socialize action bar keyed by the title. The buy button is set up only for a link longer than
 * four characters and opens ViewWebContent with it. Lifecycle callbacks forward to Socialize, and
 * start and stop also report to Google Analytics.
 */
package com.lornezo.beertastingguide;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.androidquery.AQuery;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.socialize.ActionBarUtils;
import com.socialize.Socialize;
import com.socialize.entity.Entity;
import com.socialize.ui.actionbar.ActionBarOptions;

public class Tasting extends ActionBarActivity {
	
	private AQuery aq;
	/**
	 * Holds the buy link from onCreate for buyButtonClicked, which runs later on a click.
	 */
	private String sendToUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set portrait mode
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_tasting);

		// Get the Intent that started this activity and extract variables
		Intent intent = getIntent();
		
		// Extras are read by these exact keys; a missing one is null, and that null is passed on
		// to the text views, the analytics action and the entity name.
		String title = intent.getStringExtra("title");
		String description = intent.getStringExtra("description");
		String beerpictures = intent.getStringExtra("beerpictures");
		String beerinfo = intent.getStringExtra("beerinfo");
		String buyurl = intent.getStringExtra("buylink");
		sendToUrl = buyurl;
		
		// Get tracker.
		((BeerTastingGuideApp) this.getApplication()).getTracker(BeerTastingGuideApp.TrackerName.APP_TRACKER);
		
		// Google Analytics - track view
    	Tracker myTracker = ((BeerTastingGuideApp) getApplicationContext()).getTracker(BeerTastingGuideApp.TrackerName.APP_TRACKER);
        myTracker.send(new HitBuilders.EventBuilder()
        .setCategory("Viewed Tasting")
        .setAction(title)
        .build());
        
        //Socialize
        Socialize.onCreate(this, savedInstanceState);
        
        Entity entity = Entity.newInstance(title, title);
        
        ActionBarOptions options = new ActionBarOptions();
        options.setHighlightColor(Color.parseColor("#ffc425"));
         
        // This wraps a fresh inflation of the layout with the share bar, so the second
        // setContentView replaces the first. AQuery is created after it so its lookups reach the
        // views on screen.
        View actionBarWrapped = ActionBarUtils.showActionBar(this, R.layout.activity_tasting, entity, options);
        
        setContentView(actionBarWrapped);
        
		aq = new AQuery(this);
        
        aq.id(R.id.title2).text(title);
		aq.id(R.id.textView1).text(description);
		aq.id(R.id.beers).image(beerpictures, true, true, 0, 0, null, AQuery.FADE_IN, AQuery.RATIO_PRESERVE);
		aq.id(R.id.beerstext).text(beerinfo);
		
        // A missing link, or one of four characters or fewer (an empty string, for example), skips
        // this setup and leaves the button as the layout defines it.
        if (buyurl != null && buyurl.length() > 4) {
            aq.id(R.id.buybutton).image(R.drawable.buybutton).clickable(true);
            // AQuery calls buyButtonClicked by reflection using this name, so renaming the method
            // breaks the click.
            aq.id(R.id.buybutton).clicked(this, "buyButtonClicked");
        }
	}
	
    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        Socialize.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        Socialize.onStop(this);
    }
    
	@Override
    protected void onPause() {
        super.onPause();
        Socialize.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Socialize.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Socialize is torn down before the superclass destroy runs.
        Socialize.onDestroy(this);
        super.onDestroy();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu resource for this screen.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean rv = true;
		switch (item.getItemId()) {
		case R.id.action_settings:
			break;
		// Up navigation goes to the parent activity declared for this screen rather than simply
		// finishing.
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			break;
		default:
			rv = super.onOptionsItemSelected(item);
		}

		return rv;
	}
	
	public void buyButtonClicked(View b) {

		// Google Analytics - buy button clicked
		Tracker myTracker = ((BeerTastingGuideApp) getApplicationContext()).getTracker(BeerTastingGuideApp.TrackerName.APP_TRACKER);
		myTracker.send(new HitBuilders.EventBuilder()
        .setCategory("Tasting Activity")
        .setAction("Buy button clicked")
        .build());

        // The clicked view's context launches the web screen, which reads the link from the
        // destinationurl extra.
        Intent myIntent = new Intent(b.getContext(), ViewWebContent.class);
        myIntent.putExtra("destinationurl", sendToUrl);
        b.getContext().startActivity(myIntent);

	}
}
