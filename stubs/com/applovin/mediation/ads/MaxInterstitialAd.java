// Stand-in for the ad SDK (ad services are not rebuilt): only the members the app calls.
// loadAd answers with an ad, posted on the main looper; showAd reports it displayed, then hidden, at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public final MaxAd ad = new MaxAd() {
    };
    public MaxAdListener listener;
    public boolean ready;

    /**
     * Ignores the ad unit id and activity, which the real SDK uses to request ads.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never calls onAdLoadFailed, which the real SDK calls when no ad can be loaded.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
