package com.dalnetra.ffproskintool.others;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.onesignal.a5;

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
        a5.b = 0;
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
        a5.a_4.loadAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        a5.a();
        // The delay is 2^min(6, a5.b) seconds. For example, 4 gives 16000 ms, and 6 or more gives
        // 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min(6, a5.b ) ) );

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                a5.a_4.loadAd();
            }
        }, delayMillis );
    }

    /**
     * A display failure only reloads, and the target activity is not opened on this path.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Ad failed to display. Load the next ad
        a5.a_4.loadAd();
    }
}
