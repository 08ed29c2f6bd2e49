/*
 * Acts as the app's main tab screen, hosting the home, read, play and gallery activities as tab
 * contents, and loads a banner and an interstitial ad when created. The interstitial is shown from
 * its load callback as soon as it arrives, and load failures are only logged with a text from
 * getErrorReason. Child tabs reach switchTab through getParent. onResume switches tab according to
 * static flags that ShareActivity sets.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GorakhnaathChalisaActivity extends TabActivity {
	
	TabHost tabHost;
	Context context;
	private AdView adView;
	private static final String LOG_TAG = "Interstitial";
	private InterstitialAd interstitialAd;
	final String PROJECT_NUM = "YOUR_PROJECT_NUMBER";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_fragment);
		
		// The interstitial's unit id comes from a string resource; the banner view is looked up
		// separately from the layout below.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.intertial_app_code));
		  
		// Set an AdListener for the InterstitialAd
		interstitialAd.setAdListener(new AdListener() {
			
		    @Override
		    public void onAdLoaded() {
		    	
		      Log.d(LOG_TAG, "onAdLoaded");
		      
		      // Checks isLoaded before calling show, so show is only called on a ready ad;
		      // otherwise the case is just logged.
		      if(interstitialAd.isLoaded()){ 
		    	  interstitialAd.show();
		    	  
		      }else{
		    	  Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
		      }
		     
		    }
		    @Override
		    public void onAdFailedToLoad(int errorCode) {
		      // For example, ERROR_CODE_NO_FILL is logged as "onAdFailedToLoad (No fill)".
		      String message = String.format("onAdFailedToLoad (%s)",
		                                      getErrorReason(errorCode));
		      Log.d(LOG_TAG, message);
		    }
		  });

		  adView = (AdView) findViewById(R.id.adView);

		  // Initiate a generic request to load it with an ad.
		  AdRequest re = new AdRequest.Builder().build();
		  // One AdRequest is built and passed to both the interstitial and the banner.
		  interstitialAd.loadAd(re);
		  adView.loadAd(re);
		  
			context=getApplicationContext();
			tabHost = getTabHost();
			// Each tab inflates its own copy of tab_icon, because one view can belong to only one
			// parent. Only the image selector differs between tabs.
			View tabid = LayoutInflater.from(getTabHost().getContext()).inflate(R.layout.tab_icon, null);
			ImageView img = (ImageView)tabid.findViewById(R.id.imageView1);
			img.setImageResource(R.drawable.selector_btn_home);
			Intent intent = new Intent().setClass(this, HomeActivity.class);
			TabHost.TabSpec spec = tabHost.newTabSpec("home").setIndicator(tabid).setContent(intent);
			// Tabs are added in the order home, read, play, gallery, giving indices 0 to 3, which
			// switchTab callers and onResume rely on.
			tabHost.addTab(spec);
			
			View tabid1 = LayoutInflater.from(getTabHost().getContext()).inflate(R.layout.tab_icon, null);
			ImageView img1 = (ImageView)tabid1.findViewById(R.id.imageView1);
			img1.setImageResource(R.drawable.selector_btn_read);
			intent = new Intent().setClass(this, ViewActivity.class);
			spec = tabHost.newTabSpec("read").setIndicator(tabid1).setContent(intent);
			tabHost.addTab(spec);
			
			View tabid2 = LayoutInflater.from(getTabHost().getContext()).inflate(R.layout.tab_icon, null);
			ImageView img2 = (ImageView)tabid2.findViewById(R.id.imageView1);
			img2.setImageResource(R.drawable.selector_btn_play);
			intent = new Intent().setClass(this, PlayActivity.class);
			spec = tabHost.newTabSpec("Play").setIndicator(tabid2).setContent(intent);
			tabHost.addTab(spec);
			
			View tabid3 = LayoutInflater.from(getTabHost().getContext()).inflate(R.layout.tab_icon, null);
			ImageView img3 = (ImageView)tabid3.findViewById(R.id.imageView1);
			img3.setImageResource(R.drawable.selector_btn_gallery);
			intent = new Intent().setClass(this, GalleryActivity.class);
			spec = tabHost.newTabSpec("Gallary").setIndicator(tabid3).setContent(intent);
			tabHost.addTab(spec);
			
	}
	
		/**
		 * Selects the tab at the given index in the order the tabs were added; HomeActivity calls
		 * it through getParent.
		 */
		public void switchTab(int tab)
		{
			tabHost.setCurrentTab(tab);
		}
		
		@Override
	    protected void onResume()
		{
			super.onResume();
			// The ShareActivity flags are one-shot requests. Each is cleared before switching so
			// that a later resume does not switch again. Only the first set flag, in the order
			// read, play, gallery, full, share (home), is handled on each resume.
			if(ShareActivity.isRead)
			{
				ShareActivity.isRead = false;
				switchTab(1);
			}else if(ShareActivity.isPlay)
			{
				ShareActivity.isPlay = false;
				switchTab(2);
			}else if(ShareActivity.isGallery)
			{
				ShareActivity.isGallery = false;
				switchTab(3);
			}else if(ShareActivity.isFull){
				ShareActivity.isFull = false;
				switchTab(4);
			}else if(ShareActivity.Share){
				ShareActivity.Share = false;
				switchTab(0);
			}
	    }
		@Override
		  protected void onStart() {
		    super.onStart();
		  }

		  @Override
		  protected void onStop() {
		    
		    super.onStop();
		  }
		  /**
		   * Maps the four AdRequest error codes to short texts; any other code returns an empty
		   * string.
		   */
		  private String getErrorReason(int errorCode) {
			    String errorReason = "";
			    switch(errorCode) {
			      case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			        errorReason = "Internal error";
			        break;
			      case AdRequest.ERROR_CODE_INVALID_REQUEST:
			        errorReason = "Invalid request";
			        break;
			      case AdRequest.ERROR_CODE_NETWORK_ERROR:
			        errorReason = "Network Error";
			        break;
			      case AdRequest.ERROR_CODE_NO_FILL:
			        errorReason = "No fill";
			        break;
			    }
			    return errorReason;
			  }
}
