/*
 * When its alarm broadcast arrives, returns the ringer to normal mode and shows a short toast.
 * Unlike Myrec1s and Myrec3s, it plays no vibration.
 */
package com.telritia.scheduletovibrate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.Toast;

public class Myrec2n extends BroadcastReceiver {
    AudioManager am;
    @Override
    public void onReceive(Context context, Intent intent) {
        am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Toast.makeText(context,"Switched To Normal",Toast.LENGTH_SHORT).show();
    }

}
