/*
 * Reaches the contact form through the main screen, the more screen's contact button and the
 * ContectUsActivity it starts. Each submit fills all four fields and taps send. One test checks
 * the mail intent built from good input, and then the alert shown when no app can take it. The
 * other feeds inputs that fail one check at a time.
 */
package com.wellevo.chalisa.Gorakhnaath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The contact form. */
public class ContactTest extends AppTest {

	MailSenderActivity form;

	void openForm() throws Exception {
		// button2 on the more screen starts ContectUsActivity. openNext launches it, and shownTab
		// takes its first tab's MailSenderActivity.
		openMoreScreen().findViewById(R.id.button2).performClick();
		form = (MailSenderActivity) shownTab((ContectUsActivity) openNext());
		// The mail is built in an AsyncTask; here it runs at once.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * Sets every field on each call so values never carry over from an earlier submit. It then
	 * taps send, runs queued main-thread work, and returns the showing alert's message, or null if
	 * none is shown.
	 */
	String submit(String name, String email, String mobile, String description) {
		int[] fields = { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4 };
		String[] values = { name, email, mobile, description };
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(values[i]);
		}
		form.findViewById(R.id.imageButton3).performClick();
		ShadowLooper.idleMainLooper();
		return alertText();
	}

	@Test
	public void goodInputHandsTheMessageToAMailApp() throws Exception {
		openForm();
		// null means no alert appeared, so every check passed.
		assertNull(submit("Asha", "asha@example.com", "9876543210", "Thanks"));

		// The mail intent arrives wrapped in a chooser, and its extras hold the address, subject
		// and the labelled body lines.
		Intent chooser = startedIntent();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("contact@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Gorakhnaath Chalisa", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Hello,\nName :Asha\nEmailId :asha@example.com\nMobile No :9876543210"
				+ "\nDescription :Thanks", mail.getStringExtra(Intent.EXTRA_TEXT));

		// On a worker thread, as on the phone, with no app to take the mail.
		ShadowPausedAsyncTask.overrideExecutor(task -> CompletableFuture.runAsync(task).join());
		// With activity checking on, starting an intent that no app resolves fails as it would on
		// a phone. The expected alert follows from that failure.
		shadowOf(form.getApplication()).checkActivities(true);
		assertEquals("There are no email clients installed.",
				submit("Asha", "asha@example.com", "9876543210", "Thanks"));
	}

	@Test
	public void eachCheckShowsItsAlertInOrderAndSendsNothing() throws Exception {
		openForm();
		// Each call fixes the field that failed before and leaves the next one bad, so the alerts
		// come in field order.
		assertEquals("Enter Name", submit("", "", "", ""));
		assertEquals("Enter Emailid", submit("Asha", "", "", ""));
		assertEquals("Enter  valid Emailid", submit("Asha", "asha@", "", ""));
		assertEquals("Enter Mobile number", submit("Asha", "asha@example.com", "", ""));
		// Nine digits fail here, while the ten-digit number in the other test passes.
		assertEquals("Enter valid mobile number",
				submit("Asha", "asha@example.com", "987654321", ""));
		assertEquals("Enter  Description", submit("Asha", "asha@example.com", "9876543210", ""));
		// No chooser was started by any of the failed submits.
		assertNull(startedIntent());
	}
}
