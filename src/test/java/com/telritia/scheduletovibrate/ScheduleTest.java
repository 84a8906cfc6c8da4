/*
 * Runs once per row of screens(): it builds the screen, sets its picker to 23:59 and then 00:00,
 * and clicks set after each. After each click it checks the single repeating RTC_WAKEUP alarm, its
 * day and time, its receiver target and the return to MainActivity. Finally it fires the last
 * alarm and checks that the receiver put the ringer into the row's mode.
 */
package com.telritia.scheduletovibrate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

/** Each schedule screen sets a daily alarm whose broadcast reaches the receiver in the manifest. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScheduleTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Columns are the screen class, the TimePicker id, the receiver the alarm must target, and
        // the ringer mode that receiver should set; AllScreensTest reuses columns 0 and 1.
        return Arrays.asList(new Object[][] {
            {Active_Red1.class, R.id.Activate, Myrec2n.class, AudioManager.RINGER_MODE_NORMAL},
            {Active_Green2.class, R.id.Activate1, Myrec1s.class, AudioManager.RINGER_MODE_VIBRATE},
            {Active_Red3.class, R.id.Activate1, Myrec2n.class, AudioManager.RINGER_MODE_NORMAL},
            {Active_Green4.class, R.id.Activate, Myrec1s.class, AudioManager.RINGER_MODE_VIBRATE},
            {Active_Red5.class, R.id.Activate1, Myrec2n.class, AudioManager.RINGER_MODE_NORMAL},
            {Active_Green6.class, R.id.Activate1, Myrec3s.class, AudioManager.RINGER_MODE_VIBRATE},
        });
    }

    private final Class<? extends Activity> screen;
    private final int pickerId;
    private final Class<?> receiver;
    private final int ringerMode;

    public ScheduleTest(Class<? extends Activity> screen, int pickerId, Class<?> receiver, int ringerMode) {
        this.screen = screen;
        this.pickerId = pickerId;
        this.receiver = receiver;
        this.ringerMode = ringerMode;
    }

    @Test
    public void setSchedulesDailySwitch() throws Exception {
        // 23:59 must still be ahead and 00:00 already past, on the same day, for the whole test.
        while (minuteOfDay() >= 23 * 60 + 58 || minuteOfDay() == 0) {
            // Polls once a second; starting at 23:58:00 it waits about three minutes, until 00:01.
            Thread.sleep(1000);
        }
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        TimePicker picker = activity.findViewById(pickerId);
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // hour, minute, and the days from today that the first alarm falls on
        for (int[] time : new int[][] {{23, 59, 0}, {0, 0, 1}}) {
            picker.setHour(time[0]);
            picker.setMinute(time[1]);
            ((ViewGroup) picker.getParent()).getChildAt(1).performClick();

            // Still one after the second click, so setting again replaces the earlier alarm rather
            // than adding one.
            assertEquals(1, alarms.getScheduledAlarms().size());
            // Kept after the loop, so the 00:00 alarm is the one fired below.
            alarm = alarms.peekNextScheduledAlarm();
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(TimeUnit.DAYS.toMillis(1), alarm.getIntervalMs());
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            Calendar day = Calendar.getInstance();
            // Expected day: 23:59 is still ahead, so it falls today; 00:00 has passed, so it falls
            // tomorrow.
            day.add(Calendar.DATE, time[2]);
            // Day of year alone still matches across a year end: on Dec 31 plus one day, both
            // sides give 1.
            assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
            assertEquals(time[0], at.get(Calendar.HOUR_OF_DAY));
            assertEquals(time[1], at.get(Calendar.MINUTE));
            assertEquals(0, at.get(Calendar.SECOND));
            assertEquals(receiver.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            // Removed from the queue, so the second pass checks its own return to MainActivity.
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        AudioManager audio = activity.getSystemService(AudioManager.class);
        // Starts in the opposite mode, so the final check passes only if the receiver changed it.
        audio.setRingerMode(ringerMode == AudioManager.RINGER_MODE_NORMAL
                ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_NORMAL);
        alarm.operation.send();
        // The broadcast is delivered on the main looper, so the looper is idled before the ringer
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ringerMode, audio.getRingerMode());
    }

    /**
     * Minutes since midnight, e.g. 23:58 gives 1438.
     */
    private static int minuteOfDay() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }
}
