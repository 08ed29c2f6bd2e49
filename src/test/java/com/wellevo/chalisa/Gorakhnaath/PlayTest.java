/*
 * Opens the play tab through the home tab's listen button and reaches the MediaPlayer by
 * reflection. The tests check play, stop, pause, repeat and seeking, along with the picture that
 * changes every five seconds. The seek bar is updated by a separate seek thread, so those checks
 * poll with waitFor instead of only idling the looper. setUpDevice gives the media a length of
 * 60000 ms.
 */
package com.wellevo.chalisa.Gorakhnaath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The play tab. */
public class PlayTest extends AppTest {

	PlayActivity play;
	MediaPlayer player;

	void openPlayTab() throws Exception {
		GorakhnaathChalisaActivity app = launch();
		((HomeActivity) shownTab(app)).findViewById(R.id.button1).performClick();
		play = (PlayActivity) shownTab(app);
		// mediaPlayer is the activity's own field, read by reflection so the test sees the real
		// player state.
		player = ReflectionHelpers.getField(play, "mediaPlayer");
	}

	/**
	 * Used by GalleryTest as well; it returns the resource a view's background was created from.
	 */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void playStartsThenStopsAndRewinds() throws Exception {
		openPlayTab();
		View button = play.findViewById(R.id.button1);
		button.performClick();
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.stop, background(button));
		assertTrue(ShadowLog.getLogsForTag("InterstitialSample").stream()
				.anyMatch(log -> log.msg.equals("onAdFailedToLoad (No fill)")));

		// Three seconds of playback move the position away from 0, so the rewind after stop can be
		// seen.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		button.performClick();
		// After stop, the position and the bar must be back at 0 and the button must show play
		// again.
		ShadowLooper.idleMainLooper();
		assertFalse(player.isPlaying());
		assertEquals(0, player.getCurrentPosition());
		assertEquals(0, ((SeekBar) play.findViewById(R.id.seekBar1)).getProgress());
		assertEquals(R.drawable.play, background(button));

		play.findViewById(R.id.btnmore).performClick();
		assertEquals(ShareActivity.class.getName(), startedIntent().getComponent().getClassName());
		// The player is left playing before main is destroyed; the player must still end up in the
		// END state.
		button.performClick();
		main.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void pauseResumesAndRepeatToggles() throws Exception {
		openPlayTab();
		play.findViewById(R.id.button1).performClick();
		View pause = play.findViewById(R.id.button2);
		pause.performClick();
		assertFalse(player.isPlaying());
		// A second tap on pause resumes playback.
		pause.performClick();
		assertTrue(player.isPlaying());

		View repeat = play.findViewById(R.id.button3);
		// Each tap on repeat switches looping and its icon between repeat and no_repeat.
		repeat.performClick();
		assertTrue(player.isLooping());
		assertEquals(R.drawable.repeat, background(repeat));
		repeat.performClick();
		assertFalse(player.isLooping());
		assertEquals(R.drawable.no_repeat, background(repeat));
	}

	@Test
	public void seekBarSeeksAndFollowsPosition() throws Exception {
		openPlayTab();
		SeekBar bar = (SeekBar) play.findViewById(R.id.seekBar1);
		play.findViewById(R.id.button1).performClick();
		// The bar's maximum equals the 60000 ms length once playback has started.
		waitFor(() -> bar.getMax() == 60000);

		// A D-pad right key on the SeekBar moves it by its key increment, as a user would.
		bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_DPAD_RIGHT));
		ShadowLooper.idleMainLooper();
		// One key step is a twentieth of the bar; playing goes on from there.
		assertEquals(3000, player.getCurrentPosition(), 500);

		// After five more seconds the seek thread must bring the bar to the player's current
		// position.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		int position = player.getCurrentPosition();
		waitFor(() -> bar.getProgress() == position);

		// Dragged to the end, the bar follows again on the next play.
		for (int step = 0; step < 20; step++) {
			bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_DPAD_RIGHT));
		}
		ShadowLooper.idleMainLooper();
		// Playing again only after the seek thread has stopped means the new play's updates come
		// from a new thread.
		waitFor(() -> !play.seek.isAlive());
		play.findViewById(R.id.button1).performClick();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// A progress of 5000 after five seconds shows that playback restarted from 0.
		waitFor(() -> bar.getProgress() == 5000);
	}

	@Test
	public void pictureChangesEveryFiveSecondsThroughTheList() throws Exception {
		openPlayTab();
		View picture = play.findViewById(R.id.imageView1);
		// The expected picture after each five-second step: 1, 2, 3, 4, 6, then back to 1.
		int[] shown = { R.drawable.gorakhnaath1, R.drawable.gorakhnaath2, R.drawable.gorakhnaath3,
				R.drawable.gorakhnaath4, R.drawable.gorakhnaath6, R.drawable.gorakhnaath1 };
		for (int id : shown) {
			ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
			assertEquals(id, background(picture));
		}

		// After main is destroyed, another five seconds must leave the picture at 1, so no later
		// change is applied.
		main.pause().stop().destroy();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(R.drawable.gorakhnaath1, background(picture));
	}

	/** The seek thread works on its own clock: waits for it, a few seconds at most. */
	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Polls every 10 ms for at most 300 tries, about three seconds, then asserts the condition
		// one last time.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
