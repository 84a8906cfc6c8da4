/*
 * When its alarm broadcast arrives, puts the ringer in vibrate mode, shows a short toast and runs
 * one vibration to signal the switch.
 */
package com.telritia.scheduletovibrate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

public class Myrec3s extends BroadcastReceiver {
    AudioManager am;
    @Override
    public void onReceive(Context context, Intent intent) {

        am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        Toast.makeText(context,"Switched To Vibrate",Toast.LENGTH_SHORT).show();
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26. On those devices the pulse runs 2000 ms at amplitude
        // 1, the lowest non-zero strength; earlier devices vibrate for 200 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(2000, 1));
        } else {
            v.vibrate(200);
        }
    }
}
