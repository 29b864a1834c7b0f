// Stand-in for the ad SDK (ad services are not rebuilt): only the members the app calls.
// The banner reaches no server, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request and reports no load result.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
