/*
 * Main menu, reached from StartingActivity's start tile, from ExitActivity's "no" label and from
 * the back action of the list screens. onCreate binds the views, asks AppHelper to load a banner
 * and two interstitials, and then wires nine clickable views. Each of those listeners differs only
 * in the destination class it passes. The back action does not finish this screen; it opens
 * StartingActivity on top of it.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;

/**
 * Hub screen. Each tile passes its target activity class to
 * AppHelper.showInterstitialThenOpen rather than calling startActivity
 * here.
 */
public class DashboardActivity extends AppCompatActivity {
    /**
     * Set in onCreate after setContentView; the field names do not always match their layout ids,
     * for example stickersButton comes from R.id.btn_stickers.
     */
    public ImageView wallpapersImage,prodressImage,  stickersButton,
            rareEmotesImage, gunSkinsImage,trendingImage;
    public TextView settingText;
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so this activity is not finished. Back opens
        // StartingActivity, whose own back action leads to ExitActivity.
        Intent intent=new Intent(DashboardActivity.this,StartingActivity.class);
        startActivity(intent);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        prodressImage = findViewById(R.id.img_prodress);
        rareEmotesImage = findViewById(R.id.img_rare_emotes);
        stickersButton = findViewById(R.id.btn_stickers);
        gunSkinsImage = findViewById(R.id.img_gun_skins);
        trendingImage = findViewById(R.id.img_trending);
        settingText = findViewById(R.id.txt_setting);
        wallpapersImage = findViewById(R.id.img_wallpapers);

        // This activity is passed to the AppHelper calls only after setContentView.
        // The same three calls
        // appear on most screens, in varying order.
        AppHelper.loadBanner(DashboardActivity.this);
        AppHelper.loadAdMobInterstitial(DashboardActivity.this);
        AppHelper.loadMaxInterstitial(DashboardActivity.this);

        wallpapersImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wallpapers tile hands hdsticksWallpapersActivity to the helper. To add a
                // tile, bind its view and copy this listener with a new class.
                AppHelper.showInterstitialThenOpen(DashboardActivity.this,  hdsticksWallpapersActivity.class);

            }
        });
        prodressImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // prodressImage leads to ProOutfitsActivity, the season outfit list.
                AppHelper.showInterstitialThenOpen(DashboardActivity.this,ProOutfitsActivity.class);

            }
        });
        stickersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showInterstitialThenOpen(DashboardActivity.this,StickersActivity.class);

            }
        });
        rareEmotesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showInterstitialThenOpen(DashboardActivity.this,RareEmotesActivity.class);


            }
        });

        gunSkinsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showInterstitialThenOpen(DashboardActivity.this,GunSkinsActivity.class);


            }
        });

        trendingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showInterstitialThenOpen(DashboardActivity.this,TrandingActivity.class);


            }
        });

        // videos and GetAlert are kept as locals because nothing outside onCreate reads them.
        // Their ids, R.id.tips and R.id.weapons, must exist in activity_dashboard.
        ImageView videos=findViewById(R.id.tips);
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showInterstitialThenOpen(DashboardActivity.this,TipsActivity.class);
            }
        });

        ImageView GetAlert=findViewById(R.id.weapons);
        GetAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppHelper.showInterstitialThenOpen(DashboardActivity.this,WeaponsListActivity.class);

            }
        });
        // settingText is a TextView, not an ImageView, but it is wired the same way through
        // AppHelper.showInterstitialThenOpen.
        settingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.showInterstitialThenOpen(DashboardActivity.this,SettingActivity.class);
            }
        });
    }
}
