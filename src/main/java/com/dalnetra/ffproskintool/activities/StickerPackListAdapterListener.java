/*
 * Implements the adapter's add listener but overrides no methods; it only keeps a reference to the
 * list activity.
 */
package com.dalnetra.ffproskintool.activities;

import com.dalnetra.ffproskintool.adapters.StickerPackAdapter;

public final class StickerPackListAdapterListener implements StickerPackAdapter.StickerAddListener {
    public final StickerPackListActivity activity;

    public StickerPackListAdapterListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

}
