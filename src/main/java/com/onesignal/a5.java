package com.onesignal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalnetra.ffproskintool.R;
import com.dalnetra.ffproskintool.others.ActivityLaunchAdCallback;
import com.dalnetra.ffproskintool.others.AdMobInterstitialCallback;
import com.dalnetra.ffproskintool.others.AdMobInterstitialLoadCallback;
import com.dalnetra.ffproskintool.others.IntentLaunchAdCallback;
import com.dalnetra.ffproskintool.others.MaxActivityLaunchListener;
import com.dalnetra.ffproskintool.others.MaxRetryAdLoadListener;
import com.dalnetra.ffproskintool.others.StickerContentProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Shared ad state and helpers: the MAX interstitial (a_4) and its retry count (b), the loaded AdMob
 * interstitial (c, or null) and the wallpaper grid's banner (f); plus the sticker pack helpers.
 */
public class a5 {
    public static MaxInterstitialAd a_4;
    public static int b;
    public static InterstitialAd c;
    public static AdView f;

    /**
     * Counts one more failed MAX load.
     */
    public static void a() {
        b++;
    }

    /**
     * Loads the banner of the activity's layout, when it has one.
     */
    public static void b(Activity activity) {
        AdView banner = activity.findViewById(R.id.adView);
        if (banner != null) {
            banner.loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    /**
     * Shows a loaded interstitial and opens activityClass when it is dismissed, or opens it at once.
     */
    public static void c(Activity activity, Class activityClass) {
        if (c != null) {
            c.setFullScreenContentCallback(new ActivityLaunchAdCallback(activity, activityClass));
            c.show(activity);
        } else if (a_4 != null && a_4.isReady()) {
            a_4.setListener(new MaxActivityLaunchListener(activity, activityClass));
            a_4.showAd();
        } else {
            activity.startActivity(new Intent(activity, activityClass));
        }
    }

    /**
     * Like c, for an intent that already carries its extras.
     */
    public static void d(Activity activity, Intent intent) {
        if (c != null) {
            c.setFullScreenContentCallback(new IntentLaunchAdCallback(activity, intent));
            c.show(activity);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Shows a loaded interstitial; AdMobInterstitialCallback loads the next one when it is dismissed.
     */
    public static void e(Activity activity) {
        if (c != null) {
            c.setFullScreenContentCallback(new AdMobInterstitialCallback(activity));
            c.show(activity);
        }
    }

    /**
     * Loads an AdMob interstitial into c.
     */
    public static void f(Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial),
                new AdRequest(new AdRequest.Builder()), new AdMobInterstitialLoadCallback());
    }

    /**
     * Creates and loads the MAX interstitial; failed loads are retried by MaxRetryAdLoadListener.
     */
    public static void g(Activity activity) {
        a_4 = new MaxInterstitialAd(activity.getString(R.string.max_interstitial), activity);
        a_4.setListener(new MaxRetryAdLoadListener());
        a_4.loadAd();
    }

    /**
     * The sticker content provider's uri for one file of a pack.
     */
    public static Uri k(String packId, String fileName) {
        return new Uri.Builder().scheme("content").authority(StickerContentProvider.AUTHORITY)
                .appendPath("stickers_asset").appendPath(packId).appendPath(fileName).build();
    }

    /**
     * True when the package is installed and enabled.
     */
    public static boolean m(String packageName, PackageManager packageManager) {
        try {
            return packageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when an installed WhatsApp (consumer or business) reports the pack as added, through its
     * whitelist-check provider.
     */
    public static boolean n(Context context, String packId) {
        boolean added = false;
        for (String whatsappPackage : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            if (!m(whatsappPackage, context.getPackageManager())) {
                continue;
            }
            Uri uri = new Uri.Builder().scheme("content").authority(whatsappPackage + ".provider.sticker_whitelist_check")
                    .appendPath("is_whitelisted")
                    .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                    .appendQueryParameter("identifier", packId).build();
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1) {
                    added = true;
                }
                cursor.close();
            }
        }
        return added;
    }
}
