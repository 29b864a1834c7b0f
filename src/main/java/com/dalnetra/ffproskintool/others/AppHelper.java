/*
 * Holds ad state in static fields shared by every screen, along with the helpers that load and
 * show those ads and some sticker helpers. Screens load ads first and later call a show helper.
 * showInterstitialThenOpen tries AdMob, then MAX, then starts the screen directly. stickerAssetUri
 * builds the file URIs that StickerContentProvider serves, and isWhitelisted asks each installed
 * WhatsApp whether a pack is added.
 */
package com.dalnetra.ffproskintool.others;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalnetra.ffproskintool.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Shared ad state and helpers: the MAX interstitial and its retry count, the loaded AdMob
 * interstitial (or null) and the wallpaper grid's banner; plus the sticker pack helpers.
 */
public class AppHelper {
    /**
     * Replaced on every loadMaxInterstitial call. It may be non-null but not yet ready, which is
     * why isReady is checked before showing.
     */
    public static MaxInterstitialAd maxInterstitial;
    /**
     * Incremented only by countMaxRetryAttempt; nothing in this class resets it.
     */
    public static int maxRetryAttempt;
    /**
     * The show helpers treat null as no AdMob ad loaded.
     */
    public static InterstitialAd adMobInterstitial;
    public static AdView wallpaperBanner;

    /**
     * Counts one more failed MAX load.
     */
    public static void countMaxRetryAttempt() {
        maxRetryAttempt++;
    }

    /**
     * Loads the banner of the activity's layout, when it has one.
     */
    public static void loadBanner(Activity activity) {
        // The lookup uses R.id.adView, so only layouts with a view of that id get an ad. For other
        // layouts findViewById returns null and the load is skipped.
        AdView banner = activity.findViewById(R.id.adView);
        if (banner != null) {
            banner.loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    /**
     * Shows a loaded interstitial and opens activityClass when it is dismissed, or opens it at once.
     */
    public static void showInterstitialThenOpen(Activity activity, Class activityClass) {
        // AdMob is tried first, then a MAX ad that reports ready, else the screen opens at once.
        // The callback or listener is set just before show, so the current activity and target are
        // the ones used.
        if (adMobInterstitial != null) {
            adMobInterstitial.setFullScreenContentCallback(new ActivityLaunchAdCallback(activity, activityClass));
            adMobInterstitial.show(activity);
        } else if (maxInterstitial != null && maxInterstitial.isReady()) {
            maxInterstitial.setListener(new MaxActivityLaunchListener(activity, activityClass));
            maxInterstitial.showAd();
        } else {
            activity.startActivity(new Intent(activity, activityClass));
        }
    }

    /**
     * Like showInterstitialThenOpen, for an intent that already carries its extras.
     */
    public static void showInterstitialThenStart(Activity activity, Intent intent) {
        // Unlike showInterstitialThenOpen, this path never tries the MAX ad. Without an AdMob ad,
        // the intent starts immediately.
        if (adMobInterstitial != null) {
            adMobInterstitial.setFullScreenContentCallback(new IntentLaunchAdCallback(activity, intent));
            adMobInterstitial.show(activity);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Shows a loaded interstitial; AdMobInterstitialCallback loads the next one when it is dismissed.
     */
    public static void showInterstitial(Activity activity) {
        // With no AdMob ad loaded, nothing is shown and no new load is started.
        if (adMobInterstitial != null) {
            adMobInterstitial.setFullScreenContentCallback(new AdMobInterstitialCallback(activity));
            adMobInterstitial.show(activity);
        }
    }

    /**
     * Loads an AdMob interstitial into adMobInterstitial.
     */
    public static void loadAdMobInterstitial(Activity activity) {
        // The ad unit id comes from a string resource. The result arrives asynchronously in
        // AdMobInterstitialLoadCallback.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial),
                new AdRequest(new AdRequest.Builder()), new AdMobInterstitialLoadCallback());
    }

    /**
     * Creates and loads the MAX interstitial; failed loads are retried by MaxRetryAdLoadListener.
     */
    public static void loadMaxInterstitial(Activity activity) {
        // A new ad object is made on each call, so the static field always points at the latest
        // load and its retry listener.
        maxInterstitial = new MaxInterstitialAd(activity.getString(R.string.max_interstitial), activity);
        maxInterstitial.setListener(new MaxRetryAdLoadListener());
        maxInterstitial.loadAd();
    }

    /**
     * The sticker content provider's uri for one file of a pack.
     */
    public static Uri stickerAssetUri(String packId, String fileName) {
        return new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY)
                .appendPath("stickers_asset").appendPath(packId).appendPath(fileName).build();
    }

    /**
     * True when the package is installed and enabled.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // An app that is installed but disabled counts as not installed.
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when an installed WhatsApp (consumer or business) reports the pack as added, through its
     * whitelist-check provider.
     */
    public static boolean isWhitelisted(Context context, String packId) {
        boolean added = false;
        // Both WhatsApp packages are asked, and one of them reporting the pack is enough. The loop
        // goes on even after a hit.
        for (String whatsappPackage : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            if (!isPackageInstalled(whatsappPackage, context.getPackageManager())) {
                continue;
            }
            Uri uri = new Uri.Builder().scheme("content").authority(whatsappPackage + ".provider.sticker_whitelist_check")
                    .appendPath("is_whitelisted")
                    .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                    .appendQueryParameter("identifier", packId).build();
            // The query may return null, and then that package adds nothing.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // An empty cursor or a result other than 1 leaves added false. A cursor without a
                // result column throws.
                if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1) {
                    added = true;
                }
                cursor.close();
            }
        }
        return added;
    }
}
