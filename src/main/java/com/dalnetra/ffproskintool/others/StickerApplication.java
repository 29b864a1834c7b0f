/*
 * Sets up Fresco for the whole process and keeps one AdMob app-open ad ready. onCreate initializes
 * Fresco before any screen loads images, then starts the first app-open load. AppOpenAdManager
 * holds at most one loaded ad. showAdIfAvailable uses it up, runs the caller's listener once the
 * ad is dismissed (or at once when none is loaded) and asks for the next ad.
 */
package com.dalnetra.ffproskintool.others;

import android.app.Activity;
import android.app.Application;

import com.dalnetra.ffproskintool.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class StickerApplication extends Application {
    /**
     * Created in onCreate, so it exists before any activity asks it to show an ad.
     */
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // BUFFER_MEMORY keeps Fresco off its native memory library.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        appOpenAdManager = new AppOpenAdManager();
        appOpenAdManager.loadAd();
    }

    /**
     * Passed to showAdIfAvailable. It is called after the ad is dismissed, or at once when no ad
     * is loaded.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Keeps one loaded app-open ad, or null.
     */
    public class AppOpenAdManager {
        /**
         * Set only by a successful load and cleared as soon as it is shown, so the same ad is
         * never shown twice.
         */
        public AppOpenAd appOpenAd;

        public void loadAd() {
            // Only onAdLoaded is overridden, so a failed load leaves appOpenAd unchanged.
            AppOpenAd.load(StickerApplication.this, getString(R.string.admob_app_open),
                    new AdRequest(new AdRequest.Builder()), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                }
            });
        }

        /**
         * Shows the loaded ad and calls onComplete once it is dismissed, or at once when none is
         * loaded; then loads the next ad.
         */
        public void showAdIfAvailable(Activity activity, final OnCompleteListener listener) {
            if (appOpenAd == null) {
                listener.onComplete();
                loadAd();
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    listener.onComplete();
                    loadAd();
                }
            });
            appOpenAd.show(activity);
            // Cleared right after show, so a second call made before dismissal takes the no-ad
            // branch instead of showing the same ad again.
            appOpenAd = null;
        }
    }
}
