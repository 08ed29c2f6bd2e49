/*
 * Fills the home tab with a header drawn in a font loaded from assets, plus buttons that navigate
 * elsewhere. Its background layout is published in the static homeimage so GalleryActivity can
 * change it. The listen and read buttons ask whichever tab activity hosts this screen to switch to
 * the play or read tab, and the other two buttons open ShareActivity and Alarm.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class HomeActivity extends FragmentActivity
{
	private ImageButton listen,read;
	Typeface typeFace;

	/**
	 * Only one of these three host references is assigned in onCreate; the other two stay null.
	 */
	GorakhnaathChalisaActivity parentActivity;
	ShareActivity childActivity;
	ContectUsActivity contectActivity;
	
	TextView header;
	/**
	 * Static so GalleryActivity can set its background; it points to the layout of the most
	 * recently created instance.
	 */
	public static RelativeLayout homeimage;
	  ImageButton btnmore;
	  ImageButton btnalarm;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_layout);
		
		header = (TextView)findViewById(R.id.textView1);
		homeimage=(RelativeLayout) findViewById(R.id.homeimagelayout);
		btnmore = (ImageButton)findViewById(R.id.btnmore); 
		btnalarm = (ImageButton)findViewById(R.id.btnalarm);

		// The font file is read from the app's assets on each create and applied to the header
		// only.
		typeFace=Typeface.createFromAsset(getAssets(),"fonts/mangal.ttf");
		header.setTypeface(typeFace);
			// The host is picked from the ShareActivity.Share and ContectUsActivity.Contact flags,
			// and the cast must match the activity that actually hosts this tab. The click
			// handlers test the same flags again and use the field set here. The main screen
			// clears ShareActivity.Share on its next resume, so they find the main screen again.
			if(ShareActivity.Share)
			{
				childActivity = (ShareActivity) getParent(); 	
			}else if(ContectUsActivity.Contact){
				contectActivity = (ContectUsActivity) getParent();
			}else{
				parentActivity = (GorakhnaathChalisaActivity) getParent();
			}
		
		
		listen = (ImageButton) findViewById(R.id.button1);
		read = (ImageButton) findViewById(R.id.button2);
		// Index 2 is the play tab in the main screen's tab order (home 0, read 1, play 2, gallery
		// 3).
		listen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(ShareActivity.Share)
				{
					childActivity.switchTab(2);	
				}else if(ContectUsActivity.Contact){
					contectActivity.switchTab(2);		
				}else{
					parentActivity.switchTab(2);
				}
			}
		});
		
		// Index 1 is the read tab in that same tab order.
		read.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(ShareActivity.Share)
				{
					childActivity.switchTab(1);
				}else if(ContectUsActivity.Contact){
					contectActivity.switchTab(1);		
				}else{
					parentActivity.switchTab(1);
				}
			}
		});
		  btnmore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent in = new Intent(HomeActivity.this,ShareActivity.class);
					startActivity(in);
				}
			});
		btnalarm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(HomeActivity.this,Alarm.class);
				startActivity(in);
			}
		});
		
	}
	@Override
	  protected void onStart() {
	    super.onStart();
	  }

	  @Override
	  protected void onStop() {
	    
	    super.onStop();
	  }
}
