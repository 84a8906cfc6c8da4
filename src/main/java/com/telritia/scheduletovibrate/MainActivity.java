/*
 * Home screen that inflates activity_main and gives six handlers, each starting one schedule
 * screen with an explicit Intent and holding no state; the public void name(View) form is the one
 * an XML onClick attribute can bind to.
 */
package com.telritia.scheduletovibrate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
    public void openRed1(View view){
        startActivity(new Intent(this,Active_Red1.class));
    }
    public void openGreen2(View view){
        startActivity(new Intent(this,Active_Green2.class));
    }
    public void openRed3(View view){
        startActivity(new Intent(this,Active_Red3.class));
    }
    public void openGreen4(View view){
        startActivity(new Intent(this,Active_Green4.class));
    }
    public void openRed5(View view){
        startActivity(new Intent(this,Active_Red5.class));
    }
    public void openGreen6(View view){
        startActivity(new Intent(this,Active_Green6.class));
    }

}
