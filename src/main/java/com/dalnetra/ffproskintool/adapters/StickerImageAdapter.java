/*
 * Shows a grid of sticker previews for one pack, with tap-to-enlarge. Each cell gets a fixed
 * square size and padding, shows a placeholder, then loads the sticker from its asset URI. Tapping
 * a cell runs StickerPreviewClickListener, which shows the sticker in the shared overlay view and
 * dims the list; hideOverlay undoes this. The attached RecyclerView, the selected view and the
 * overlay position are state shared with the click listeners. Any real scroll hides the overlay.
 */
package com.dalnetra.ffproskintool.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;
import com.dalnetra.ffproskintool.others.StickerPack;
import com.dalnetra.ffproskintool.others.StickerPreviewViewHolder;

public class StickerImageAdapter extends RecyclerView.Adapter {
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int i, int i2) {
            // RecyclerView also calls onScrolled with both deltas zero after a layout pass; that
            // call is ignored so that only actual scrolling closes the overlay.
            if (i != 0 || i2 != 0) {
                StickerImageAdapter.this.hideOverlay();
            }
        }
    };
    public final int imageSize;
    public final int padding;
    public final LayoutInflater inflater;
    public final int placeholderResId;
    public RecyclerView recyclerView;
    public final StickerPack pack;
    public final SimpleDraweeView overlayView;
    public View selectedView;
    public float overlayX;
    public float overlayY;

    /**
     * i is the placeholder drawable, i2 the width and height in pixels given to each preview, and
     * i3 its padding on all four sides. A null simpleDraweeView means tapping a preview never
     * shows an overlay.
     */
    public StickerImageAdapter(LayoutInflater layoutInflater, int i, int i2, int i3, StickerPack stickerPack, SimpleDraweeView simpleDraweeView) {
        imageSize = i2;
        padding = i3;
        inflater = layoutInflater;
        placeholderResId = i;
        pack = stickerPack;
        overlayView = simpleDraweeView;
    }

    
    public void hideOverlay() {
        ImageView imageView = overlayView;
        // Visibility 0 is View.VISIBLE. The method acts only while the overlay is showing, and by
        // then the click listener has already set selectedView.
        if ((imageView != null && imageView.getVisibility() == 0) && overlayView != null) {
            selectedView.setVisibility(View.VISIBLE);
            overlayView.setVisibility(View.INVISIBLE);
            recyclerView.setAlpha(1.0f);
        }
    }

    @Override
    public int getItemCount() {
        return pack.stickers.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        super.onAttachedToRecyclerView(recyclerView2);
        recyclerView = recyclerView2;
        recyclerView2.addOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerPreviewViewHolder holder = (StickerPreviewViewHolder) viewHolder;
        // The placeholder is set before the URI, so a recycled cell shows it while the new sticker
        // loads.
        holder.previewView.setImageResource(placeholderResId);
        holder.previewView.setImageURI(AppHelper.stickerAssetUri(pack.identifier, pack.stickers.get(position).imageFileName));
        // A new listener is created on each bind so it captures this cell's current position.
        holder.previewView.setOnClickListener(new StickerPreviewClickListener(this, position, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.sticker_image_item, parent, false);
        StickerPreviewViewHolder holder = new StickerPreviewViewHolder(root);
        ViewGroup.LayoutParams layoutParams = holder.previewView.getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        holder.previewView.setLayoutParams(layoutParams);

        ImageView imageView = holder.previewView;
        int i = padding;
        imageView.setPadding(i, i, i, i);
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView2) {
        super.onDetachedFromRecyclerView(recyclerView2);
        recyclerView2.removeOnScrollListener(scrollListener);
        // Clearing the reference on detach means the overlay code must not run until the adapter
        // is attached again.
        recyclerView = null;
    }
}
