/*
 * Shows a four-tab bar whose every tab hosts MoreActivity, with a banner ad loaded above it, and
 * serves as a relay screen that closes itself as soon as the user chooses somewhere to go. Tapping
 * a tab sets one of the public static flags and finishes the activity. onResume does the same on
 * behalf of activities started above this one: if ShareTab, ContectUsActivity or SharingActivity
 * left a flag set, the first one found is cleared, copied into the matching flag here, and the
 * activity finishes.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity that finishes on any tab tap, reporting the choice only through its static flags.
 */
@SuppressWarnings("deprecation")
public class ShareActivity extends TabActivity {
	/**
	 * Static flags, so they outlive this instance; nothing in this class resets them to false.
	 */
	public static boolean Share = false;
	public static boolean isRead = false;
	public static boolean isPlay = false;
	public static boolean isGallery = false;
	/**
	 * Unlike the other four flags, isFull is set only by the relays in onResume, never by a tab
	 * tap.
	 */
	public static boolean isFull = false;
	TabHost tabHost;
	Dialog popupDialog;
	private AdView adView;
	Context context;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since the window's features are fixed once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.share_tab);
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest re = new AdRequest.Builder().build();
		adView.loadAd(re);
		context = getApplicationContext();
		// Kept in a field so switchTab can change the selected tab after onCreate returns.
		tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Resusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab

		// Inflate the indicator view for the first tab
		View tabIndicator = LayoutInflater.from(getTabHost().getContext())
				.inflate(R.layout.tab_icon, null);
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.imageView1);
		icon.setImageResource(R.drawable.selector_btn_home);
		// All four tabs use the same content activity; only the indicator's images and background
		// differ between them.
		intent = new Intent().setClass(this, MoreActivity.class);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("home")
				.setIndicator(tabIndicator).setContent(intent);
		tabHost.addTab(spec);

		// A fresh indicator is inflated for each tab because a view can belong to only one parent.
		tabIndicator = LayoutInflater.from(getTabHost().getContext()).inflate(
				R.layout.tab_icon, null);
		LinearLayout tablayout = (LinearLayout) tabIndicator
				.findViewById(R.id.tablayout);
		// Tabs 1 to 3 get a background on the indicator's inner layout, while the home tab keeps
		// the layout's default.
		tablayout.setBackgroundResource(R.drawable.readclear);
		icon = (ImageView) tabIndicator.findViewById(R.id.imageView1);
		icon.setImageResource(R.drawable.selector_btn_read);
		intent = new Intent().setClass(this, MoreActivity.class);

		spec = tabHost.newTabSpec("read").setIndicator(tabIndicator)
				.setContent(intent);
		tabHost.addTab(spec);

		// Do the same for the other tabs
		tabIndicator = LayoutInflater.from(getTabHost().getContext()).inflate(
				R.layout.tab_icon, null);
		tablayout = (LinearLayout) tabIndicator
				.findViewById(R.id.tablayout);
		tablayout.setBackgroundResource(R.drawable.playclear);
		icon = (ImageView) tabIndicator.findViewById(R.id.imageView1);
		icon.setImageResource(R.drawable.selector_btn_play);
		intent = new Intent().setClass(this, MoreActivity.class);
		spec = tabHost.newTabSpec("Play").setIndicator(tabIndicator)
				.setContent(intent);
		tabHost.addTab(spec);

		tabIndicator = LayoutInflater.from(getTabHost().getContext()).inflate(
				R.layout.tab_icon, null);
		tablayout = (LinearLayout) tabIndicator
				.findViewById(R.id.tablayout);
		tablayout.setBackgroundResource(R.drawable.galleryclear);
		icon = (ImageView) tabIndicator.findViewById(R.id.imageView1);
		icon.setImageResource(R.drawable.selector_btn_gallery);
		intent = new Intent().setClass(this, MoreActivity.class);
		spec = tabHost.newTabSpec("Gallary").setIndicator(tabIndicator)
				.setContent(intent);
		tabHost.addTab(spec);

		// Indicator indices follow addTab order: 0 home, 1 read, 2 Play, 3 Gallary. Setting these
		// listeners replaces the TabWidget's own click handling, so a tap finishes the activity
		// instead of switching tabs.
		tabHost.getTabWidget().getChildTabViewAt(0)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Share = true;
						ShareActivity.this.finish();
					}

				});
		tabHost.getTabWidget().getChildTabViewAt(1)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						isRead = true;
						ShareActivity.this.finish();
					}

				});
		tabHost.getTabWidget().getChildTabViewAt(2)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						isPlay = true;
						ShareActivity.this.finish();
					}

				});
		tabHost.getTabWidget().getChildTabViewAt(3)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						isGallery = true;
						ShareActivity.this.finish();
					}

				});

		// Makes the home tab, and so its MoreActivity content, the one shown.
		tabHost.setCurrentTab(0);
	}

	/**
	 * Selects a tab by the same 0 to 3 index used for the listeners above.
	 */
	public void switchTab(int tab) {
		tabHost.setCurrentTab(tab);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The sources are checked in a fixed order and only the first set flag is handled per
		// resume; any others stay set for a later resume. Clearing the source flag before
		// finishing keeps it from firing again. For example, after ShareTab's play tab is tapped,
		// isShareTabPlay is cleared, isPlay is set and this activity finishes.
		if (ShareTab.isShareTab) {
			ShareTab.isShareTab = false;
			Share = true;
			finish();
		} else if (ShareTab.isShareTabRead) {
			ShareTab.isShareTabRead = false;
			isRead = true;
			finish();
		} else if (ShareTab.isShareTabPlay) {
			ShareTab.isShareTabPlay = false;
			isPlay = true;
			finish();
		} else if (ShareTab.isShareTabGallery) {
			ShareTab.isShareTabGallery = false;
			isGallery = true;
			finish();
		} else if (ShareTab.isShareTabFull) {
			ShareTab.isShareTabFull = false;
			isFull = true;
			finish();
		} else if (ContectUsActivity.isContactUs) {
			ContectUsActivity.isContactUs = false;
			Share = true;
			finish();
		} else if (ContectUsActivity.isContactUsRead) {
			ContectUsActivity.isContactUsRead = false;
			isRead = true;
			finish();
		} else if (ContectUsActivity.isContactUsGallery) {
			ContectUsActivity.isContactUsGallery = false;
			isGallery = true;
			finish();
		} else if (ContectUsActivity.isContactUsPlay) {
			ContectUsActivity.isContactUsPlay = false;
			isPlay = true;
			finish();
		} else if (ContectUsActivity.isContactUsFull) {
			ContectUsActivity.isContactUsFull = false;
			isFull = true;
			finish();
		} else if (SharingActivity.Share) {
			SharingActivity.Share = false;
			Share = true;
			finish();
		} else if (SharingActivity.isRead) {
			SharingActivity.isRead = false;
			isRead = true;
			finish();
		} else if (SharingActivity.isPlay) {
			SharingActivity.isPlay = false;
			isPlay = true;
			finish();
		} else if (SharingActivity.isGallery) {
			SharingActivity.isGallery = false;
			isGallery = true;
			finish();
		} else if (SharingActivity.isFull) {
			SharingActivity.isFull = false;
			isFull = true;
			finish();
		}

	}
}
