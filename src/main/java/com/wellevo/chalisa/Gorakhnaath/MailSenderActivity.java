/*
 * Collects a name, email, mobile number and description from a form, checks them, and hands them
 * to an email app through a share chooser. The submit handler copies the four field texts into the
 * activity's String fields, runs the checks in a fixed order, and stops at the first failure with
 * an alert dialog. Only when every check passes does it start SendMail, which reads those same
 * String fields to build the message body and opens the chooser. The other button opens
 * ShareActivity.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class MailSenderActivity extends FragmentActivity {
	private ImageButton btnSubmit;
	ImageButton btnmore;
	String desc;
	private EditText edtDesc;
	private EditText edtEmail;
	private EditText edtMobile;
	private EditText edtName;
	String email;
	TextView header;
	String mobile;
	String name;
	Typeface typeFace;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contect_us);

		edtName = (EditText) findViewById(R.id.editText1);
		edtMobile = (EditText) findViewById(R.id.editText3);
		edtEmail = (EditText) findViewById(R.id.editText2);
		edtDesc = (EditText) findViewById(R.id.editText4);
		btnmore = (ImageButton) findViewById(R.id.btnmore);

		header = (TextView) findViewById(R.id.textView1);
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/mangal.ttf");
		header.setTypeface(typeFace);

		btnSubmit = (ImageButton) findViewById(R.id.imageButton3);

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				// The texts go into member fields rather than locals because SendMail reads them
				// later, outside this handler.
				name = edtName.getText().toString();
				mobile = edtMobile.getText().toString();
				email = edtEmail.getText().toString();
				desc = edtDesc.getText().toString();

				// The checks run in this order: name present, email present, email format, mobile
				// present, mobile length, description present. An empty or invalid field shows its
				// alert, and nothing is sent.
				if (name.equals("")) {

					showAlert("Enter Name");
					return;

				} else if (email.equals("")) {

					showAlert("Enter Emailid");
					return;

				} else {
					if (!isValidEmail(email)) {

						showAlert("Enter  valid Emailid");
						return;
					}
				}

				if (mobile.equals("")) {

					showAlert("Enter Mobile number");
					return;

				} else if (!isMobileNumberValid(mobile)) {

					showAlert("Enter valid mobile number");
					return;

				} else if (desc.equals("")) {

					showAlert("Enter  Description");

				} else {
					new SendMail().execute();

				}
			}
		});

		btnmore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {

				final Intent in = new Intent(MailSenderActivity.this,
						ShareActivity.class);

				startActivity(in);

			}
		});

	}

	public boolean isValidEmail(final CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}

	/**
	 * Only the length is tested. More than nine characters passes, so a ten-character entry is
	 * accepted and a nine-character one is rejected, whatever the characters are.
	 */
	public boolean isMobileNumberValid(final CharSequence target) {

		if (target.toString().length() > 9)
			return true;
		else
			return false;

	}

	/**
	 * Runs on a worker thread, builds the email intent from the member fields and starts the
	 * chooser; it always returns null.
	 */
	private class SendMail extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(final Void... params) {

			final Intent in = new Intent(android.content.Intent.ACTION_SEND);
			// The message/rfc822 type narrows the chooser to apps that handle email messages.
			in.setType("message/rfc822");
			in.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "contact@feedback.example" });
			in.putExtra(Intent.EXTRA_SUBJECT, "Gorakhnaath Chalisa");
			// The body starts with "Hello," and then puts each field on its own line after a
			// label.
			in.putExtra(Intent.EXTRA_TEXT, "Hello," + "\n" + "Name :" + name
					+ "\n" + "EmailId :" + email + "\n" + "Mobile No :"
					+ mobile + "\n" + "Description :" + desc);
			try {
				startActivity(Intent.createChooser(in, "Send mail..."));
			} catch (final ActivityNotFoundException ex) {
				// The dialog needs the main thread; this runs on a worker.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showAlert("There are no email clients installed.");
					}
				});
			}
			return null;
		}
	}

	/**
	 * Shows a dialog with the message and one OK button; the button's listener does nothing, and
	 * the dialog closes on the press.
	 */
	private void showAlert(final String message) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);

		builder.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog,
							final int which) {

					}
				});
		final AlertDialog alert = builder.create();
		alert.show();

	}

}
