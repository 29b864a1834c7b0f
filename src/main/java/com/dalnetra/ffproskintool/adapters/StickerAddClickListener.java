/*
 * Handles the add button of one sticker-pack row: a click asks the hosting activity to add that
 * pack to WhatsApp, giving the pack's identifier and name.
 */
package com.dalnetra.ffproskintool.adapters;

import android.view.View;

import com.dalnetra.ffproskintool.activities.StickerPackListAdapterListener;
import com.dalnetra.ffproskintool.others.StickerPack;

public final class StickerAddClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;

    public final StickerPack pack;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's listener must be a StickerPackListAdapterListener, or the cast on the next
        // line throws ClassCastException.
        StickerPackAdapter adapter = this.adapter;
        ((StickerPackListAdapterListener) adapter.listener).activity.addStickerPackToWhatsApp(this.pack.identifier, this.pack.name);
    }

    public StickerAddClickListener(StickerPackAdapter packAdapter, StickerPack stickerPack) {
        this.adapter = packAdapter;
        this.pack = stickerPack;
    }
}
