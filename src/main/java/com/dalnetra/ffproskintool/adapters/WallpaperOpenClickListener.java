/*
 * Opens hdsticksWallpaperDetailsActivity for one wallpaper, started from the adapter's context.
 * The int extra "id" holds the index into the wallpapers list, not the grid position, which also
 * counts ad slots.
 */
package com.dalnetra.ffproskintool.adapters;

import android.content.Intent;
import android.view.View;

import com.dalnetra.ffproskintool.activities.hdsticksWallpaperDetailsActivity;

public class WallpaperOpenClickListener implements View.OnClickListener {
    public final int wallpaperIndex;
    public final WallpaperGridAdapter adapter;

    public WallpaperOpenClickListener(WallpaperGridAdapter adapter, int wallpaperIndex ) {
        this.adapter = adapter;
        this.wallpaperIndex = wallpaperIndex;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, hdsticksWallpaperDetailsActivity.class);
        i.putExtra("id", wallpaperIndex );
        adapter.context.startActivity(i);
    }
}
