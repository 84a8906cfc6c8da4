/*
 * Calls each receiver's onReceive directly with the application context and checks the toast text
 * and the vibration length that Robolectric's shadows record, including the shorter pulse taken
 * below SDK 26.
 */
package com.telritia.scheduletovibrate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));

    @Test
    public void receiversToastAndVibrate() {
        for (BroadcastReceiver receiver : new BroadcastReceiver[] {new Myrec1s(), new Myrec3s()}) {
            // The static reset clears the recorded vibration, so the second receiver's 2000 ms
            // cannot pass on the first one's leftover value.
            ShadowVibrator.reset();
            receiver.onReceive(app, new Intent());
            assertEquals("Switched To Vibrate", ShadowToast.getTextOfLatestToast());
            assertEquals(2000, vibrator.getMilliseconds());
        }
        // Only the toast is checked for the switch back to normal.
        new Myrec2n().onReceive(app, new Intent());
        assertEquals("Switched To Normal", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibratesShorterBelowSdk26() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces the receiver's pre-26 branch; finally restores the real value so later code in
        // the process sees it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            new Myrec1s().onReceive(app, new Intent());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Read after restoring, since the shadow recorded the duration during the call.
        assertEquals(200, vibrator.getMilliseconds());
    }
}
