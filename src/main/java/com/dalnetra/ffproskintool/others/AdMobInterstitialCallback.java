/*
 * Keeps one shared interstitial cycling. Showing the ad empties AppHelper.adMobInterstitial, and
 * dismissing it requests a replacement, whose result AdMobInterstitialLoadCallback writes back
 * into that field. A failure to show is only logged and starts no reload, so the slot keeps
 * whatever it held.
 */
package com.dalnetra.ffproskintool.others;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalnetra.ffproskintool.R;

/**
 * AppHelper.adMobInterstitial holds the interstitial set by AdMobInterstitialLoadCallback, or null.
 */
public class AdMobInterstitialCallback extends FullScreenContentCallback {
    public final Context context;

    public AdMobInterstitialCallback(Context context) {
        this.context = context;
    }

    /**
     * Starts a fresh load. AppHelper.adMobInterstitial changes only when the load callback fires,
     * not before.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        // The ad unit id is read from the admob_interstitial string resource on each dismissal, so
        // changing the unit needs only a resource edit.
        String admobInterstitial = context.getString(R.string.admob_interstitial);

        InterstitialAd.load(context, admobInterstitial, adRequest, new AdMobInterstitialLoadCallback());

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The SDK calls this before dismissal, so the slot is already null while the ad is on
        // screen. It stays null until the reload started in onAdDismissedFullScreenContent
        // succeeds.
        AppHelper.adMobInterstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
