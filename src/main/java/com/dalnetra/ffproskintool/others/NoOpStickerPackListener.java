/*
 * Serves as a completion listener that ignores the completion event. The constructor argument is
 * accepted but never kept or used.
 */
package com.dalnetra.ffproskintool.others;

/**
 * No operation sticker pack listener
 */
public class NoOpStickerPackListener implements StickerApplication.OnCompleteListener {
    public NoOpStickerPackListener(StickerApplication.AppOpenAdManager appOpenAdManager) {
    }

    @Override
    public void onComplete() {
    }


}
