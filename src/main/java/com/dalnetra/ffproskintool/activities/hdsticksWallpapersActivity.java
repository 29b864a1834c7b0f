/*
 * Shows a three-column grid of wallpaper drawables, with a banner ad, and scrolls to the wallpaper
 * last opened in the detail screen. The resource IDs are listed in a fixed order and handed to
 * WallpaperGridAdapter. The detail screen indexes the same order, through the adapter's static
 * list. The banner is stored in the static AppHelper.wallpaperBanner and released in onDestroy.
 * Back always leads to the dashboard rather than to the previous screen.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;

import java.util.ArrayList;

public class hdsticksWallpapersActivity extends AppCompatActivity {
    
   public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Raw list of Integer drawable IDs. The order here is the index order the detail pager uses,
     * so reordering it changes which wallpaper each grid cell opens.
     */
    public ArrayList wallpaperIds;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdsticks_activity_wallpapers);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Wallpapers");
        // Stores the view in a shared static field, and onDestroy clears that field again.
        AppHelper.wallpaperBanner = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        AppHelper.wallpaperBanner.loadAd(adRequest);
        int svalue;
        try {
            // Falls back to 0 when the intent has no extras, for example when the screen is opened
            // from the dashboard.
            svalue = getIntent().getExtras().getInt("val");
        } catch (Exception e) {
            svalue = 0;
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
               
            }
        });

        wallpaperIds = new ArrayList();
        wallpaperIds.add(R.drawable.s56);
        wallpaperIds.add(R.drawable.s57);
        wallpaperIds.add(R.drawable.s58);
        wallpaperIds.add(R.drawable.s59);
        wallpaperIds.add(R.drawable.s60);
        wallpaperIds.add(R.drawable.s61);
        wallpaperIds.add(R.drawable.s62);
        wallpaperIds.add(R.drawable.s63);
        wallpaperIds.add(R.drawable.s64);
        wallpaperIds.add(R.drawable.s65);
        wallpaperIds.add(R.drawable.s66);
        wallpaperIds.add(R.drawable.s67);
        wallpaperIds.add(R.drawable.s68);
        wallpaperIds.add(R.drawable.s69);
        wallpaperIds.add(R.drawable.s70);
        wallpaperIds.add(R.drawable.s71);
        wallpaperIds.add(R.drawable.s72);
        wallpaperIds.add(R.drawable.s73);
        wallpaperIds.add(R.drawable.s74);
        wallpaperIds.add(R.drawable.s75);
        wallpaperIds.add(R.drawable.s76);
        wallpaperIds.add(R.drawable.s77);
        wallpaperIds.add(R.drawable.s78);
        wallpaperIds.add(R.drawable.s79);
        wallpaperIds.add(R.drawable.s80);
        wallpaperIds.add(R.drawable.s81);
        wallpaperIds.add(R.drawable.s82);
        wallpaperIds.add(R.drawable.s83);
        wallpaperIds.add(R.drawable.s84);
        wallpaperIds.add(R.drawable.s85);
        wallpaperIds.add(R.drawable.s86);
        wallpaperIds.add(R.drawable.s87);
        wallpaperIds.add(R.drawable.s88);
        wallpaperIds.add(R.drawable.s89);
        wallpaperIds.add(R.drawable.s31);
        wallpaperIds.add(R.drawable.s32);
        wallpaperIds.add(R.drawable.s33);
        wallpaperIds.add(R.drawable.s34);
        wallpaperIds.add(R.drawable.s35);
        wallpaperIds.add(R.drawable.s36);
        wallpaperIds.add(R.drawable.s37);
        wallpaperIds.add(R.drawable.s38);
        wallpaperIds.add(R.drawable.s39);
        wallpaperIds.add(R.drawable.s40);
        wallpaperIds.add(R.drawable.s21);
        wallpaperIds.add(R.drawable.s22);
        wallpaperIds.add(R.drawable.s23);
        wallpaperIds.add(R.drawable.s24);
        wallpaperIds.add(R.drawable.s25);
        wallpaperIds.add(R.drawable.s26);
        wallpaperIds.add(R.drawable.s27);
        wallpaperIds.add(R.drawable.s28);
        wallpaperIds.add(R.drawable.s29);
        wallpaperIds.add(R.drawable.s30);
        wallpaperIds.add(R.drawable.s1);
        wallpaperIds.add(R.drawable.s2);
        wallpaperIds.add(R.drawable.s3);
        wallpaperIds.add(R.drawable.s4);
        wallpaperIds.add(R.drawable.s5);
        wallpaperIds.add(R.drawable.s6);
        wallpaperIds.add(R.drawable.s7);
        wallpaperIds.add(R.drawable.s8);
        wallpaperIds.add(R.drawable.s9);
        wallpaperIds.add(R.drawable.s10);
        wallpaperIds.add(R.drawable.s11);
        wallpaperIds.add(R.drawable.s12);
        wallpaperIds.add(R.drawable.s13);
        wallpaperIds.add(R.drawable.s14);
        wallpaperIds.add(R.drawable.s15);
        wallpaperIds.add(R.drawable.s16);
        wallpaperIds.add(R.drawable.s17);
        wallpaperIds.add(R.drawable.s18);
        wallpaperIds.add(R.drawable.s19);
        wallpaperIds.add(R.drawable.s25);
        wallpaperIds.add(R.drawable.s41);
        wallpaperIds.add(R.drawable.s42);
        wallpaperIds.add(R.drawable.s43);
        wallpaperIds.add(R.drawable.s44);
        wallpaperIds.add(R.drawable.s45);
        wallpaperIds.add(R.drawable.s46);
        wallpaperIds.add(R.drawable.s47);
        wallpaperIds.add(R.drawable.s48);
        wallpaperIds.add(R.drawable.s49);
        wallpaperIds.add(R.drawable.s50);
        wallpaperIds.add(R.drawable.s51);
        wallpaperIds.add(R.drawable.s52);
        wallpaperIds.add(R.drawable.s53);
        wallpaperIds.add(R.drawable.s54);
        wallpaperIds.add(R.drawable.s55);
        final com.dalnetra.ffproskintool.adapters.WallpaperGridAdapter adapter = new com.dalnetra.ffproskintool.adapters.WallpaperGridAdapter(this, wallpaperIds);
        // Three spans with orientation 1, meaning a vertical grid that is not reversed.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, 1, false);
        if(wallpaperIds.size() >= 0){
            recyclerView.setNestedScrollingEnabled(false);
            // View type 0 spans the span count and type 1 takes one cell. Any other type returns
            // -1.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    int viewType = adapter.getItemViewType(position);
                    switch (viewType) {
                        case 0:
                            return layoutManager.getSpanCount();
                        case 1:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            // Called before setAdapter. The layout manager keeps the position as pending and
            // applies it at the first layout after the adapter is attached. selectedId stays 0
            // until a detail screen has been opened in this process.
            recyclerView.scrollToPosition(hdsticksWallpaperDetailsActivity.selectedId);
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always opens the dashboard and finishes, so the detail screens left on the back stack are
     * not returned to from here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DashboardActivity.class);
        this.startActivity(intent);
        finish();
    }

    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner so it stops loading and releases its resources.
        AdView adView = findViewById(R.id.adView);
        adView.destroy();
        // Clears the static reference only if it still points at this screen's banner, so a banner
        // stored by a newer instance is not lost.
        if (AppHelper.wallpaperBanner == adView) {
            AppHelper.wallpaperBanner = null;
        }
    }


}
