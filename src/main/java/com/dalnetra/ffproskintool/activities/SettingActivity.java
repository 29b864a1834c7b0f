/*
 * Settings screen with a back label and one remove-all tile. The tile only shows a toast; no packs
 * are stored or removed anywhere in the code. Both the back label and the system back action start
 * DashboardActivity without finishing this screen.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;

/**
 * Only AppHelper.loadAdMobInterstitial is called here, unlike the other screens, which also call
 * AppHelper.loadMaxInterstitial and AppHelper.loadBanner.
 */
public class SettingActivity  extends AppCompatActivity {
    public TextView  backText;
    public ImageView removeAllImage;

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so back never pops this activity; it opens a
        // dashboard above it.
        Intent intent=new Intent(SettingActivity.this,DashboardActivity.class);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        AppHelper.loadAdMobInterstitial(SettingActivity.this);
        backText=findViewById(R.id.txt_back);
        // R.id.img_remove_all_pack must exist in activity_setting; a missing id leaves the field
        // null, and the listener setup below throws.
        removeAllImage=findViewById(R.id.img_remove_all_pack);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SettingActivity.this,DashboardActivity.class);
                startActivity(intent);

            }
        });
        removeAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast is the only effect of the tap.
                Toast.makeText(SettingActivity.this, "Remove All Packs", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
