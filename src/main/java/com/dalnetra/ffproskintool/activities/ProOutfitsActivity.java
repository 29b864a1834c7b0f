/*
 * Season outfit picker, opened from the dashboard's prodressImage tile. onCreate binds four season
 * tiles and a back label and requests ad loads. It then wires each tile to build an
 * ActivatingActivity intent with a "Season N" title and a drawable. Both back paths start
 * DashboardActivity instead of finishing this screen.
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
 * Lists four outfit seasons. Each tile sends a "title" and an "image" drawable id to
 * ActivatingActivity through AppHelper.showInterstitialThenStart.
 */
public class ProOutfitsActivity extends AppCompatActivity  {
    public ImageView seasonImage1,seasonImage2,seasonImage3,seasonImage4;
    public TextView backText;
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is skipped, so this activity stays alive beneath the new dashboard.
        Intent intent=new Intent(ProOutfitsActivity.this,DashboardActivity.class);
        startActivity(intent);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_outfits);
        // The ids img_season_1 to img_season_4 must exist in activity_pro_outfits, or these fields
        // are null and the setOnClickListener calls below throw.
        seasonImage1=findViewById(R.id.img_season_1);
        seasonImage2=findViewById(R.id.img_season_2);
        seasonImage3=findViewById(R.id.img_season_3);
        seasonImage4=findViewById(R.id.img_season_4);
        backText=findViewById(R.id.txt_back);

        AppHelper.loadAdMobInterstitial(ProOutfitsActivity.this);
        AppHelper.loadMaxInterstitial(ProOutfitsActivity.this);
        AppHelper.loadBanner(ProOutfitsActivity.this);

        seasonImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keys "title" and "image" are the ones ActivatingActivity reads; renaming
                // either here without changing it there would leave its heading or background
                // unset.
                Intent intent=new Intent(ProOutfitsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Season 1");
                intent.putExtra("image", R.drawable.ic_season1);
                AppHelper.showInterstitialThenStart(ProOutfitsActivity.this,intent);

            }
        });
        seasonImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ProOutfitsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Season 2");
                // The drawable names do not follow one numbered pattern, so each season's art is
                // chosen only by the id written in its own listener.
                intent.putExtra("image", R.drawable.ic_hiphop_2);
                AppHelper.showInterstitialThenStart(ProOutfitsActivity.this,intent);

            }
        });
        seasonImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ProOutfitsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Season 3");
                intent.putExtra("image", R.drawable.ic_season3_2);
                AppHelper.showInterstitialThenStart(ProOutfitsActivity.this,intent);

            }
        });
        seasonImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ProOutfitsActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Season 4");
                intent.putExtra("image", R.drawable.ic_4season_2);
                AppHelper.showInterstitialThenStart(ProOutfitsActivity.this,intent);

            }
        });

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors onBackPressed, so the label and the system back action behave the
                // same.
                Intent intent=new Intent(ProOutfitsActivity.this,DashboardActivity.class);
                startActivity(intent);
            }
        });
    }
}
