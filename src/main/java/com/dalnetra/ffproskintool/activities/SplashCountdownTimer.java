/*
 * Runs the splash-screen countdown. Each tick stores the remaining whole seconds in the activity's
 * startTime and shows them in a status label. On finish it moves on to StartingActivity. If the
 * application is a StickerApplication, that start waits for the app-open ad manager's completion
 * callback. Otherwise it logs an error and starts the activity at once.
 */
package com.dalnetra.ffproskintool.activities;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.dalnetra.ffproskintool.others.StickerApplication;

public class SplashCountdownTimer extends CountDownTimer {
    public final TextView statusText;
    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity activity, long millisInFuture, long countDownInterval, TextView statusText) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.statusText = statusText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so adding 1 makes 2500 ms show 3 and a final tick
        // under 1000 ms show 1 rather than 0.
        activity.startTime = millisUntilFinished / 1000 + 1; // Convert millis to seconds
        statusText.setText("App is done loading in: " + activity.startTime);
    }

    @Override
    public void onFinish() {
        activity.startTime = 0;
        statusText.setText("Done.");
        Application application = activity.getApplication();
        if (application instanceof StickerApplication) {
            StickerApplication applicationInstance = (StickerApplication) application;

                SplashActivity activity1 = activity;
                // StartingActivity is started only from this callback, so in this branch
                // navigation depends on the ad manager calling onComplete.
                StickerApplication.OnCompleteListener listener = new StickerApplication.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        activity.startActivity(new Intent(activity, StartingActivity.class));
                    }
                };
                applicationInstance.appOpenAdManager.showAdIfAvailable(activity1, listener);
        } else {
            Log.e("SplashActivity", "Failed to cast application to MyApplication.");
            activity.startActivity(new Intent(activity, StartingActivity.class));
        }


    }
}
