/*
 * Handles a tap on one sticker preview by toggling the adapter's enlarged overlay. If the overlay
 * is already showing, the tap only hides it. Otherwise the overlay is centered on the tapped cell
 * and kept inside the list's area. The sticker is loaded through a Fresco controller that plays
 * animations, and the list is dimmed to 0.2 alpha. The listener sets the adapter's selectedView,
 * which hideOverlay later makes visible again.
 */
package com.dalnetra.ffproskintool.adapters;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.others.StickerPack;
import com.dalnetra.ffproskintool.others.StickerPreviewViewHolder;

public final class StickerPreviewClickListener implements View.OnClickListener {
    public final StickerImageAdapter adapter;
    public final StickerPreviewViewHolder holder;
    public final int position;

    public StickerPreviewClickListener(StickerImageAdapter imageAdapter, int i, StickerPreviewViewHolder stickerPreviewViewHolder) {
        this.adapter = imageAdapter;
        this.position = i;
        this.holder = stickerPreviewViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StickerImageAdapter adapter2 = this.adapter;
        int i = this.position;
        StickerPreviewViewHolder holder2 = this.holder;
        SimpleDraweeView simpleDraweeView = holder2.previewView;
        ImageView imageView = adapter2.overlayView;
        // Visibility 0 is View.VISIBLE.
        if (imageView != null && imageView.getVisibility() == 0) {
            adapter2.hideOverlay();
            return;
        }
        adapter2.selectedView = simpleDraweeView;
        if (adapter2.overlayView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) adapter2.recyclerView.getLayoutParams();
            int i2 = marginLayoutParams.leftMargin;
            int i3 = marginLayoutParams.rightMargin;
            int width = adapter2.recyclerView.getWidth();
            int height = adapter2.recyclerView.getHeight();
            // The cell is looked up by position at click time. If no view holder exists for it
            // now, hideOverlay does nothing, because the overlay is hidden. The code then still
            // shows the overlay at its previous coordinates, with the tapped preview as
            // selectedView.
            StickerPreviewViewHolder holder3 = (StickerPreviewViewHolder) adapter2.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder3 == null) {
                adapter2.hideOverlay();
            } else {
                adapter2.selectedView = holder3.itemView;
                // Center the overlay on the selected item, kept inside the list bounds
                float x = adapter2.selectedView.getX() + i2;
                float centerX = adapter2.selectedView.getWidth() / 2.0f + x;
                float y = adapter2.selectedView.getY();
                float centerY = adapter2.selectedView.getHeight() / 2.0f + y;
                adapter2.overlayX = centerX - (((float) adapter2.overlayView.getWidth()) / 2.0f);
                adapter2.overlayY = centerY - (((float) adapter2.overlayView.getHeight()) / 2.0f);
                adapter2.overlayX = Math.max(adapter2.overlayX, 0.0f);
                adapter2.overlayY = Math.max(adapter2.overlayY, 0.0f);
                // This is how far the overlay runs past the list's right edge. With a list width
                // of 300, right margin 0, overlay width 200 and a cell center of 250, overlayX is
                // 150, the overflow is 50, and the overlay moves to 100. This correction comes
                // after the clamp at 0, so an overlay wider than the list can end up at a negative
                // X.
                float max = Math.max(adapter2.overlayX + adapter2.overlayView.getWidth() - width - i3, 0.0f);
                float max1 = Math.max(adapter2.overlayY + adapter2.overlayView.getHeight() - height, 0.0f);
                adapter2.overlayX -= max;
                adapter2.overlayY -= max1;
                adapter2.overlayView.setX(adapter2.overlayX);
                adapter2.overlayView.setY(adapter2.overlayY);
            }
            StickerPack stickerPack = adapter2.pack;
            Uri uri = AppHelper.stickerAssetUri(stickerPack.identifier, stickerPack.stickers.get(i).imageFileName);
            com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri);
            controllerBuilder.setAutoPlayAnimations(true);
            com.facebook.drawee.interfaces.DraweeController controller = controllerBuilder.build();
            // The placeholder shows until the controller delivers the sticker.
            adapter2.overlayView.setImageResource(adapter2.placeholderResId);
            adapter2.overlayView.setController(controller);
            adapter2.overlayView.setVisibility(0);
            adapter2.recyclerView.setAlpha(0.2f);
            // Tapping the enlarged sticker closes it again.
            adapter2.overlayView.setOnClickListener(new HideOverlayClickListener(adapter2));
        }
    }
}
