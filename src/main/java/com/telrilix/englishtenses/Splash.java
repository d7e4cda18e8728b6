/*
 * Shows the splash drawable full-window with no title bar for two seconds, then opens HomePage and
 * finishes itself so that back does not return to it.
 */
package com.telrilix.englishtenses;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.ImageView;

public class Splash extends Activity {
    CountDownTimer timer;
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView img=new ImageView(this);
     
        img.setBackgroundResource(R.drawable.splash);
        setContentView(img);
        creatingSplashScreen(); 
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early stops the timer, so HomePage does not open after the user left.
        timer.cancel();
        super.onDestroy();
    }
     
    private void createFirstScreen() {
    	Intent i = new Intent(Splash.this,HomePage.class);
        startActivity(i);
        finish();
    }
     
    private void creatingSplashScreen() {
        // 2000 ms in total; the 1000 ms ticks do nothing, and only onFinish acts.
        timer = new CountDownTimer(2000, 1000) {
 
        public void onTick(long millisUntilFinished) {
        }
 
        public void onFinish() {
            createFirstScreen();
        }
        }.start();
    }
}
