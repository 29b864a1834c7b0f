package com.dalnetra.ffproskintool.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.ffproskintool.R;

public class SplashActivity extends AppCompatActivity {
    public long startTime;
    public SplashCountdownTimer splashCountdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView timerTextView=findViewById(R.id.timer);
        // 5000 ms in 1000 ms steps gives about five ticks. The timer view and this activity are
        // handed to SplashCountdownTimer.
        splashCountdownTimer = new SplashCountdownTimer(this ,5000L,1000L,timerTextView);
        splashCountdownTimer.start();


    }

    /**
     * A splash that is left or rotated before the countdown ends opens nothing; a recreated one
     * counts down again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        splashCountdownTimer.cancel();
    }

}
