/*
 * Shows a ten-page swipeable image gallery and lets the user set the current page's picture as the
 * device wallpaper. A ViewPager is filled with MyFragment pages through MyPageAdapter. Each page
 * selection updates the ten indicator dots via changeDot and records the index in currentposition.
 * The wallpaper button maps currentposition to a drawable and hands it to WallpaperManager. It
 * also writes the drawable into HomeActivity.homeimage, a static view shared with the home tab, so
 * that screen's background follows the chosen wallpaper. The more button opens ShareActivity.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends FragmentActivity
{

	/**
	 * Holds the fragment list built by getFragments. The page count it reports (ten) must agree
	 * with the ten dots and the ten wallpaper branches.
	 */
	MyPageAdapter pageAdapter;
	ImageButton btnmore;
	ImageButton btnwall;
	/**
	 * Index of the selected page. It starts at 0 to agree with setCurrentItem(0) below, only
	 * onPageSelected changes it, and the wallpaper handler reads it.
	 */
	int currentposition=0;
	/**
	 * The dots are static so the static changeDot can reach them. They refer to the views of the
	 * most recently created instance and are null until onCreate has run.
	 */
	public static ImageView dot1;
	public static ImageView dot2;
	public static ImageView dot3; 
	public static ImageView dot4;
	public static ImageView dot5;
	public static ImageView dot6;
	public static ImageView dot7;
	public static ImageView dot8;
	public static ImageView dot9;
	public static ImageView dot10;
	public static Integer imageid = null;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gallery_layout);
		btnmore = (ImageButton)findViewById(R.id.btnmore);
		btnwall=(ImageButton)findViewById(R.id.setwall);
		// changeDot dereferences these fields without a null check, so all ten must be assigned
		// before any page change reaches it.
		dot1 = (ImageView)findViewById(R.id.dot1);
		dot2 = (ImageView)findViewById(R.id.dot2);
		dot3 = (ImageView)findViewById(R.id.dot3);
		dot4 = (ImageView)findViewById(R.id.dot4);
		dot5 = (ImageView)findViewById(R.id.dot5);
		dot6 = (ImageView)findViewById(R.id.dot6);
		dot7 = (ImageView)findViewById(R.id.dot7);
		dot8 = (ImageView)findViewById(R.id.dot8);
		dot9 = (ImageView)findViewById(R.id.dot9);
		dot10 = (ImageView)findViewById(R.id.dot10);
		// The order of this list fixes the page index that changeDot and the wallpaper handler
		// use.
		List<Fragment> fragments = getFragments();
		pageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(pageAdapter);
		pager.setCurrentItem(0);
		// onPageSelected is the only callback that does anything; the two scroll callbacks are
		// left empty.
		pager.setOnPageChangeListener( new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				// Position 3, for instance, turns dot4 red and is stored, so a later wallpaper
				// click picks gorakhnaath4.
				changeDot(position);
				currentposition=position;
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
			}
			@Override
			public void onPageScrollStateChanged(int arg0)
			{
			} 
		}); 
		btnmore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens ShareActivity on top of this screen; nothing is passed in the intent.
				Intent in = new Intent(GalleryActivity.this,ShareActivity.class);
				startActivity(in);
			}
		});
		btnwall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Gets the WallpaperManager instance from the application context rather than the
				// activity.
				WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
	            try {
					// Page position p selects image p+1. Position 0 gives gorakhnaath1 and
					// position 7 gives gorakhnath8; the final else covers position 9 and any other
					// value, giving gorakhnath10.
					if(currentposition==0)
	                {
						myWallpaperManager.setResource(R.drawable.gorakhnaath1);
						// Each branch also sets the home tab's background, which relies on
						// HomeActivity.onCreate having already assigned the static homeimage.
						HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnaath1);
	                }else if(currentposition==1){
	                	myWallpaperManager.setResource(R.drawable.gorakhnaath2);
	                	HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnaath2);
	                }
	                else if(currentposition==2){
	                	myWallpaperManager.setResource(R.drawable.gorakhnaath3);
	                	HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnaath3);
	                }
	                else if(currentposition==3){
	                	myWallpaperManager.setResource(R.drawable.gorakhnaath4);
	                	HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnaath4);
	                }
	                else if(currentposition==4){
	                	myWallpaperManager.setResource(R.drawable.gorakhnaath5);
	                	HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnaath5);
	                }
	                else if(currentposition==5){
	                	myWallpaperManager.setResource(R.drawable.gorakhnaath6);
	                	HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnaath6);
	                }
	                else if(currentposition==6){
	                	myWallpaperManager.setResource(R.drawable.gorakhnaath7);
	                	HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnaath7); 
	                }
	                else if(currentposition==7){
	                	myWallpaperManager.setResource(R.drawable.gorakhnath8);
	                	HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnath8);
	                }
	                else if(currentposition==8){
	                	myWallpaperManager.setResource(R.drawable.gorakhnath9);
	                	HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnath9);
	                }else{
	                	myWallpaperManager.setResource(R.drawable.gorakhnath10);
	                	HomeActivity.homeimage.setBackgroundResource(R.drawable.gorakhnath10);
	                }
					// Reached only when setResource returns normally. If it throws IOException,
					// the catch below swallows it and no alert appears.
					showAlert("Image set as Wallpaper");
	            } catch (IOException e) {
	            }  
			}
		});
	}
	/**
	 * Switches on mCurrentPage+1, so case n handles page n-1. Every case sets all ten dots, one
	 * red and the rest grey, so no earlier red dot survives. For page 0, case 1 makes dot1 red and
	 * dots 2 to 10 grey. A value outside 0 to 9 matches no case and leaves the dots as they were.
	 */
	public static void changeDot(int mCurrentPage) {
	  	switch (mCurrentPage+1) {
		case 1:
			dot1.setBackgroundResource(R.drawable.red_dot);
			dot2.setBackgroundResource(R.drawable.grey_dot);
			dot3.setBackgroundResource(R.drawable.grey_dot);
			dot4.setBackgroundResource(R.drawable.grey_dot);
			dot5.setBackgroundResource(R.drawable.grey_dot);
			dot6.setBackgroundResource(R.drawable.grey_dot);
			dot7.setBackgroundResource(R.drawable.grey_dot);
			dot8.setBackgroundResource(R.drawable.grey_dot);
			dot9.setBackgroundResource(R.drawable.grey_dot);
			dot10.setBackgroundResource(R.drawable.grey_dot);
			break;
			
		case 2:
			dot2.setBackgroundResource(R.drawable.red_dot);
			dot1.setBackgroundResource(R.drawable.grey_dot);
			dot3.setBackgroundResource(R.drawable.grey_dot);
			dot4.setBackgroundResource(R.drawable.grey_dot);
			dot5.setBackgroundResource(R.drawable.grey_dot);
			dot6.setBackgroundResource(R.drawable.grey_dot);
			dot7.setBackgroundResource(R.drawable.grey_dot);
			dot8.setBackgroundResource(R.drawable.grey_dot);
			dot9.setBackgroundResource(R.drawable.grey_dot);
			dot10.setBackgroundResource(R.drawable.grey_dot);
			break;
			
		case 3:
			dot3.setBackgroundResource(R.drawable.red_dot);
			dot2.setBackgroundResource(R.drawable.grey_dot);
			dot1.setBackgroundResource(R.drawable.grey_dot);
			dot4.setBackgroundResource(R.drawable.grey_dot);
			dot5.setBackgroundResource(R.drawable.grey_dot);
			dot6.setBackgroundResource(R.drawable.grey_dot);
			dot7.setBackgroundResource(R.drawable.grey_dot);
			dot8.setBackgroundResource(R.drawable.grey_dot);
			dot9.setBackgroundResource(R.drawable.grey_dot);
			dot10.setBackgroundResource(R.drawable.grey_dot);
			break;
			
		case 4:
			dot4.setBackgroundResource(R.drawable.red_dot);
			dot2.setBackgroundResource(R.drawable.grey_dot);
			dot3.setBackgroundResource(R.drawable.grey_dot);
			dot1.setBackgroundResource(R.drawable.grey_dot);
			dot5.setBackgroundResource(R.drawable.grey_dot);
			dot6.setBackgroundResource(R.drawable.grey_dot);
			dot7.setBackgroundResource(R.drawable.grey_dot);
			dot8.setBackgroundResource(R.drawable.grey_dot);
			dot9.setBackgroundResource(R.drawable.grey_dot);
			dot10.setBackgroundResource(R.drawable.grey_dot);
			break;
			
		case 5:
			dot5.setBackgroundResource(R.drawable.red_dot);
			dot2.setBackgroundResource(R.drawable.grey_dot);
			dot3.setBackgroundResource(R.drawable.grey_dot);
			dot4.setBackgroundResource(R.drawable.grey_dot);
			dot1.setBackgroundResource(R.drawable.grey_dot);
			dot6.setBackgroundResource(R.drawable.grey_dot);
			dot7.setBackgroundResource(R.drawable.grey_dot);
			dot8.setBackgroundResource(R.drawable.grey_dot);
			dot9.setBackgroundResource(R.drawable.grey_dot);
			dot10.setBackgroundResource(R.drawable.grey_dot);
			break;
			
		case 6:
			dot6.setBackgroundResource(R.drawable.red_dot);
			dot7.setBackgroundResource(R.drawable.grey_dot);
			dot8.setBackgroundResource(R.drawable.grey_dot);
			dot9.setBackgroundResource(R.drawable.grey_dot);
			dot10.setBackgroundResource(R.drawable.grey_dot);
			dot2.setBackgroundResource(R.drawable.grey_dot);
			dot3.setBackgroundResource(R.drawable.grey_dot);
			dot4.setBackgroundResource(R.drawable.grey_dot);
			dot1.setBackgroundResource(R.drawable.grey_dot);
			dot5.setBackgroundResource(R.drawable.grey_dot);
			break;
			
		case 7:
			dot7.setBackgroundResource(R.drawable.red_dot);
			dot8.setBackgroundResource(R.drawable.grey_dot);
			dot9.setBackgroundResource(R.drawable.grey_dot);
			dot10.setBackgroundResource(R.drawable.grey_dot);
			dot6.setBackgroundResource(R.drawable.grey_dot);
			dot2.setBackgroundResource(R.drawable.grey_dot);
			dot3.setBackgroundResource(R.drawable.grey_dot);
			dot4.setBackgroundResource(R.drawable.grey_dot);
			dot1.setBackgroundResource(R.drawable.grey_dot);
			dot5.setBackgroundResource(R.drawable.grey_dot);
			break;
			
		case 8:
			dot8.setBackgroundResource(R.drawable.red_dot);
			dot9.setBackgroundResource(R.drawable.grey_dot);
			dot10.setBackgroundResource(R.drawable.grey_dot);
			dot7.setBackgroundResource(R.drawable.grey_dot);
			dot6.setBackgroundResource(R.drawable.grey_dot);
			dot2.setBackgroundResource(R.drawable.grey_dot);
			dot3.setBackgroundResource(R.drawable.grey_dot);
			dot4.setBackgroundResource(R.drawable.grey_dot);
			dot1.setBackgroundResource(R.drawable.grey_dot);
			dot5.setBackgroundResource(R.drawable.grey_dot);
			break;
			
		case 9:
			dot9.setBackgroundResource(R.drawable.red_dot);
			dot10.setBackgroundResource(R.drawable.grey_dot);
			dot6.setBackgroundResource(R.drawable.grey_dot);
			dot2.setBackgroundResource(R.drawable.grey_dot);
			dot3.setBackgroundResource(R.drawable.grey_dot);
			dot4.setBackgroundResource(R.drawable.grey_dot);
			dot1.setBackgroundResource(R.drawable.grey_dot);
			dot5.setBackgroundResource(R.drawable.grey_dot);
			dot8.setBackgroundResource(R.drawable.grey_dot);
			dot7.setBackgroundResource(R.drawable.grey_dot);
			break;
			
		case 10:
			dot10.setBackgroundResource(R.drawable.red_dot);
			dot6.setBackgroundResource(R.drawable.grey_dot);
			dot2.setBackgroundResource(R.drawable.grey_dot);
			dot3.setBackgroundResource(R.drawable.grey_dot);
			dot4.setBackgroundResource(R.drawable.grey_dot);
			dot1.setBackgroundResource(R.drawable.grey_dot);
			dot5.setBackgroundResource(R.drawable.grey_dot);
			dot7.setBackgroundResource(R.drawable.grey_dot);
			dot8.setBackgroundResource(R.drawable.grey_dot);
			dot9.setBackgroundResource(R.drawable.grey_dot);
			break;

	   }
	}
	/**
	 * Serves pages from a fixed list: getItem returns the fragment at the given index and getCount
	 * is the list size, so positions run from 0 to size-1.
	 */
	private class MyPageAdapter extends FragmentPagerAdapter
	{
		private List<Fragment> fragments;
		public MyPageAdapter(FragmentManager fm, List<Fragment> fragments)
		{
			super(fm);
			this.fragments = fragments;
		}
		@Override
		public Fragment getItem(int position)
		{
			return this.fragments.get(position);
		}
		@Override
		public int getCount()
		{
			return this.fragments.size();
		}
	}
	/**
	 * Builds the ten pages in display order, and each MyFragment gets its own label string. Adding
	 * or removing a page also requires a matching dot in the layout, a case in changeDot and a
	 * branch in the wallpaper handler.
	 */
	private List<Fragment> getFragments()
	{
		List<Fragment> fList = new ArrayList<Fragment>();
		fList.add(MyFragment.newInstance("Fragment 1"));
		fList.add(MyFragment.newInstance("Fragment 2"));
		fList.add(MyFragment.newInstance("Fragment 3"));
		fList.add(MyFragment.newInstance("Fragment 4"));
		fList.add(MyFragment.newInstance("Fragment 5"));
		fList.add(MyFragment.newInstance("Fragment 6"));
		fList.add(MyFragment.newInstance("Fragment 7"));
		fList.add(MyFragment.newInstance("Fragment 8"));
		fList.add(MyFragment.newInstance("Fragment 9"));
		fList.add(MyFragment.newInstance("Fragment 10"));
		return fList;
	}
	// Dikplaying messages
		private void showAlert(String message) {
			// Built with this activity as context, since a dialog needs an activity window to show
			// in.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(message);
			// The OK listener does nothing itself; pressing the button just dismisses the dialog.
			builder.setNegativeButton("OK",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {

				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
}
