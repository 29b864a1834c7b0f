/*
 * Handles full-screen ad events like ActivityLaunchAdCallback, but dismissal starts an Intent the
 * caller built. Any extras or flags the caller set carry through to the launched screen.
 */
package com.dalnetra.ffproskintool.others;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class IntentLaunchAdCallback extends FullScreenContentCallback {
    public final Context context;
    /**
     * Stored as given and started unchanged each time the ad is dismissed.
     */
    public final Intent intent;

    public IntentLaunchAdCallback(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        context.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppHelper.adMobInterstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
