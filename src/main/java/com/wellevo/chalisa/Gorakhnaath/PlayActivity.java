/*
 * Plays one bundled audio track with play/stop, pause/resume, repeat and seek controls, while
 * cycling background images and loading interstitial ads. onCreate builds the player and starts a
 * worker thread running run(). That thread polls the position once a second to move the seek bar
 * and load ads at exact positions. onCreate also posts a five-second image slideshow on a Handler.
 * The click handlers share the flags flag, isPuse, click and repeat, which together record whether
 * playback has started, is paused and loops. onDestroy stops the slideshow, the thread and the
 * player.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class PlayActivity extends FragmentActivity implements Runnable {

	private static final String LOG_TAG = "InterstitialSample";

	static int adsstop;

	private AdView adView;

	Button btn_female;
	Button btn_male;

	ImageButton btnmore;
	TextView header;

	ImageView im;

	private InterstitialAd interstitialAd;
	private MediaPlayer mediaPlayer;

	private ImageButton play;
	private ImageButton repet;
	Thread seek;
	Handler handler;
	SeekBar seekbar;
	private ImageButton pause;
	Typeface typeFace;

	/**
	 * 1 means playback has not started since creation or the last stop; it becomes 0 after the
	 * first start. The play handler sets it, and the pause handler ignores presses while it is 1.
	 */
	int flag = 1;

	int i = 0;

	public boolean isrepeat = false;

	/**
	 * The slideshow shows these five images in order and then starts over.
	 */
	Integer[] mImageIds = { R.drawable.gorakhnaath1, R.drawable.gorakhnaath2,
			R.drawable.gorakhnaath3, R.drawable.gorakhnaath4,
			R.drawable.gorakhnaath6, };
	/**
	 * Pause-button toggle: true makes the next press pause; false makes it resume unless the
	 * player is playing.
	 */
	boolean click = true;

	/**
	 * Mirrors the player's looping setting and picks the repeat button's icon.
	 */
	boolean repeat = false;
	/**
	 * True while paused by the pause button. The play button then resets playback instead of
	 * starting it.
	 */
	boolean isPuse = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.play);

		play = (ImageButton) findViewById(R.id.button1);

		pause = (ImageButton) findViewById(R.id.button2);

		repet = (ImageButton) findViewById(R.id.button3);

		btnmore = (ImageButton) findViewById(R.id.btnmore);
		im = (ImageView) findViewById(R.id.imageView1);

		header = (TextView) findViewById(R.id.textView1);
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/mangal.ttf");
		header.setTypeface(typeFace);

		seekbar = (SeekBar) findViewById(R.id.seekBar1);

		mediaPlayer = new MediaPlayer();
		// MediaPlayer.create returns a player that is already prepared, so start works without
		// calling prepare. It replaces the instance made on the line above.
		mediaPlayer = MediaPlayer.create(this, R.raw.shrigorakhnaathchalisa);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		// The thread starts before any play, so it polls from creation. The position stays at 0,
		// below the duration, which keeps its loop alive.
		seek = new Thread(this);
		seek.start();
		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {

				// Not playing and not paused means start; playing or paused means stop and rewind.
				// So pressing play while paused resets to the start rather than resuming.
				if (!mediaPlayer.isPlaying() && !isPuse) {

					// Only the first start since a reset requests an ad. Later starts with flag 0,
					// such as after the track ends, only call start.
					if (flag == 1) {
						flag = 0;
						mediaPlayer.start();
						play.setBackgroundResource(R.drawable.stop);
						interstitialAd = new InterstitialAd(PlayActivity.this);
						interstitialAd.setAdUnitId(PlayActivity.this
								.getString(R.string.intertial_app_code));

						interstitialAd.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								Log.d(LOG_TAG, "onAdLoaded");

								// The ad is shown as soon as it loads, on top of this screen.
								if (interstitialAd.isLoaded()) {

									interstitialAd.show();

								} else {

									Log.d(LOG_TAG,
											"Interstitial ad was not ready to be shown.");
								}
							}

							@Override
							public void onAdFailedToLoad(final int errorCode) {
								final String message = String.format(
										"onAdFailedToLoad (%s)",
										getErrorReason(errorCode));
								Log.d(LOG_TAG, message);

							}

						});
						final AdRequest adRequest = new AdRequest.Builder()
								.build();
						interstitialAd.loadAd(adRequest);

					} else {
						mediaPlayer.start();

					}
					// The seek thread ends when the position reaches the end; a new play needs a
					// new one, started once the player has left the end.
					if (!seek.isAlive()) {
						seek = new Thread(PlayActivity.this);
						seek.start();
					}
				} else {

					// A stopped player must be prepared again before seekTo or start; prepare here
					// is synchronous.
					mediaPlayer.stop();

					isPuse = false;
					try {
						mediaPlayer.prepare();
						mediaPlayer.seekTo(0);
						seekbar.setProgress(0);
					} catch (final IllegalStateException e) {
						e.printStackTrace();
					} catch (final IOException e) {
						e.printStackTrace();
					}
					// Resetting flag makes the next play a fresh start with an ad, and makes pause
					// ignore presses until then.
					flag = 1;
					play.setBackgroundResource(R.drawable.play);

				}
			}
		});

		pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				// Nothing to pause before playback has started.
				if (flag == 1) {
					return;
				}
				// The first press after that always pauses because click starts true. Later
				// presses alternate between resume and pause.
				if (click) {
					mediaPlayer.pause();
					click = false;
					isPuse = true;
				} else if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					click = false;
					isPuse = true;
				} else {

					mediaPlayer.start();

					click = true;
					isPuse = false;

				}

			}
		});

		btnmore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final Intent in = new Intent(PlayActivity.this,
						ShareActivity.class);

				startActivity(in);

			}
		});

		repet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				if (!repeat) {
					repet.setBackgroundResource(R.drawable.repeat);
					// With looping on, the player restarts at the end instead of completing.
					mediaPlayer.setLooping(true);
					repeat = true;
				} else {
					repet.setBackgroundResource(R.drawable.no_repeat);
					mediaPlayer.setLooping(false);
					repeat = false;
				}
			}
		});

		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(final SeekBar seekBar,
					final int progress, final boolean fromUser) {
				// Only drags by the user seek the player. Progress set by the polling thread
				// arrives with fromUser false, so it does not seek back.
				if (fromUser) {

					mediaPlayer.seekTo(progress);
					seekbar.setProgress(progress);

				}

			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {

			}
		});
		handler = new Handler();
		// Cycles the background image every five seconds
		final Runnable runnable = new Runnable() {
			// This counter belongs to the runnable and is separate from the activity's field i.
			int i = 0;

			@Override
			public void run() {
				im.setBackgroundResource(mImageIds[i]);
				i++;
				// Wraps after the last index: 0, 1, 2, 3, 4, then 0 again.
				if (i > mImageIds.length - 1) {
					i = 0;
				}
				// Reposting itself keeps the cycle going until onDestroy clears the handler's
				// callbacks.
				handler.postDelayed(this, 5000);

			}
		};

		handler.postDelayed(runnable, 5000);

	}

	@Override
	protected void onStop() {

		super.onStop();

	}

	/**
	 * Body of the seek thread. It reads the duration once, sets it as the seek bar maximum, then
	 * loops while the position is below it, sleeping one second per pass. The loop ends when the
	 * position reaches the duration, when the thread is interrupted, or on any exception, such as
	 * the player failing after release.
	 */
	@Override
	public void run() {
		int currentPosition = 0;
		final int total = mediaPlayer.getDuration();

		// The maximum is the duration in milliseconds, so a progress value is a position that
		// seekTo can take directly.
		seekbar.setMax(total);

		while (mediaPlayer != null && currentPosition < total) {
			try {
				currentPosition = mediaPlayer.getCurrentPosition();
				// Both ad checks compare for exact equality, so they fire only on a poll that
				// reads exactly that position.
				if (currentPosition == 3) {

					interstitialAd = new InterstitialAd(PlayActivity.this);
					// Set the intertial ad unit ID and load the ad.
					interstitialAd.setAdUnitId(PlayActivity.this
							.getString(R.string.intertial_app_code));

					interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							Log.d(LOG_TAG, "onAdLoaded");

							if (interstitialAd.isLoaded()) {

								interstitialAd.show();

							} else {

								Log.d(LOG_TAG,
										"Interstitial ad was not ready to be shown.");
							}
						}

						@Override
						public void onAdFailedToLoad(final int errorCode) {
							final String message = String.format(
									"onAdFailedToLoad (%s)",
									getErrorReason(errorCode));
							Log.d(LOG_TAG, message);

						}

					});
					final AdRequest adRequest = new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);
				}

				// For a 200000 ms track, this fires only on a poll that reads exactly 199999.
				if (currentPosition == total - 1) {

					interstitialAd = new InterstitialAd(PlayActivity.this);
					// Set the intertial ad unit ID and load the ad.
					interstitialAd.setAdUnitId(PlayActivity.this
							.getString(R.string.intertial_app_code));

					interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							Log.d(LOG_TAG, "onAdLoaded");

							if (interstitialAd.isLoaded()) {

								interstitialAd.show();

							} else {

								Log.d(LOG_TAG,
										"Interstitial ad was not ready to be shown.");
							}
						}

						@Override
						public void onAdFailedToLoad(final int errorCode) {
							final String message = String.format(
									"onAdFailedToLoad (%s)",
									getErrorReason(errorCode));
							Log.d(LOG_TAG, message);

						}

					});
					final AdRequest adRequest = new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);
				}

				seekbar.setProgress(currentPosition);

				// An interrupt during this sleep raises InterruptedException and ends the thread,
				// which is how onDestroy stops it.
				Thread.sleep(1000);
			} catch (final InterruptedException e) {
				return;
			} catch (final Exception e) {
				return;
			}
			seekbar.setProgress(currentPosition);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		// Stops the slideshow, the seek thread and playback, and frees the player, when the
		// activity is destroyed so the audio does not keep playing.
		handler.removeCallbacksAndMessages(null);
		seek.interrupt();
		mediaPlayer.stop();
		mediaPlayer.release();
	}

	/**
	 * Turns an ad error code into text for the log. Any other code gives an empty string, so the
	 * message reads "onAdFailedToLoad ()".
	 */
	private String getErrorReason(final int errorCode) {
		String errorReason = "";
		switch (errorCode) {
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
