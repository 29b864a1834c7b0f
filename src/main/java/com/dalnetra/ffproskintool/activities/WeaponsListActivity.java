/*
 * Menu of seven weapons. onCreate runs three AppHelper load calls and wires the back image. It
 * then gives each of the seven row layouts a handler that builds an intent for
 * WeaponsDetailActivity with a fixed "data" number and hands that intent to AppHelper. The numbers
 * 1 to 7 must match the branches in the detail screen, so adding or reordering a row means
 * changing both files.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;

public class WeaponsListActivity extends AppCompatActivity {

    /**
     * Row layouts act as buttons and are bound by id in onCreate; each id must exist in
     * activity_weapons_list, or findViewById returns null and setting its listener throws.
     */
    public LinearLayout an94Button, m4a1Button, m14Button, akButton, scarButton, grozaButton, famasButton;

    /**
     * Starts DashboardActivity instead of calling super, so back moves forward to the dashboard
     * without finishing this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DashboardActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weapons_list);

        AppHelper.loadAdMobInterstitial(this);
        AppHelper.loadMaxInterstitial(this);
        AppHelper.loadBanner(this);

        ImageView back = (ImageView) findViewById(R.id.back);
        // Sends the on-screen back image through onBackPressed, so both back paths reach the
        // dashboard.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The ids are not written in one case style (m4A1, Ak) and must match the layout exactly.
        an94Button = (LinearLayout) findViewById(R.id.an94);
        m4a1Button = (LinearLayout) findViewById(R.id.m4A1);
        m14Button = (LinearLayout) findViewById(R.id.m14);
        akButton = (LinearLayout) findViewById(R.id.Ak);
        scarButton = (LinearLayout) findViewById(R.id.scar);
        grozaButton = (LinearLayout) findViewById(R.id.groza);
        famasButton = (LinearLayout) findViewById(R.id.famas);

        // The handlers keep this mapping: AN94 is 1, M4A1 2, M14 3, AK 4, SCAR 5, GROZA 6 and
        // FAMAS 7, and the detail screen shows the matching labels for each number.
        an94Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeaponsListActivity.this, WeaponsDetailActivity.class);
                // The detail screen reads "data" with getIntExtra, so the value must stay an int;
                // a String put here would make it fall back to 0.
                intent.putExtra("data", 1);
                // The intent is handed to AppHelper.showInterstitialThenStart
                // instead of being passed to startActivity.
                AppHelper.showInterstitialThenStart(WeaponsListActivity.this, intent);
            }
        });

        m4a1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeaponsListActivity.this, WeaponsDetailActivity.class);
                intent.putExtra("data", 2);
                AppHelper.showInterstitialThenStart(WeaponsListActivity.this, intent);
            }
        });

        m14Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeaponsListActivity.this, WeaponsDetailActivity.class);
                intent.putExtra("data", 3);
                AppHelper.showInterstitialThenStart(WeaponsListActivity.this, intent);
            }
        });

        akButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeaponsListActivity.this, WeaponsDetailActivity.class);
                intent.putExtra("data", 4);
                AppHelper.showInterstitialThenStart(WeaponsListActivity.this, intent);
            }
        });

        scarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeaponsListActivity.this, WeaponsDetailActivity.class);
                intent.putExtra("data", 5);
                AppHelper.showInterstitialThenStart(WeaponsListActivity.this, intent);
            }
        });

        grozaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeaponsListActivity.this, WeaponsDetailActivity.class);
                intent.putExtra("data", 6);
                AppHelper.showInterstitialThenStart(WeaponsListActivity.this, intent);
            }
        });

        famasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeaponsListActivity.this, WeaponsDetailActivity.class);
                intent.putExtra("data", 7);
                // FAMAS takes the last number, 7, and any number added after it needs its own
                // branch in WeaponsDetailActivity.
                AppHelper.showInterstitialThenStart(WeaponsListActivity.this, intent);
            }
        });
    }
}
