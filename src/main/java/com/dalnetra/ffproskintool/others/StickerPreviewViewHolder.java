/*
 * Caches the Fresco SimpleDraweeView of one sticker preview cell so a RecyclerView adapter can
 * reuse it. The cell layout must contain R.id.sticker_preview, or previewView is null.
 */
package com.dalnetra.ffproskintool.others;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnetra.ffproskintool.R;

public class StickerPreviewViewHolder extends RecyclerView.ViewHolder {

    public final SimpleDraweeView previewView;

    public StickerPreviewViewHolder(final View itemView) {
        super(itemView);
        previewView = itemView.findViewById(R.id.sticker_preview);
    }
}
