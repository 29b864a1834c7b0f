package com.dalnetra.ffproskintool.others;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onesignal.a5;

public class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The latest successful load replaces any earlier ad held in a5.c.
        a5.c = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load clears a5.c instead of keeping a previous ad.
        a5.c = null;
    }
}
