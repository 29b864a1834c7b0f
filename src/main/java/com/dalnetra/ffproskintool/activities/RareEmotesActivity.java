/*
 * Rare emote picker, opened from the dashboard's rareEmotesImage tile. After setContentView it
 * requests the banner and both interstitials, and then binds four emote tiles and a back label.
 * Each tile launches ActivatingActivity with its own title and drawable through AppHelper. Both
 * back paths start DashboardActivity and leave this screen unfinished.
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
 * Lists four emotes. Each tile sends a "title" and an "image" drawable id to ActivatingActivity
 * via AppHelper.showInterstitialThenStart.
 */
public class RareEmotesActivity extends AppCompatActivity  {
    public ImageView emoteImage1,emoteImage2,emoteImage3,emoteImage4 ;
    public TextView backText;
    @Override
    public void onBackPressed()
    {
        // No super call; this activity is not finished, and a fresh dashboard opens on top of it.
        Intent intent=new Intent(RareEmotesActivity.this,DashboardActivity.class);
        startActivity(intent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rare_emotes);

        // The AppHelper calls run before the views are looked up.
        // They receive only the activity and do
        // not use these fields.
        AppHelper.loadAdMobInterstitial(RareEmotesActivity.this);
        AppHelper.loadMaxInterstitial(RareEmotesActivity.this);
        AppHelper.loadBanner(RareEmotesActivity.this);

        // The ids img_1 to img_4 belong to activity_rare_emotes. The names match
        // GunSkinsActivity's ids, but findViewById searches only this screen's layout.
        emoteImage1=findViewById(R.id.img_1);
        emoteImage2=findViewById(R.id.img_2);
        emoteImage3=findViewById(R.id.img_3);
        emoteImage4=findViewById(R.id.img_4);
        backText=findViewById(R.id.txt_back);


        emoteImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActivatingActivity reads "title" as a String and "image" as an int; an "image"
                // extra that is not a valid drawable id would fail when it loads the background.
                Intent intent=new Intent(RareEmotesActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Applause");
                intent.putExtra("image",R.drawable.ic_1_emote);
                AppHelper.showInterstitialThenStart(RareEmotesActivity.this,intent);
            }
        });
        emoteImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(RareEmotesActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Baby Shark");
                intent.putExtra("image",R.drawable.ic_2_emote);
                AppHelper.showInterstitialThenStart(RareEmotesActivity.this,intent);

            }
        });
        emoteImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(RareEmotesActivity.this,ActivatingActivity.class);
                intent.putExtra("title","Bhangra");
                intent.putExtra("image",R.drawable.ic_3_emote);
                AppHelper.showInterstitialThenStart(RareEmotesActivity.this,intent);


            }
        });
        emoteImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(RareEmotesActivity.this,ActivatingActivity.class);
                // The title string is passed as written and shown as the heading of
                // ActivatingActivity.
                intent.putExtra("title","LDL");
                intent.putExtra("image",R.drawable.ic_4_emote);
                AppHelper.showInterstitialThenStart(RareEmotesActivity.this,intent);

            }
        });

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches onBackPressed above, so both exits reach the dashboard the same way.
                Intent intent=new Intent(RareEmotesActivity.this,DashboardActivity.class);
                startActivity(intent);
            }
        });
    }
}
