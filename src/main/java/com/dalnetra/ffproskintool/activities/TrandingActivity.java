/*
 * Shows six image tiles. Each click builds an intent for ActivatingActivity carrying a title and a
 * drawable resource id, and passes it to AppHelper.showInterstitialThenStart rather than starting
 * it directly. onCreate calls three AppHelper ad loaders before binding views. The back text and
 * system back both start DashboardActivity without finishing this activity.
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

public class TrandingActivity extends AppCompatActivity {

    /**
     * These view references stay null until onCreate binds them.
     */
    public ImageView tileImage1,tileImage2,tileImage3,tileImage4,tileImage5,tileImage6;
    public TextView backText;

    @Override
    public void onBackPressed() {

        // Without finish() this activity remains on the back stack under DashboardActivity.
        Intent intent = new Intent(TrandingActivity.this, DashboardActivity.class);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);
         AppHelper.loadAdMobInterstitial(this);
        AppHelper.loadMaxInterstitial(this);
        // A banner loader is called here as well as the two interstitial loaders.
        AppHelper.loadBanner(this);

        tileImage1 = findViewById(R.id.img_1);
        tileImage2 = findViewById(R.id.img_2);
        tileImage3 = findViewById(R.id.img_3);
        tileImage4 = findViewById(R.id.img_4);
        tileImage5 = findViewById(R.id.img_5);
        tileImage6 = findViewById(R.id.img_6);
        backText = findViewById(R.id.txt_back);
        tileImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrandingActivity.this, ActivatingActivity.class);
                // ActivatingActivity must read the same keys, "title" as a String and "image" as
                // an int resource id. The image is sent as an id, not as bitmap data.
                intent.putExtra("title", "Red Criminal");
                intent.putExtra("image", R.drawable.ic_4_emote);
                // The start is handed to AppHelper with this activity as the context. When the new
                // screen appears depends on that helper.
                AppHelper.showInterstitialThenStart(TrandingActivity.this,intent);

            }
        });
        tileImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrandingActivity.this, ActivatingActivity.class);
                intent.putExtra("title", "HipHop Bundle");
                intent.putExtra("image", R.drawable.ic_season1);
                AppHelper.showInterstitialThenStart(TrandingActivity.this,intent);
            }
        });
        tileImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrandingActivity.this, ActivatingActivity.class);
                intent.putExtra("title", "Blue Criminal");
                // Tiles 3 and 6 send the same drawable, ic_6_trend, and differ only in their
                // titles.
                intent.putExtra("image", R.drawable.ic_6_trend);
                AppHelper.showInterstitialThenStart(TrandingActivity.this,intent);


            }
        });

        tileImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrandingActivity.this, ActivatingActivity.class);
                intent.putExtra("title", "Golder MP40");
                intent.putExtra("image", R.drawable.ic_1_gunn);
                AppHelper.showInterstitialThenStart(TrandingActivity.this,intent);
            }
        });
        tileImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrandingActivity.this, ActivatingActivity.class);
                intent.putExtra("title", "Throne Emote");
                intent.putExtra("image", R.drawable.ic_hiphop_2);
                AppHelper.showInterstitialThenStart(TrandingActivity.this,intent);
            }
        });
        tileImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TrandingActivity.this, ActivatingActivity.class);
                intent.putExtra("title", "Titan Scar");
                // This is the same image resource as tile 3, so the target screen tells them apart
                // only by title.
                intent.putExtra("image", R.drawable.ic_6_trend);
                AppHelper.showInterstitialThenStart(TrandingActivity.this,intent);
            }
        });
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This matches the system back path: DashboardActivity is started and this
                // activity is not finished.
                Intent intent = new Intent(TrandingActivity.this,DashboardActivity.class);
                startActivity(intent);
            }
        });





    }
}
