/*
 * Starts the app from its launcher intent. It checks the four tab icons, that tab 0 shows a
 * HomeActivity whose parent is the main activity, that the ad view exists, and that an
 * interstitial load was attempted. It then draws the window into a PNG file. Native graphics mode
 * makes the drawing real pixels.
 */
package com.wellevo.chalisa.Gorakhnaath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: the app starts from its launcher intent and a picture of its window
 * is written to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTest {

	@Test
	public void startsOnHomeWithFourTabsAndNoAd() throws Exception {
		GorakhnaathChalisaActivity app = launch();

		int[] icons = { R.drawable.selector_btn_home, R.drawable.selector_btn_read,
				R.drawable.selector_btn_play, R.drawable.selector_btn_gallery };
		assertEquals(4, app.getTabWidget().getTabCount());
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = (ImageView) app.getTabWidget().getChildTabViewAt(i)
					.findViewById(R.id.imageView1);
			// getCreatedFromResId gives the drawable resource each icon was loaded from.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		assertEquals(0, app.getTabHost().getCurrentTab());
		HomeActivity home = (HomeActivity) shownTab(app);
		// The home tab must run as a child of the main activity, which DeviceShadows.Children sets
		// up.
		assertSame(app, home.getParent());
		assertNotNull(app.findViewById(R.id.adView));
		// No ad is served in a test, so the No fill failure log is the sign that the interstitial
		// load was attempted.
		assertTrue(ShadowLog.getLogsForTag("Interstitial").stream()
				.anyMatch(log -> log.msg.equals("onAdFailedToLoad (No fill)")));

		View window = app.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, which exists because launch runs the
		// full setup.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// FileOutputStream throws if the target directory does not exist under the working
		// directory.
		try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
