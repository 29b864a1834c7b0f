/*
 * Shows the tips menu and starts loading both interstitials and the layout's banner. Each of the
 * seven rows opens TipsDetailsActivity with its 1-based number, through
 * AppHelper.showInterstitialThenStart, so a loaded AdMob interstitial may come first.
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

/**
 * Menu of seven tips. Row i starts TipsDetailsActivity with i in the "data" extra.
 */
public class TipsActivity extends AppCompatActivity {

    /**
     * Filled in onCreate in the same order as the ids array. Its length must match that array, or
     * the loop runs past its end.
     */
    public LinearLayout[] tipRows = new LinearLayout[7];

    @Override
    public void onBackPressed() {
        // Back, from the button or from the system, starts the dashboard as a new activity rather
        // than popping this screen; this activity is not finished here.
        startActivity(new Intent(this, DashboardActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        // The loads start here so an ad may be ready by the time a row is tapped.
        // loadMaxInterstitial replaces any MAX ad already held in AppHelper.
        AppHelper.loadAdMobInterstitial(this);
        AppHelper.loadMaxInterstitial(this);
        AppHelper.loadBanner(this);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        int[] ids = {R.id.tip1, R.id.tip2, R.id.tip3, R.id.tip4, R.id.tip5, R.id.tip6, R.id.tip7};
        for (int i = 0; i < ids.length; i++) {
            // A fresh final copy on each pass lets every listener keep its own number: row 0 sends
            // 1 and row 6 sends 7.
            final int data = i + 1;
            tipRows[i] = findViewById(ids[i]);
            tipRows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TipsActivity.this, TipsDetailsActivity.class);
                    intent.putExtra("data", data);
                    AppHelper.showInterstitialThenStart(TipsActivity.this, intent);
                }
            });
        }
    }
}
