/*
 * Opens StickerPackDetailsActivity for the pack bound to a row, passing it as the parcelable
 * "sticker_pack" extra that the details screen requires.
 */
package com.dalnetra.ffproskintool.adapters;

import android.content.Intent;
import android.view.View;

import com.dalnetra.ffproskintool.activities.StickerPackDetailsActivity;
import com.dalnetra.ffproskintool.others.StickerPack;

/**
 * A tap on a pack row opens that pack's details screen.
 */
public final class StickerPackOpenClickListener implements View.OnClickListener {
    public final StickerPack pack;

    public StickerPackOpenClickListener(StickerPack pack) {
        this.pack = pack;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), StickerPackDetailsActivity.class);
        intent.putExtra("sticker_pack", pack);
        // The view's context starts the activity, so the listener holds no activity reference of
        // its own.
        view.getContext().startActivity(intent);
    }
}
