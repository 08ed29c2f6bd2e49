package com.wellevo.chalisa.Gorakhnaath;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check used before sharing, and the dialog shown when there is no connection.
 */
public class Connection {

	public boolean isNetworkAvailable(ConnectivityManager connectivityManager) {
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	/**
	 * The OK button only closes the dialog.
	 */
	public void showDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("No network connection. Please connect to the internet and try again.");
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
			}
		});
		builder.create().show();
	}
}
