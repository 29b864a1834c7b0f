package com.dalnetra.ffproskintool.activities;

import android.view.ViewTreeObserver;

import com.dalnetra.ffproskintool.R;
import com.dalnetra.ffproskintool.others.StickerPackViewHolder;

public final class StickerPackListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerPackListActivity activity;

    public StickerPackListLayoutListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        int desiredImageWidth =
                activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int firstVisibleItemPosition = activity.layoutManager.findFirstVisibleItemPosition();
        StickerPackViewHolder viewHolder =
                (StickerPackViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        // This runs on every layout pass. Until a row is visible there is no holder to measure, so
        // it waits for a later pass.
        if (viewHolder == null) {
            return;
        }
        int widthOfImageRow = viewHolder.imageListLayout.getMeasuredWidth();
        // Previews per row are clamped to 1 to 5. Example: a 500 px row with 96 px images gives
        // 500/96 = 5, and (500 − 480)/4 = 5 px goes to itemWidth.
        // A single preview has no gap to share, so it divides by 1.
        int max = Math.min(5, Math.max(widthOfImageRow / desiredImageWidth, 1));
        int differenceBetweenImageWidthAndCellWidth = (widthOfImageRow - max * desiredImageWidth) / Math.max(max - 1, 1);
        activity.adapter.itemWidth = differenceBetweenImageWidthAndCellWidth;
        // Only a change in count rebinds the list. Without the check, every layout pass would
        // trigger another notifyDataSetChanged.
        if (activity.adapter.maxPreviewCount != max) {
            activity.adapter.maxPreviewCount = max;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
