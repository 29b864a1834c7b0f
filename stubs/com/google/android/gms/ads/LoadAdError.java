// Stand-in for the ad SDK (ad services are not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
