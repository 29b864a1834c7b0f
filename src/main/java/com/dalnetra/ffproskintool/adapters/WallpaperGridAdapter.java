/*
 * Shows a grid of wallpaper thumbnails with an ad slot at every position divisible by 7. Ad slots
 * use the native ad layout and are not bound here. Every other position maps back to an index in
 * the static wallpapers list. That entry is loaded by Glide, then replaced with a downsampled
 * bitmap decoded straight from the drawable resource. Tapping it opens the detail screen for that
 * index, so every list entry must be an Integer drawable resource id.
 */
package com.dalnetra.ffproskintool.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnetra.ffproskintool.R;

import java.util.ArrayList;

public class WallpaperGridAdapter extends RecyclerView.Adapter {

    /**
     * The list is static, so all instances share it and each constructor replaces it.
     */
    public static ArrayList wallpapers;
    public Context context;

    public WallpaperGridAdapter(Context _context, ArrayList _wallpapers) {
        this.context = _context;
        this.wallpapers = _wallpapers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (viewType == 1) {
             v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item, parent, false);

        } else if( viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native_recycler_view_ad_layout, parent, false);

        }

        ImageViewHolder vh = new ImageViewHolder(v);
        return vh;
    }
    @Override
    public int getItemViewType(int position) {
        // Type 0 is an ad slot at positions 0, 7, 14 and so on; type 1 is a wallpaper.
        return position % 7 == 0 ? 0 : 1;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ImageViewHolder holder = (ImageViewHolder) holder1;



        if (position % 7 != 0) {
            // This subtracts the ad slots up to and including this row. Position 1 gives 1 - 1 =
            // 0, position 8 gives 8 - 2 = 6, and position 15 gives 15 - 3 = 12.
            int newPosition = position - Math.round((position / 7) + 1);
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // Load the wallpaper with a placeholder while it loads
            Object wallpaper = wallpapers.get(newPosition);
            Glide.with(context).load(wallpaper).placeholder(R.drawable.progress_placeholder).into(holder.imageView);


            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageView imageView = holder.imageView;
            Resources resources = context.getResources();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the image size without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, (Integer) wallpaper, options);
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            int inSampleSize = 1;
            int minPreviewSize = 100;

            if (outHeight > minPreviewSize || outWidth > minPreviewSize) {
                int halfHeight = outHeight / 2;
                int halfWidth = outWidth / 2;

                // The sample size doubles while both halved sides, divided by it, stay above 100.
                // For 1080×1920 the halves are 540 and 960, which gives a sample size of 8 and a
                // decoded bitmap of about 135×240.
                while ((halfHeight / inSampleSize) > minPreviewSize && (halfWidth / inSampleSize) > minPreviewSize) {
                    inSampleSize *= 2;
                }
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            Bitmap preview = BitmapFactory.decodeResource(resources, (Integer) wallpaper, options);
            imageView.setImageBitmap(preview);

            holder.imageView.setOnClickListener(new WallpaperOpenClickListener(this, newPosition));

        }
    }

    @Override
    public int getItemCount() {
        // The count adds one slot per started group of six wallpapers. For 13 wallpapers that is
        // 13/6 + 1 = 3 ad slots, 16 positions in all, and the last position, 15, maps to index 12.
        return Math.round((wallpapers.size() / 6) + 1) + wallpapers.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View v) {
            super(v);
            imageView = ((ImageView) v.findViewById(R.id.imageView));
        }
    }
}
