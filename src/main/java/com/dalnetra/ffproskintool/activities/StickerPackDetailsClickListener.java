/*
 * Click handler that reads the identifier and name of the details activity's current sticker pack
 * at click time, then asks that activity to add the pack.
 */
package com.dalnetra.ffproskintool.activities;

import android.view.View;

public final class StickerPackDetailsClickListener implements View.OnClickListener {
    public final StickerPackDetailsActivity activity;

    public StickerPackDetailsClickListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.addStickerPackToWhatsApp(activity.stickerPack.identifier, activity.stickerPack.name);
    }

}
