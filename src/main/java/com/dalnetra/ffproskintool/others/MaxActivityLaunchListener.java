package com.dalnetra.ffproskintool.others;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/**
 * Like MaxRetryAdListener, but it also opens activityClass once the ad is hidden.
 */
public class MaxActivityLaunchListener implements MaxAdListener {
    public final Context context;
    public final Class activityClass;

    public MaxActivityLaunchListener(Context context, Class activityClass) {
        this.context = context;
        this.activityClass = activityClass;
    }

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
        // Ad is hidden. Open the target activity, then pre-load the next ad
        Intent intent = new Intent(context, activityClass);
        // context must be an Activity, since the intent carries no new-task flag.
        context.startActivity(intent);
        // The next ad is requested after the launch, so a load failure here never blocks
        // navigation.
        AppHelper.maxInterstitial.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        AppHelper.countMaxRetryAttempt();
        // The delay is 2^min(6, AppHelper.maxRetryAttempt) seconds.
        // For example, 4 gives 16000 ms, and 6 or more gives
        // 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min(6, AppHelper.maxRetryAttempt ) ) );

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppHelper.maxInterstitial.loadAd();
            }
        }, delayMillis );
    }

    /**
     * A display failure only reloads, and the target activity is not opened on this path.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Ad failed to display. Load the next ad
        AppHelper.maxInterstitial.loadAd();
    }
}
