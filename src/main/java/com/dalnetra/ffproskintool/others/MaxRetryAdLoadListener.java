package com.dalnetra.ffproskintool.others;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/**
 * Same retry rules as MaxRetryAdListener, and it shares AppHelper.maxRetryAttempt and
 * AppHelper.maxInterstitial with it.
 */
public class MaxRetryAdLoadListener implements MaxAdListener {

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Reset retry attempt
        AppHelper.maxRetryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {
        // Ad is hidden. Pre-load the next ad
        AppHelper.maxInterstitial.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        AppHelper.countMaxRetryAttempt();
        // The delay is 2^min(6, AppHelper.maxRetryAttempt) seconds.
        // For example, 2 gives 4000 ms, and any value of 6 or
        // more caps at 64000 ms. A negative value casts to 0 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min(6, AppHelper.maxRetryAttempt ) ) );

        // Posts on this thread's Looper, so the callback thread must have one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppHelper.maxInterstitial.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Ad failed to display. Load the next ad
        AppHelper.maxInterstitial.loadAd();
    }
}
