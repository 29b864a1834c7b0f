/*
 * Handles the Google Mobile Ads full-screen events for one interstitial. After the user closes the
 * ad, it navigates to a fixed activity. A failure to show is only logged and opens nothing.
 */
package com.dalnetra.ffproskintool.others;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Dismissal opens activityClass, and showing only clears the stored interstitial.
 */
public class ActivityLaunchAdCallback extends FullScreenContentCallback {
    public final Context context;
    public final Class activityClass;

    public ActivityLaunchAdCallback(Context context, Class activityClass) {
        this.context = context;
        this.activityClass = activityClass;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        // The Intent is built from the stored context and activityClass each time the ad is
        // dismissed, so no Intent is kept between showings.
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Because the shared slot is cleared as soon as the ad appears, the same ad is never
        // offered twice. The slot stays null until a later successful load fills it again.
        AppHelper.adMobInterstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
