/*
 * Sets up every screen from ScheduleTest's table in one application and taps each one's set button
 * without moving its picker. It then checks that the shared AlarmManager holds one alarm per
 * screen, each at a time some screen showed.
 */
package com.telritia.scheduletovibrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.view.ViewGroup;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** All six schedule screens, each set with its picker left at the time it shows. */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {
    @Test
    public void eachScreenKeepsItsOwnAlarmAtTheTimeShown() {
        List<Object[]> screens = ScheduleTest.screens();
        List<Integer> shown = new ArrayList<>();
        for (Object[] screen : screens) {
            Activity activity = Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup().get();
            TimePicker picker = activity.findViewById((int) screen[1]);
            // Minute of day shown, e.g. 7:30 gives 450; the following line clicks the picker's
            // sibling at index 1 as the set button.
            shown.add(picker.getHour() * 60 + picker.getMinute());
            ((ViewGroup) picker.getParent()).getChildAt(1).performClick();
        }
        List<ScheduledAlarm> alarms = shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
        // Six screens must leave six alarms, so no screen's alarm may replace another's.
        assertEquals(screens.size(), alarms.size());
        for (ScheduledAlarm alarm : alarms) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Only hour and minute are compared, since a time already past is scheduled on the
            // next day.
            assertTrue(shown.contains(at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE)));
        }
    }
}
