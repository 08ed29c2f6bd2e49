/*
 * Schedules a repeating wake-up alarm through AlarmManager from the hour and minute on the
 * screen's TimePicker. The button's click handler works out the first trigger time, registers it
 * with a one-day interval so that it starts GorakhnaathChalisaActivity, and confirms with a dialog
 * from showAlert.
 */
package com.wellevo.chalisa.Gorakhnaath;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Sets a daily reminder that opens the app at the chosen time.
 */
public class Alarm extends Activity {

	TimePicker timePicker;
	Button btnset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alarm);

		timePicker = (TimePicker) findViewById(R.id.timePicker1);
		btnset = (Button) findViewById(R.id.button1);
		btnset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int hour = timePicker.getHour();
				int minute = timePicker.getMinute();
				// The first alarm is the next such time: today if it is still ahead, else tomorrow.
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, hour);
				calendar.set(Calendar.MINUTE, minute);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				// The check is not-after, so a time equal to now also moves to tomorrow. For
				// example, at 09:30:20, picking 09:30 gives 09:30:00, which is not after now, so
				// the alarm is set for tomorrow at 09:30. Picking 10:00 stays today.
				if (!calendar.after(Calendar.getInstance())) {
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}

				Intent in = new Intent(Alarm.this, GorakhnaathChalisaActivity.class);
				// The intent and request code 0 are the same on every click, so the matching
				// PendingIntent is returned again and setRepeating replaces the earlier alarm
				// instead of adding a second one.
				PendingIntent pendingIntent = PendingIntent.getActivity(Alarm.this, 0, in,
						PendingIntent.FLAG_IMMUTABLE);
				AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
						AlarmManager.INTERVAL_DAY, pendingIntent);

				// %02d pads the values, so 7 and 5 show as 07:05.
				showAlert(String.format("Alarm set for %02d:%02d every day", hour, minute));
			}
		});
	}

	/**
	 * The OK button's listener is empty because the dialog closes itself when a button is pressed.
	 */
	private void showAlert(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
