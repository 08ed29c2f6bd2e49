/*
 * Opens the gallery tab and visits pages out of order. For each page it checks the page's picture
 * and that only the matching dot is red. It then checks that setting the wallpaper records that
 * picture, puts it on the home tab's image and shows an alert. Finally the more button must start
 * ShareActivity.
 */
package com.wellevo.chalisa.Gorakhnaath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The gallery tab. */
public class GalleryTest extends AppTest {

	/**
	 * Expected picture for each page index, in pager order.
	 */
	static final int[] PICTURES = { R.drawable.gorakhnaath1, R.drawable.gorakhnaath2,
			R.drawable.gorakhnaath3, R.drawable.gorakhnaath4, R.drawable.gorakhnaath5,
			R.drawable.gorakhnaath6, R.drawable.gorakhnaath7, R.drawable.gorakhnath8,
			R.drawable.gorakhnath9, R.drawable.gorakhnath10 };

	@Test
	public void pagesShowPicturesMoveTheDotAndSetTheWallpaper() throws Exception {
		GorakhnaathChalisaActivity app = launch();
		tapTab(app, 3);
		GalleryActivity gallery = (GalleryActivity) shownTab(app);
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
		assertEquals(10, pager.getAdapter().getCount());
		int[] dots = { R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4, R.id.dot5, R.id.dot6,
				R.id.dot7, R.id.dot8, R.id.dot9, R.id.dot10 };

		// The jumps include both ends, 0 and 9, so a dot left red from an earlier page would fail
		// the loop over all ten dots.
		for (int page : new int[] { 6, 7, 9, 4, 0 }) {
			pager.setCurrentItem(page);
			// Idling lets the pager create the page and its fragment view before it is read.
			ShadowLooper.idleMainLooper();
			View shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView()
					.findViewById(R.id.tv);
			assertEquals(PICTURES[page], PlayTest.background(shown));
			for (int dot = 0; dot < dots.length; dot++) {
				assertEquals(dot == page ? R.drawable.red_dot : R.drawable.grey_dot,
						PlayTest.background(gallery.findViewById(dots[dot])));
			}

			gallery.findViewById(R.id.setwall).performClick();
			// DeviceShadows.Wallpaper answers this and is true only for the last resource set.
			assertTrue(WallpaperManager.getInstance(gallery).hasResourceWallpaper(PICTURES[page]));
			// homeimage is a static view on HomeActivity, so the gallery can change the home tab's
			// picture directly.
			assertEquals(PICTURES[page], PlayTest.background(HomeActivity.homeimage));
			assertEquals("Image set as Wallpaper", alertText());
		}

		gallery.findViewById(R.id.btnmore).performClick();
		assertEquals(ShareActivity.class.getName(), startedIntent().getComponent().getClassName());
	}
}
