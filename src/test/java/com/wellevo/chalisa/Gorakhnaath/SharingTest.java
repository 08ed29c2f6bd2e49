/*
 * Drives the share screen under Robolectric by clicking each share button and checking the intent
 * it starts or the alert it shows. Every test except the last reaches the screen through
 * openShare. The Facebook tests read SharingActivity.facebook, a static client whose posts list
 * records each request's parameters. The last test instead walks from the main screen through the
 * share menu and back.
 */
package com.wellevo.chalisa.Gorakhnaath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Share the app. */
public class SharingTest extends AppTest {

	/**
	 * The tests match message bodies with startsWith on this text, so whatever the app appends
	 * after it does not affect them.
	 */
	static final String LINK = "Download Gorakhnaath CHALISA from google play store.";

	/**
	 * Clicks button1 on the more screen, then casts the tab shown by the next opened screen to
	 * SharingActivity.
	 */
	SharingActivity openShare() throws Exception {
		openMoreScreen().findViewById(R.id.button1).performClick();
		return (SharingActivity) shownTab((ShareTab) openNext());
	}

	@Test
	public void eachChannelSendsTheLink() throws Exception {
		// With no app resolving the share intent, the WhatsApp click must show the not-installed
		// alert and start nothing.
		SharingActivity share = openShare();
		share.findViewById(R.id.btnWhatsapp).performClick();
		assertEquals("Whatsapp not Installed on this device.", alertText());
		assertNull(startedIntent());

		// Registering a text/plain resolver with package com.whatsapp makes WhatsApp look
		// installed. The next click then starts an intent that carries, in EXTRA_INTENT, an inner
		// intent pinned to that package.
		ResolveInfo whatsapp = new ResolveInfo();
		whatsapp.activityInfo = new ActivityInfo();
		whatsapp.activityInfo.packageName = "com.whatsapp";
		shadowOf(share.getPackageManager())
				.addResolveInfoForIntent(new Intent().setType("text/plain"), whatsapp);
		share.findViewById(R.id.btnWhatsapp).performClick();
		Intent pinned = startedIntent().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", pinned.getPackage());
		assertTrue(pinned.getStringExtra(Intent.EXTRA_TEXT).startsWith(LINK));

		share.findViewById(R.id.btnsms).performClick();
		Intent sms = startedIntent();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").startsWith(LINK));

		share.findViewById(R.id.btnemail).performClick();
		Intent mail = startedIntent().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals("Gorakhnaath Chalisa", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(LINK));

		share.findViewById(R.id.btntwitter).performClick();
		Intent tweet = startedIntent();
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		assertTrue(tweet.getDataString().startsWith("http://twitter.com/intent/tweet?text="));

		// With checkActivities on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, so the SMS and Twitter clicks now fall to their no-client
		// alerts.
		shadowOf(share.getApplication()).checkActivities(true);
		share.findViewById(R.id.btnsms).performClick();
		assertEquals("There are no SMS clients installed.", alertText());
		share.findViewById(R.id.btntwitter).performClick();
		assertEquals("There are no browsers installed.", alertText());
	}

	@Test
	public void facebookSignsInKeepsTheSessionAndPostsTheIcon() throws Exception {
		SharingActivity share = openShare();
		// Running AsyncTask work inline, then idling the main looper, lets sign-in, posting and
		// the result alert all finish before the asserts.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		share.findViewById(R.id.btnfacebook).performClick();
		ShadowLooper.idleMainLooper();

		// The token that authorize produced must be the one saved under access_token in the
		// facebook-session preferences.
		assertEquals(SharingActivity.facebook.getAccessToken(),
				share.getSharedPreferences("facebook-session", Context.MODE_PRIVATE)
						.getString("access_token", null));
		Bundle post = SharingActivity.facebook.posts.get(0);
		assertTrue(post.getString("message").startsWith("Download Gorakhnaath CHALISA"));
		byte[] picture = post.getByteArray("picture");
		// The bytes 0xFF 0xD8 open every JPEG file, so the posted picture is JPEG-encoded.
		assertEquals((byte) 0xFF, picture[0]);
		assertEquals((byte) 0xD8, picture[1]);
		assertEquals("Message posted on wall successfully.", alertText());
	}

	@Test
	public void offlineShowsTheNoNetworkDialogAndSendsNothing() throws Exception {
		SharingActivity share = openShare();
		// A null active network makes the device look offline, so neither click may start an
		// intent or post.
		shadowOf((ConnectivityManager) share.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		share.findViewById(R.id.btnfacebook).performClick();
		share.findViewById(R.id.btnsms).performClick();
		assertTrue(alertText().startsWith("No network connection."));
		assertNull(startedIntent());
		assertTrue(SharingActivity.facebook.posts.isEmpty());
	}

	/** The contact and share screens' tabs close them, and the main screen shows that tab. */
	@Test
	public void contactAndShareTabsReturnToMainOnThatTab() throws Exception {
		GorakhnaathChalisaActivity app = launch();
		// The arrays are read by index in step: round 0 taps button2 and then tab 3, and expects
		// GalleryActivity; round 1 taps button1 and then tab 1, and expects ViewActivity.
		int[] buttons = { R.id.button2, R.id.button1 };
		int[] tabs = { 3, 1 };
		Class<?>[] shown = { GalleryActivity.class, ViewActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			shownTab(app).findViewById(R.id.btnmore).performClick();
			shareMenu = open(startedIntent());
			shownTab((ShareActivity) shareMenu.get()).findViewById(buttons[i]).performClick();
			TabActivity screen = (TabActivity) openNext();
			tapTab(screen, tabs[i]);
			assertTrue(screen.isFinishing());
			// After the tab closes its screen, the share menu must finish itself once it resumes.
			shareMenu.pause().resume();
			assertTrue(shareMenu.get().isFinishing());
			backToMain();
			assertTrue(shown[i].isInstance(shownTab(app)));
		}
	}
}
