/*
 * Click handler that parses the stored URL when clicked and opens it with an ACTION_VIEW intent,
 * so the system picks an app that can show it.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener implements View.OnClickListener {

    public final StickerPackInfoActivity activity;

    public final String url;

    public UrlClickListener(StickerPackInfoActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
