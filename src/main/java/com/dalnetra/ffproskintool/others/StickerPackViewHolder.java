/*
 * Holds one sticker pack row's child views so a RecyclerView adapter can fill them on rebinding
 * without looking them up again.
 */
package com.dalnetra.ffproskintool.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.ffproskintool.R;

public class StickerPackViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView titleView;
    public final TextView publisherView;
    public final TextView fileSizeView;

    public final ImageView addButton;

    public final LinearLayout imageListLayout;

    public final ImageView animationIndicator;


    public StickerPackViewHolder(final View itemView) {
        super(itemView);
        // This is the same view handed to super, kept as a field so the adapter can reach the
        // whole row.
        rootView = itemView;
        // findViewById returns null for an id missing from the inflated layout. The row layout
        // therefore needs all six ids, or binding code will fail when it uses the null field.
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        fileSizeView = itemView.findViewById(R.id.sticker_pack_filesize);
        addButton = itemView.findViewById(R.id.add_button_on_list);
        imageListLayout = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
        animationIndicator = itemView.findViewById(R.id.sticker_pack_animation_indicator);
    }

}
