/*
 * Gun skin picker, opened from the dashboard's gunSkinsImage tile. onCreate binds six tiles and a
 * back label and requests ad loads from AppHelper. It then gives each tile its own title and
 * drawable for ActivatingActivity. Both the back label and the system back action start
 * DashboardActivity without finishing this screen.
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
 * Lists six gun skins. Each tile builds an intent for ActivatingActivity with a "title" and an
 * "image" drawable id, then hands the intent to AppHelper.showInterstitialThenStart.
 */
public class GunSkinsActivity extends AppCompatActivity  {
    /**
     * The fields map in order to R.id.img_1 through img_6 of activity_gun_skins.
     * RareEmotesActivity reuses the same id names in its own layout.
     */
    public ImageView skinImage1,skinImage2,skinImage3,skinImage4,skinImage5,skinImage6;
    public TextView backText;
    @Override
    public void onBackPressed()
    {
        // super is not called, so back does not pop this screen; it opens the dashboard on top of
        // it instead.
        Intent intent=new Intent(GunSkinsActivity.this,DashboardActivity.class);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun_skins);
        skinImage1=findViewById(R.id.img_1);
        skinImage2=findViewById(R.id.img_2);
        skinImage3=findViewById(R.id.img_3);
        skinImage4=findViewById(R.id.img_4);
        skinImage5=findViewById(R.id.img_5);
        skinImage6=findViewById(R.id.img_6);
        backText=findViewById(R.id.txt_back);

        AppHelper.loadAdMobInterstitial(GunSkinsActivity.this);
        AppHelper.loadMaxInterstitial(GunSkinsActivity.this);
        AppHelper.loadBanner(GunSkinsActivity.this);

        skinImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras must match what ActivatingActivity reads: "title" as a String for the
                // heading and "image" as an int drawable id used as a background.
                Intent intent=new Intent(GunSkinsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Golder MP40");
                intent.putExtra("image",R.drawable.ic_1_gunn);
                // startActivity is not called here; starting ActivatingActivity is left to
                // AppHelper.showInterstitialThenStart, which receives the prepared intent.
                AppHelper.showInterstitialThenStart(GunSkinsActivity.this,intent);
            }
        });
        skinImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(GunSkinsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Tital Scar");
                intent.putExtra("image",R.drawable.ic_6_trend);
                AppHelper.showInterstitialThenStart(GunSkinsActivity.this,intent);
            }
        });
        skinImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(GunSkinsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Winterland M1014");
                intent.putExtra("image",R.drawable.ic_3_gunn);
                AppHelper.showInterstitialThenStart(GunSkinsActivity.this,intent);
            }
        });
        skinImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(GunSkinsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Moon Famas");
                intent.putExtra("image",R.drawable.ic_4_gunn);
                AppHelper.showInterstitialThenStart(GunSkinsActivity.this,intent);
            }
        });
        skinImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(GunSkinsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Flame M1014");
                intent.putExtra("image",R.drawable.ic_5_gunn);
                AppHelper.showInterstitialThenStart(GunSkinsActivity.this,intent);
            }
        });
        skinImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // To add a seventh skin, add a view to the layout, a field, a findViewById call
                // and a listener like these, with its own title and drawable.
                Intent intent=new Intent(GunSkinsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Golden Famas");
                intent.putExtra("image",R.drawable.ic_6_gunn);
                AppHelper.showInterstitialThenStart(GunSkinsActivity.this,intent);
            }
        });

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as onBackPressed: a new DashboardActivity is started while this screen is
                // left unfinished.
                Intent intent=new Intent(GunSkinsActivity.this,DashboardActivity.class);
                startActivity(intent);
            }
        });
    }
}
