/*
 * Pager adapter that builds one scrollable page per tasting from parallel string arrays supplied
 * by BrowseTastings, all indexed by page position. Each page inflates viewpager_item, fills the
 * cover image, beer image and texts through AQuery, and sets up a buy button that opens
 * ViewWebContent and logs an analytics event. Pages are added to and removed from the ViewPager
 * container directly. The ScrollView casts require the item layout's root to be a ScrollView.
 */
package com.lornezo.beertastingguide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.androidquery.AQuery;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class ViewPagerAdapter extends PagerAdapter {

	// Declare Variables
	Context context;
	String[] image1;
	String[] description;
	String[] title;
	String[] beerpictures;
	String[] beerinfo;
	String[] buyurls;
	LayoutInflater inflater;
	private static final String TAG = "BTG";
	private String sendToUrl;
	ImageView button;

	public ViewPagerAdapter(Context context, String[] image1, String[] title, String[] description, 
			String[] beerpictures, String[] beerinfo, String[] buyurls) {
		this.context = context;
		this.image1 = image1;
		this.title = title;
		this.beerpictures = beerpictures;
		this.description = description;
		this.beerinfo = beerinfo;
		this.buyurls = buyurls;
	}

	@Override
	public int getCount() {
		// The page count comes from image1 alone, so every other array must be at least as long;
		// BrowseTastings fills all six in the same loop, so their lengths are equal.
		return image1.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated view itself as the key object, so an identity
		// comparison is enough.
		return view == ((ScrollView) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		// Declare Variables
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false, so the view is added to the container explicitly
		// below.
		View itemView = inflater.inflate(R.layout.viewpager_item, container,
				false);

		// Fill the tasting details from the XML
		
		AQuery aq = new AQuery(itemView);
        // Images load asynchronously with memory and file caching, a fade-in and a preserved
        // aspect ratio; the progress view is shown while the cover loads.
        aq.id(R.id.cover).progress(R.id.progress).image(image1[position], true, true, 0, 0, null, AQuery.FADE_IN, AQuery.RATIO_PRESERVE);
        aq.id(R.id.title2).text(title[position]);
		aq.id(R.id.textView1).text(description[position]);
		aq.id(R.id.beers).image(beerpictures[position], true, true, 0, 0, null, AQuery.FADE_IN, AQuery.RATIO_PRESERVE);
		aq.id(R.id.beerstext).text(beerinfo[position]);
		
        // Configure button behavior
        ImageView button = (ImageView) itemView.findViewById(R.id.buybutton);
        // A link must be longer than four characters to count. Otherwise the button is set to GONE
        // so it takes no space; an empty buylink element, for example, hides it.
        if (buyurls[position] != null && buyurls[position].length() > 4){
            button.setClickable(true);
            button.setVisibility(View.VISIBLE);
            button.setEnabled(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View v) {

					Intent myIntent = new Intent(v.getContext(),
						ViewWebContent.class);
					
					// position is final and captured by the listener, so each page's button opens
					// that page's own link.
					myIntent.putExtra("destinationurl", buyurls[position]);
					v.getContext().startActivity(myIntent);

					// Set up Analytics
					Tracker myTracker = ((BeerTastingGuideApp) context.getApplicationContext()).getTracker(BeerTastingGuideApp.TrackerName.APP_TRACKER);
					myTracker.send(new HitBuilders.EventBuilder()
			          .setCategory("Tasting Activity")
			          .setAction("Buy button clicked")
			          .build());				
				}
            });
        }
        else
            button.setVisibility(View.GONE);
 
		// Remove viewpager_item.xml from ViewPager
		((ViewPager) container).removeView(itemView);
		
		Log.v(TAG, "Read Tasting");

		// Add viewpager_item.xml to ViewPager
		((ViewPager) container).addView(itemView);

		return itemView;
	}

	/**
	 * Removes from the pager the page view that instantiateItem returned for this position.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Remove viewpager_item.xml from ViewPager
		((ViewPager) container).removeView((ScrollView) object);
	}

	public void itemClicked(AdapterView<?> adapterView, View v, int pos, long id) {
	}

	/**
	 * Logs a buy event and opens ViewWebContent with the sendToUrl field as the destination; the
	 * page buttons use their own listeners instead.
	 */
	public void buyButtonClicked(View b) {

		// Google Analytics - buy button clicked
		Tracker myTracker = ((BeerTastingGuideApp) context.getApplicationContext()).getTracker(BeerTastingGuideApp.TrackerName.APP_TRACKER);
		myTracker.send(new HitBuilders.EventBuilder()
        .setCategory("Tasting Activity")
        .setAction("Buy button clicked")
        .build());	
		
		Intent myIntent = new Intent(b.getContext(), ViewWebContent.class);
        myIntent.putExtra("destinationurl", sendToUrl);
        b.getContext().startActivity(myIntent);

	}

	public void loadTasting() {
		AQuery aq = new AQuery(context);
	}
}
