/*
 * Shows a four-tab bar whose every tab hosts SharingActivity, with a banner ad loaded above it.
 * Tapping any tab indicator records which tab was chosen in one of the public static flags and
 * finishes this activity. ShareActivity.onResume reads these flags, clears the one it handles and
 * turns it into its own flag, so the choice is passed on down the activity stack.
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
 * Tab screen whose tab taps are reported only through the static flags below.
 */
public class ShareTab extends TabActivity {
	/**
	 * Static so the choice is still readable after this instance finishes; ShareActivity.onResume
	 * resets each one it handles.
	 */
	public static boolean isShareTab = false;
	public static boolean isShareTabRead = false;
	public static boolean isShareTabPlay = false;
	public static boolean isShareTabGallery = false;
	/**
	 * The four tab listeners below set only the other four flags; this one is checked and cleared
	 * by ShareActivity.onResume.
	 */
	public static boolean isShareTabFull = false;
	TabHost tabHost;
	Dialog popupDialog;
	private AdView adView;
	Context context;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.share_tab);
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest re = new AdRequest.Builder().build();
		adView.loadAd(re);
		
		context = getApplicationContext();
		tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Resusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab

		// Inflate the indicator view for the first tab
		View tabIndicator = LayoutInflater.from(getTabHost().getContext())
				.inflate(R.layout.tab_icon, null);
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.imageView1);
		icon.setImageResource(R.drawable.selector_btn_home);
		// Every tab's content is SharingActivity; the tabs differ only in indicator image and
		// background.
		intent = new Intent().setClass(this, SharingActivity.class);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("home")
				.setIndicator(tabIndicator).setContent(intent);
		tabHost.addTab(spec);

		// Each tab needs its own inflated indicator, because one view cannot be attached to two
		// tabs.
		tabIndicator = LayoutInflater.from(getTabHost().getContext()).inflate(
				R.layout.tab_icon, null);
		LinearLayout tablayout = (LinearLayout) tabIndicator
				.findViewById(R.id.tablayout);
		// Tabs 1 to 3 set a background on the indicator's inner layout, while the home tab keeps
		// the layout's default.
		tablayout.setBackgroundResource(R.drawable.readclear);
		icon = (ImageView) tabIndicator.findViewById(R.id.imageView1);
		icon.setImageResource(R.drawable.selector_btn_read);
		intent = new Intent().setClass(this, SharingActivity.class);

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
		intent = new Intent().setClass(this, SharingActivity.class);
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
		intent = new Intent().setClass(this, SharingActivity.class);
		spec = tabHost.newTabSpec("Gallary").setIndicator(tabIndicator)
				.setContent(intent);
		tabHost.addTab(spec);

		// Indices match addTab order (0 home, 1 read, 2 Play, 3 Gallary). The custom listener
		// replaces normal tab switching, so a tap records the choice and closes the screen.
		tabHost.getTabWidget().getChildTabViewAt(0)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						isShareTab = true;
						ShareTab.this.finish();
					}

				});
		tabHost.getTabWidget().getChildTabViewAt(1)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						isShareTabRead = true;
						ShareTab.this.finish();
					}

				});
		tabHost.getTabWidget().getChildTabViewAt(2)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						isShareTabPlay = true;
						ShareTab.this.finish();
					}

				});
		tabHost.getTabWidget().getChildTabViewAt(3)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						isShareTabGallery = true;
						ShareTab.this.finish();
					}

				});

		// Selects the home tab, so SharingActivity is the content shown first.
		tabHost.setCurrentTab(0);
	}

	/**
	 * Same 0 to 3 indexing as the listeners.
	 */
	public void switchTab(int tab) {
		tabHost.setCurrentTab(tab);
	}
}
