package com.dalnetra.ffproskintool.others;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The latest successful load replaces any earlier ad held in AppHelper.adMobInterstitial.
        AppHelper.adMobInterstitial = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load clears AppHelper.adMobInterstitial instead of keeping a previous ad.
        AppHelper.adMobInterstitial = null;
    }
}
