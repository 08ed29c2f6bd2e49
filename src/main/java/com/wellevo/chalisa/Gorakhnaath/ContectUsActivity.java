/*
 * Shows four tabs, each running the same mail form, under a banner ad. A tap on any tab indicator
 * sets the one static flag that matches its index and finishes the activity, so the screen that
 * resumes next can read which tab was chosen. The flags stay raised until other code clears them.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Same four-tab layout as ShareTab, but every tab hosts the contact form, MailSenderActivity.
 * Clicks raise the isContactUs flags, which ShareActivity.onResume clears and passes on.
 */
@SuppressWarnings("deprecation")
public class ContectUsActivity extends TabActivity {
	/**
	 * Static so they survive this activity finishing. No click here sets Contact or
	 * isContactUsFull.
	 */
	public static boolean Contact = false;
	public static boolean isContactUs = false;
	public static boolean isContactUsRead = false;
	public static boolean isContactUsPlay = false;
	public static boolean isContactUsGallery = false;
	public static boolean isContactUsFull = false;
	TabHost tabHost;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.share_tab);
		// Must follow setContentView, because the ad view and the tab host both come from the
		// share_tab layout.
		adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		tabHost = getTabHost();
		// Add order: home, read, Play, Gallary. Tab 0 keeps its default background.
		String[] tags = { "home", "read", "Play", "Gallary" };
		int[] icons = { R.drawable.selector_btn_home, R.drawable.selector_btn_read,
				R.drawable.selector_btn_play, R.drawable.selector_btn_gallery };
		int[] backgrounds = { 0, R.drawable.readclear, R.drawable.playclear,
				R.drawable.galleryclear };
		for (int i = 0; i < tags.length; i++) {
			View tabIndicator = LayoutInflater.from(tabHost.getContext()).inflate(
					R.layout.tab_icon, null);
			tabIndicator.findViewById(R.id.tablayout).setBackgroundResource(backgrounds[i]);
			((ImageView) tabIndicator.findViewById(R.id.imageView1)).setImageResource(icons[i]);
			Intent intent = new Intent().setClass(this, MailSenderActivity.class);
			tabHost.addTab(tabHost.newTabSpec(tags[i]).setIndicator(tabIndicator)
					.setContent(intent));

			// The anonymous listener cannot capture the changing loop variable, so it keeps its
			// own copy of the index.
			final int tab = i;
			tabHost.getTabWidget().getChildTabViewAt(i)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Indices 0 to 2 each have their own branch, so the final else is
							// reached only by index 3, the Gallary tab.
							if (tab == 0) {
								isContactUs = true;
							} else if (tab == 1) {
								isContactUsRead = true;
							} else if (tab == 2) {
								isContactUsPlay = true;
							} else {
								isContactUsGallery = true;
							}
							ContectUsActivity.this.finish();
						}
					});
		}
		// Selecting the first tab starts its MailSenderActivity, so the form shows on open.
		tabHost.setCurrentTab(0);
	}

	public void switchTab(int tab) {
		tabHost.setCurrentTab(tab);
	}
}
