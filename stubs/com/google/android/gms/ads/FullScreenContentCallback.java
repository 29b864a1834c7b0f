// Stand-in for the ad SDK (ad services are not rebuilt): only the members the app calls.
// a() is called when the ad is dismissed, c() when it is shown (the names the app overrides).
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
