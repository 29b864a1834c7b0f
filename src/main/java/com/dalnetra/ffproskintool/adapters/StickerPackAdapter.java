/*
 * Lists sticker packs, one row per pack. Each row shows the publisher, a short readable total
 * size, the title, up to maxPreviewCount preview stickers, an add button and an animated-pack
 * marker. Tapping the row opens the pack. The add button is active only for packs that are not
 * whitelisted, and it works through StickerAddClickListener. itemWidth and maxPreviewCount are
 * public fields for the host to set; while they are 0, no previews are drawn.
 */
package com.dalnetra.ffproskintool.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;
import com.dalnetra.ffproskintool.others.StickerPack;
import com.dalnetra.ffproskintool.others.StickerPackViewHolder;

import java.util.List;

public class StickerPackAdapter extends RecyclerView.Adapter {
    public final StickerAddListener listener;
    public int itemWidth;
    public int maxPreviewCount;
    public List<StickerPack> packs;

    /**
     * An empty marker type. StickerAddClickListener casts the instance to
     * StickerPackListAdapterListener to reach its activity.
     */
    public interface StickerAddListener {


    }

    public StickerPackAdapter(List<StickerPack> packs, StickerAddListener onAddListener) {
        this.packs = packs;
        listener = onAddListener;


    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerPackViewHolder holder = (StickerPackViewHolder) viewHolder;

        StickerPack pack = packs.get(position);
        final Context context = holder.publisherView.getContext();
        holder.publisherView.setText(pack.publisher);
        holder.fileSizeView.setText(Formatter.formatShortFileSize(context, pack.totalSize));
        holder.titleView.setText(pack.name);

        holder.rootView.setOnClickListener(new StickerPackOpenClickListener(pack));

        // Rows are recycled, so the previous pack's previews are removed before new ones are
        // added.
        holder.imageListLayout.removeAllViews();
        // For example, maxPreviewCount 5 and a pack of 3 stickers gives 3 previews.
        int max = Math.min(maxPreviewCount, pack.stickers.size());
        for (int i = 0; i < max; i++) {
            SimpleDraweeView view = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.sticker_packs_list_image_item_offline, holder.imageListLayout, false);
            String str = pack.stickers.get(i).imageFileName;
            Uri uri = AppHelper.stickerAssetUri(pack.identifier, str);
            view.setImageURI(uri);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // This is itemWidth less the view's own side margins. Every preview except the last
            // has it added to its right margin. With itemWidth 60 and margins 4 and 4, a right
            // margin of 4 becomes 56.
            int width = itemWidth - layoutParams.leftMargin - layoutParams.rightMargin;

            if (i != max - 1 && width > 0) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin + width, layoutParams.bottomMargin);
                view.setLayoutParams(layoutParams);
            }

            holder.imageListLayout.addView(view);
        }

        ImageView button = holder.addButton;
        // A whitelisted pack shows the added icon with no listener, no click and no touch
        // background.
        if (pack.isWhitelisted) {
            button.setImageResource(R.drawable.sticker_3rdparty_added);
            button.setOnClickListener(null);
            button.setClickable(false);
            button.setBackground(null);
        } else {
            button.setImageResource(R.drawable.sticker_3rdparty_add);
            button.setOnClickListener(new StickerAddClickListener(this, pack));
            TypedValue value = new TypedValue();
            // Resolving the theme's selectableItemBackground, with references followed, gives a
            // drawable resource id for the usual touch ripple.
            button.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            button.setBackgroundResource(value.resourceId);
        }

        // Animation support
        holder.animationIndicator.setVisibility(pack.animated ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_packs_list_item_offline, parent, false);
        return new StickerPackViewHolder(root);
    }
}
