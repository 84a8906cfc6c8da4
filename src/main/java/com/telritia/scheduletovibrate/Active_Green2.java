/*
 * Schedules a daily broadcast to Myrec1s, which puts the ringer in vibrate mode, at the hour and
 * minute picked on a TimePicker. onCreate copies the picker's starting time into mhour and mMin
 * and keeps them updated through a listener. setacton reads those fields, builds the next time
 * that clock time occurs, registers a repeating alarm and then opens MainActivity.
 */
package com.telritia.scheduletovibrate;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.Date;

public class Active_Green2 extends AppCompatActivity {
    /**
     * Start at the time the picker shows; the picker listener keeps them in step with it.
     */
    int mhour,mMin;
    TimePicker timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active__green2);
        timePicker=findViewById(R.id.Activate1);
        // getCurrentHour returns 0 to 23 in both 12- and 24-hour display modes, which is the range
        // HOUR_OF_DAY expects in setacton.
        mhour=timePicker.getCurrentHour();
        mMin=timePicker.getCurrentMinute();
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                mhour=hourOfDay;
                mMin=minute;
            }
        });
    }
    public void setacton(View view){
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Calendar myCalendar = Calendar.getInstance();
        Calendar Current_Time =Calendar.getInstance();
        Date date = new Date();
        Current_Time.setTime(date);
        // Starting from the current instant keeps today's date, so only the clock fields need
        // replacing.
        myCalendar.setTime(date);
        myCalendar.set(Calendar.HOUR_OF_DAY,mhour);      // sets hours value
        myCalendar.set(Calendar.MINUTE,mMin);
        myCalendar.set(Calendar.SECOND,00);
        // A time that has already passed today moves to tomorrow. At 14:30:45, a pick of 14:30
        // gives 14:30:00 today, which is before now, so the first alarm is tomorrow. A pick of
        // 14:31 stays today.
        if(myCalendar.before(Current_Time))
        {
            myCalendar.add(Calendar.DATE,1);
        }
        Intent intent=new Intent(this, Myrec1s.class);
        // A new alarm whose PendingIntent matches an existing one (same request code and target)
        // replaces it. Pressing again therefore reschedules instead of adding a second alarm.
        PendingIntent pendingIntent=PendingIntent.getBroadcast(this,24441,intent,0);
        // RTC_WAKEUP uses wall-clock time and wakes the device; INTERVAL_DAY repeats the alarm
        // every 24 hours after the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,myCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,pendingIntent);
        Intent intent1 = new Intent(this,MainActivity.class);
        startActivity(intent1);
    }

}
