package com.wellevo.chalisa.Gorakhnaath;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the phone does, from the manifest's launcher intent, and drives it as a user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { DeviceShadows.RealTabHost.class, DeviceShadows.RealTabSpec.class,
		DeviceShadows.RealTabActivity.class, DeviceShadows.RealActivityGroup.class,
		DeviceShadows.Children.class, DeviceShadows.Wallpaper.class })
public abstract class AppTest {

	ActivityController<? extends Activity> main;
	ActivityController<? extends Activity> shareMenu;

	@Before
	public void setUpDevice() {
		// The device's media framework knows the recitation's length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// The flags are static, and one test's clicks must not steer the next test's screens.
		for (Class<?> type : new Class<?>[] { ShareActivity.class, ShareTab.class,
				ContectUsActivity.class, SharingActivity.class }) {
			for (java.lang.reflect.Field field : type.getFields()) {
				if (field.getType() == boolean.class) {
					ReflectionHelpers.setStaticField(type, field.getName(), false);
				}
			}
		}
	}

	/** Closing the app also ends the play tab's seek thread. */
	@After
	public void closeApp() {
		if (main != null && !main.get().isDestroyed()) {
			main.pause().stop().destroy();
		}
	}

	/** Starts the activity that the launcher intent resolves to. */
	GorakhnaathChalisaActivity launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		main = open(intent);
		return (GorakhnaathChalisaActivity) main.get();
	}

	static ActivityController<? extends Activity> open(Intent intent)
			throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The activity the user's last action started, started as the phone would. */
	static Activity openNext() throws ClassNotFoundException {
		return open(startedIntent()).get();
	}

	/** Main screen, more, and the share menu's more screen; the menu is kept in shareMenu. */
	MoreActivity openMoreScreen() throws ClassNotFoundException {
		shownTab(launch()).findViewById(R.id.btnmore).performClick();
		shareMenu = open(startedIntent());
		return (MoreActivity) shownTab((TabActivity) shareMenu.get());
	}

	static Intent startedIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@SuppressWarnings("deprecation")
	static Activity shownTab(TabActivity host) {
		return host.getLocalActivityManager().getCurrentActivity();
	}

	/** The user comes back to the main screen after another screen closes. */
	void backToMain() {
		main.pause().resume();
		ShadowLooper.idleMainLooper();
	}

	static void tapTab(TabActivity host, int tab) {
		host.getTabWidget().getChildTabViewAt(tab).performClick();
		ShadowLooper.idleMainLooper();
	}

	static String alertText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() ? null
				: ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}
}
