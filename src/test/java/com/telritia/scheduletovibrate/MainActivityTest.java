/*
 * Launches whatever activity the manifest marks as launcher and clicks its buttons in order,
 * checking that the i-th button starts the i-th schedule screen.
 */
package com.telritia.scheduletovibrate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher icon does; running this test alone starts the app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensEachScheduleScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest instead of naming MainActivity, so a wrong launcher entry
        // fails here; with no launcher entry this is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // android.R.id.content holds the inflated layout, and its first child is taken as the
        // group of buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] screens = {Active_Red1.class, Active_Green2.class, Active_Red3.class,
                Active_Green4.class, Active_Red5.class, Active_Green6.class};
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against its own start.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
