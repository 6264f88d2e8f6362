/*
 * Shows the splash layout, then after about three seconds on a background thread opens
 * Home_Activity if the stored "isUserLoggedIn" flag is true, or Wizard_Activity otherwise. It then
 * finishes itself, so back does not return to the splash.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;

public class SplashScreen_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        Thread background = new Thread() {

            public void run() {
                try {
                    // 2000 ms here plus 1000 ms in either branch gives a total delay of about 3
                    // seconds before the next screen starts.
                    sleep(2000);


                    loader_animation();

                    if (!SharedPreferenceUtil.getBoolen(SplashScreen_Activity.this, "isUserLoggedIn")) {
                        sleep(1000);
                        loader_animation();
                        startActivity(new Intent(SplashScreen_Activity.this, Wizard_Activity.class));
                    } else {
                        sleep(1000);
                        loader_animation();
                        startActivity(new Intent(SplashScreen_Activity.this, Home_Activity.class));
                    }

                    // Runs after either branch, removing the splash from the back stack.
                    finish();

                } catch (Exception e) {

                }
            }
        };

        background.start();

    }
    /**
     * Creates a new dots loader on each call and sets its animation to 900 ms with a 100 ms delay.
     */
    public void loader_animation(){
        TrailingCircularDotsLoader trailingCircularDotsLoader = new TrailingCircularDotsLoader(this, 8, ContextCompat.getColor(this, android.R.color.holo_green_light), 100, 5);
        trailingCircularDotsLoader.setAnimDuration(900);
        trailingCircularDotsLoader.setAnimDelay(100);
    }

}
