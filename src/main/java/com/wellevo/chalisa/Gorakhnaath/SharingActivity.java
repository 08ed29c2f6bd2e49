/*
 * Offers buttons that share a fixed promotional message through Facebook, Twitter, WhatsApp, SMS
 * or email, after first checking network availability through Connection. Facebook sharing posts
 * the asset icon.png, recompressed as a JPEG, together with the message to the user's photos. It
 * runs as an AsyncTask: posting starts directly if the session is valid, and otherwise only after
 * login completes, through LoginDialogListener and LoginFacebookPost. The "more" button opens
 * ShareActivity on top, and the static flags here are read and cleared by ShareActivity.onResume.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SharingActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so other classes can reach it; it is replaced with a new instance on every onCreate,
	 * and LoginFacebookPost hands it to SessionStore once login succeeds.
	 */
	public static Facebook facebook;
	private String appId = "YOUR_FACEBOOK_APP_ID";
	ImageButton btnfacebook, btnmore, btntwitter, whatsapp, sms, mail;
	/**
	 * Read and reset by ShareActivity.onResume; nothing in this class sets them.
	 */
	public static boolean Share = false;
	public static boolean isRead = false;
	public static boolean isPlay = false;
	public static boolean isGallery = false;
	public static boolean isFull = false;

	static int searchcount = 0;
	SharedPreferences prefs;

	/**
	 * Permission names requested from Facebook when shareOnFacebook has to log the user in.
	 */
	private String[] permissions = new String[] { "offline_access",
			"publish_stream", "user_photos", "publish_checkins",
			"photo_upload", "email" };

	TextView header;

	public ConnectivityManager connectivityManager;
	Connection connection;
	Typeface typeFace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.share_new);
		// Handed to Connection.isNetworkAvailable on every share click.
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		connection = new Connection();
		facebook = new Facebook(appId);

		btnfacebook = (ImageButton) findViewById(R.id.btnfacebook);
		btntwitter = (ImageButton) findViewById(R.id.btntwitter);
		whatsapp = (ImageButton) findViewById(R.id.btnWhatsapp);
		btnmore = (ImageButton) findViewById(R.id.btnmore);
		sms = (ImageButton) findViewById(R.id.btnsms);
		mail = (ImageButton) findViewById(R.id.btnemail);
		
		header=(TextView)findViewById(R.id.textView1);
		// The header uses a font loaded from the app's assets.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/mangal.ttf");
		header.setTypeface(typeFace);

		// This button has its own listener, so it bypasses the network check in onClick and simply
		// opens ShareActivity above this screen.
		btnmore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent in = new Intent(SharingActivity.this,
						ShareActivity.class);
				startActivity(in);
			}
		});

		btnfacebook.setOnClickListener(this);
		btntwitter.setOnClickListener(this);
		whatsapp.setOnClickListener(this);
		sms.setOnClickListener(this);
		mail.setOnClickListener(this);
	}

	/**
	 * Without a network, no share is attempted and Connection's dialog is shown instead.
	 */
	@Override
	public void onClick(View v) {
		if (connection.isNetworkAvailable(connectivityManager)) {

			switch (v.getId()) {
			case R.id.btnfacebook:

				shareOnFacebook();
				break;

			case R.id.btntwitter: {
				shareTwitter();
			}
				break;
			case R.id.btnWhatsapp:
			 {
				// Null means no installed activity was matched, so an alert is shown instead of a
				// chooser.
				Intent i = findWhatsAppClient();
				if (i == null) {
					showAlert("Whatsapp not Installed on this device.");
				} else {
					i.setType("text/plain");
					String txt = "Download Gorakhnaath CHALISA from google play store. Link is https://play.google.com/store/apps/details?id=com.wellevo.chalisa.Gorakhnaath";
					i.putExtra(Intent.EXTRA_TEXT, txt);
					startActivity(Intent.createChooser(i, "Share App On WhatsApp"));
				}
			}
				break;
			case R.id.btnsms:
			 {
				// The SMS app is reached by MIME type with the message in "sms_body"; if no
				// activity handles it, the exception is caught and an alert is shown.
				Intent smsIntent = new Intent(Intent.ACTION_VIEW);
				smsIntent
						.putExtra(
								"sms_body",
								"Download Gorakhnaath CHALISA from google play store. Link is https://play.google.com/store/apps/details?id=com.wellevo.chalisa.Gorakhnaath");
				smsIntent.setType("vnd.android-dir/mms-sms");
				try {
					startActivity(smsIntent);
				} catch (ActivityNotFoundException ex) {
					showAlert("There are no SMS clients installed.");
				}
			}
				break;
			case R.id.btnemail:
			 {
				Intent in = new Intent(Intent.ACTION_SEND);

				// This MIME type makes the chooser list only apps that accept email messages.
				in.setType("message/rfc822");
				in.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Gorakhnaath Chalisa");
				String txt = "Download Gorakhnaath CHALISA from google play store.\nLink is https://play.google.com/store/apps/details?id=com.wellevo.chalisa.Gorakhnaath";
				in.putExtra(android.content.Intent.EXTRA_TEXT, txt);

				try {
					startActivity(Intent.createChooser(in, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

					showAlert("There are no email clients installed.");

				}
			}
				break;
			}
		} else {

			connection.showDialog(this);
		}
	}

	/**
	 * With a valid session it posts at once; otherwise it authorizes with the permissions above,
	 * and the post happens only in LoginDialogListener.onComplete. The -1 request code is passed
	 * through to the Facebook SDK unchanged.
	 */
	private void shareOnFacebook() {
		if (!facebook.isSessionValid()) {
			facebook.authorize(this, permissions, -1,
					new LoginDialogListener());
		} else {
			new FacebookPost().execute();
		}
	}

	/**
	 * Opens the tweet page with the message as its text parameter in any app that handles the web
	 * address; if none is found, an alert is shown.
	 */
	public void shareTwitter() {
		String tweetUrl = "http://twitter.com/intent/tweet?text=Download Gorakhnaath CHALISA  from google play store. Link is https://play.google.com/store/apps/details?id=com.wellevo.chalisa.Gorakhnaath";
		Uri uri = Uri.parse(tweetUrl);
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException ex) {
			showAlert("There are no browsers installed.");
		}
	}

	/**
	 * Returns a text/plain share intent bound through setPackage to the first resolved activity
	 * whose package name starts with a listed prefix, or null. The prefixes are tried in array
	 * order, so an earlier prefix wins; with one prefix, the first match in the resolver's list is
	 * used.
	 */
	public Intent findWhatsAppClient() {

		final String whatsAppApps[] = { "com.whatsapp" };

		Intent shareIntent = new Intent();
		shareIntent.setType("text/plain");

		List<ResolveInfo> otherApps = getPackageManager()
				.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

		for (int i = 0; i < whatsAppApps.length; i++) {
			for (ResolveInfo resInfo : otherApps) {
				String packageName = resInfo.activityInfo.packageName;

				if (packageName != null && packageName.startsWith(whatsAppApps[i])) {
					shareIntent.setPackage(packageName);
					return shareIntent;
				}
			}
		}
		return null;
	}

	/**
	 * Shows a dialog with one button; its handler is empty because tapping a dialog button already
	 * closes the dialog.
	 */
	private void showAlert(String text) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(text);
		builder.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int id) {
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	@SuppressWarnings("deprecation")
	private class FacebookPost extends AsyncTask<Void, Void, Boolean> {

		private ProgressDialog dialog;

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Closes the progress dialog before any result is reported; on failure no message is
			// shown.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (result) {

				runOnUiThread(new Runnable() {
					public void run() {
						showAlert("Message posted on wall successfully.");
					}
				});

			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(SharingActivity.this);
			dialog.setMessage("Loading.....");
			// Not cancelable, so the user cannot dismiss it while the request is running.
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Stays false unless a non-empty response other than "false" arrives; any exception
			// thrown while reading, encoding or posting is caught here and also yields false.
			boolean ret = false;
			try {

				AssetManager assetManager = getAssets();
				InputStream istr = null;
				try {
					istr = assetManager.open("icon.png");
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The PNG asset is decoded and re-encoded as JPEG at quality 100, and the
				// resulting bytes are sent as the "picture" parameter.
				Bitmap bi = BitmapFactory.decodeStream(istr);

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] data = baos.toByteArray();

				Bundle parameters = new Bundle();
				parameters.putString(
						"message",
						"Download Gorakhnaath CHALISA  from google play store. Link is https://play.google.com/store/apps/details?id=com.wellevo.chalisa.Gorakhnaath");
				parameters.putByteArray("picture", data);
				// A blocking request, allowed here because doInBackground runs off the UI thread.
				String res = facebook.request("me/photos", parameters, "POST");
				Log.d("FACEBOOK RESPONSE", res);
				if (res == null || res.equals("")
						|| res.equals("false")) {
					Log.v("Error", "Blank response");
					ret = false;
				} else {
					ret = true;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}
	}

	/**
	 * Same post as FacebookPost, but run right after login, so it saves the new session through
	 * SessionStore before posting.
	 */
	private class LoginFacebookPost extends AsyncTask<Void, Void, Boolean> {

		private ProgressDialog dialog;

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (result) {
				runOnUiThread(new Runnable() {
					public void run() {
						showAlert("Message posted on wall successfully.");
					}
				});
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(SharingActivity.this);
			dialog.setMessage("Loading....");
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			boolean ret = false;
			// Saved before the request, so the session is stored even if the post fails.
			SessionStore.save(facebook, SharingActivity.this);
			try {

				AssetManager assetManager = getAssets();
				InputStream istr = null;
				try {
					istr = assetManager.open("icon.png");
				} catch (IOException e) {
					e.printStackTrace();
				}
				Bitmap bi = BitmapFactory.decodeStream(istr);

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bi.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] data = baos.toByteArray();

				Bundle parameters = new Bundle();
				parameters.putString(
						"message",
						"Download Gorakhnaath CHALISA  from google play store. Link is https://play.google.com/store/apps/details?id=com.wellevo.chalisa.Gorakhnaath");
				parameters.putByteArray("picture", data);

				String res = facebook.request("me/photos", parameters, "POST");
				Log.d("FACEBOOK RESPONSE", res);
				// As in FacebookPost, an empty or "false" response is a failed post.
				if (res == null || res.equals("")
						|| res.equals("false")) {
					Log.v("Error", "Blank response");
				} else {
					ret = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}
	}

	/**
	 * Receives the result of facebook.authorize from shareOnFacebook. Only a completed login
	 * starts the post; errors are printed to standard output.
	 */
	class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			new LoginFacebookPost().execute();
		}

		public void onFacebookError(FacebookError e) {
			System.out.println(e.getMessage());
		}

		public void onError(DialogError e) {
			System.out.println(e.getMessage());
		}

		/**
		 * Cancelling login posts nothing and shows no message.
		 */
		public void onCancel() {
		}
	}

}
