/*
 * Covers the home tab's buttons, the read tab, the share menu and the more screen. ShareActivity
 * works through static flags that setUpDevice clears before each test. Tests that leave and return
 * through it use backToMain, so the main activity resumes before the shown tab is checked.
 */
package com.wellevo.chalisa.Gorakhnaath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The home tab, the read tab, the share menu and the more screen. */
public class MenusTest extends AppTest {

	@Test
	public void homeButtonsShowTabsAndOpenScreens() throws Exception {
		GorakhnaathChalisaActivity app = launch();
		HomeActivity home = (HomeActivity) shownTab(app);

		home.findViewById(R.id.button1).performClick();
		assertTrue(shownTab(app) instanceof PlayActivity);
		// Going back to tab 0 shows home again so that its second button can be clicked; the child
		// activity is kept, so the same home object is used.
		tapTab(app, 0);
		home.findViewById(R.id.button2).performClick();
		assertTrue(shownTab(app) instanceof ViewActivity);

		home.findViewById(R.id.btnmore).performClick();
		// startedIntent pops the next started intent, so each assertion sees only the click just
		// before it.
		assertEquals(ShareActivity.class.getName(), startedIntent().getComponent().getClassName());
		home.findViewById(R.id.btnalarm).performClick();
		assertEquals(Alarm.class.getName(), startedIntent().getComponent().getClassName());
	}

	@Test
	public void readTabShowsTextAndMore() throws Exception {
		GorakhnaathChalisaActivity app = launch();
		tapTab(app, 1);
		ViewActivity read = (ViewActivity) shownTab(app);

		TextView text = (TextView) read.findViewById(R.id.textView2);
		// The body text must be the whole chalisa string resource.
		assertEquals(read.getString(R.string.chalisa), text.getText().toString());
		assertEquals(read.getString(R.string.app_name),
				((TextView) read.findViewById(R.id.textView1)).getText().toString());
		read.findViewById(R.id.btnmore).performClick();
		assertEquals(ShareActivity.class.getName(), startedIntent().getComponent().getClassName());
	}

	@Test
	public void shareMenuTabsCloseItAndMainShowsThatTab() throws Exception {
		GorakhnaathChalisaActivity app = launch();
		int[] tabs = { 1, 2, 3 };
		Class<?>[] shown = { ViewActivity.class, PlayActivity.class, GalleryActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			// Home is fetched by its tab id each round because the previous round left another tab
			// shown.
			HomeActivity home = (HomeActivity) app.getLocalActivityManager().getActivity("home");
			home.findViewById(R.id.btnmore).performClick();
			ShareActivity menu = (ShareActivity) openNext();
			// Tabs 1 to 3 of the menu must close it and leave main showing read, play or gallery,
			// in that order.
			tapTab(menu, tabs[i]);
			assertTrue(menu.isFinishing());
			backToMain();
			assertTrue(shown[i].isInstance(shownTab(app)));
		}
	}

	/** More, the share menu's home tab, then listen on the home tab. */
	@Test
	public void shareMenuHomeTabReturnsHomeAndListenStillWorks() throws Exception {
		GorakhnaathChalisaActivity app = launch();
		tapTab(app, 3);
		((GalleryActivity) shownTab(app)).findViewById(R.id.btnmore).performClick();
		ShareActivity menu = (ShareActivity) openNext();
		// The menu's home tab closes it too.
		tapTab(menu, 0);
		assertTrue(menu.isFinishing());
		backToMain();

		HomeActivity home = (HomeActivity) shownTab(app);
		// Returning through the home tab must leave ShareActivity.Share false, and the listen
		// button must still switch to the play tab.
		assertFalse(ShareActivity.Share);
		home.findViewById(R.id.button1).performClick();
		assertTrue(shownTab(app) instanceof PlayActivity);
	}

	@Test
	public void moreScreenOpensContactShareAndMenu() throws Exception {
		// openMoreScreen keeps the share menu's controller in shareMenu and returns its more tab.
		MoreActivity more = openMoreScreen();

		more.findViewById(R.id.button2).performClick();
		assertEquals(ContectUsActivity.class.getName(),
				startedIntent().getComponent().getClassName());
		more.findViewById(R.id.button1).performClick();
		assertEquals(ShareTab.class.getName(), startedIntent().getComponent().getClassName());
		more.findViewById(R.id.btnmore).performClick();
		assertEquals(ShareActivity.class.getName(), startedIntent().getComponent().getClassName());
	}

	/** ShareActivity passes on each screen's one-shot flag as its own, clears it, and closes. */
	@Test
	public void shareMenuPassesOnOtherScreensFlags() throws Exception {
		// Each row gives the source class, the source flag, and the ShareActivity flag that should
		// be raised. For example, ShareTab.isShareTabPlay set to true must become
		// ShareActivity.isPlay true, with the source flag cleared and the menu finishing.
		String[][] cases = { { "ShareTab", "isShareTabPlay", "isPlay" },
				{ "ContectUsActivity", "isContactUsGallery", "isGallery" },
				{ "SharingActivity", "Share", "Share" } };
		for (String[] flag : cases) {
			Class<?> source = Class.forName(getClass().getPackage().getName() + "." + flag[0]);
			// The fields are static, so setBoolean and getBoolean take null as the object.
			source.getField(flag[1]).setBoolean(null, true);
			ActivityController<ShareActivity> menu = org.robolectric.Robolectric
					.buildActivity(ShareActivity.class).setup();
			assertFalse(source.getField(flag[1]).getBoolean(null));
			assertTrue(ShareActivity.class.getField(flag[2]).getBoolean(null));
			assertTrue(menu.get().isFinishing());
			// The raised flag is reset so that it does not carry into the next case.
			ShareActivity.class.getField(flag[2]).setBoolean(null, false);
		}
	}
}
