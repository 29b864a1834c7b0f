/*
 * A click handler that hides the adapter's enlarged sticker overlay. StickerPreviewClickListener
 * sets it on the overlay view, so a tap on the overlay dismisses it.
 */
package com.dalnetra.ffproskintool.adapters;

import android.view.View;

public final class HideOverlayClickListener implements View.OnClickListener {
    public final StickerImageAdapter adapter;

    public HideOverlayClickListener(StickerImageAdapter imageAdapter) {
        this.adapter = imageAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.hideOverlay();
    }
}
