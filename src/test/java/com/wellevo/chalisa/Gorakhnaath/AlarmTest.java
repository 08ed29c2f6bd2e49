/*
 * Reaches the alarm screen from the home tab's alarm button and sets two times in a row: one two
 * hours ahead and one two hours behind. After each set it reads back from the alarm shadow the
 * trigger time, the interval, the target activity and the confirmation text.
 */
package com.wellevo.chalisa.Gorakhnaath;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily reminder. */
public class AlarmTest extends AppTest {

	/** The clock's time, hours from now, on the minute. */
	static Calendar inHours(int hours) {
		// Zeroing seconds and milliseconds matches what Alarm does, so the expected trigger can
		// equal the scheduled one exactly.
		Calendar time = Calendar.getInstance();
		time.add(Calendar.HOUR_OF_DAY, hours);
		time.set(Calendar.SECOND, 0);
		time.set(Calendar.MILLISECOND, 0);
		return time;
	}

	@Test
	public void setsADailyAlarmAtTheNextSuchTime() throws Exception {
		shownTab(launch()).findViewById(R.id.btnalarm).performClick();
		Alarm alarm = (Alarm) openNext();
		TimePicker picker = (TimePicker) alarm.findViewById(R.id.timePicker1);
		ShadowAlarmManager alarms = shadowOf(
				(AlarmManager) alarm.getSystemService(Context.ALARM_SERVICE));

		// A time still ahead rings first in two hours; one already past, tomorrow.
		Calendar[] chosen = { inHours(2), inHours(-2) };
		// For example, at 14:37:20 the choices are 16:37 and 12:37. The first rings today at
		// 16:37:00. The second is already past, so Alarm adds a day, which gives 12:37:00 plus
		// INTERVAL_DAY. Near midnight this still holds because inHours moves the date too.
		long[] first = { chosen[0].getTimeInMillis(),
				chosen[1].getTimeInMillis() + AlarmManager.INTERVAL_DAY };
		for (int i = 0; i < chosen.length; i++) {
			int hour = chosen[i].get(Calendar.HOUR_OF_DAY), minute = chosen[i].get(Calendar.MINUTE);
			picker.setHour(hour);
			picker.setMinute(minute);
			alarm.findViewById(R.id.button1).performClick();

			ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
			assertEquals(first[i], next.getTriggerAtMs());
			assertEquals(AlarmManager.INTERVAL_DAY, next.getIntervalMs());
			// The alarm's PendingIntent must open the main activity.
			assertEquals(GorakhnaathChalisaActivity.class.getName(),
					shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
			assertEquals(String.format("Alarm set for %02d:%02d every day", hour, minute),
					alertText());
		}
	}
}
