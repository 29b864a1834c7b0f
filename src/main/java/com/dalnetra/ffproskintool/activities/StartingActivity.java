/*
 * Entry menu. The start tile goes to DashboardActivity through AppHelper.showInterstitialThenOpen,
 * and the policy tile opens the privacy policy page in whatever app handles ACTION_VIEW. The back
 * action opens ExitActivity. A banner and the AdMob interstitial are requested in onCreate before
 * the views are bound.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;

public class StartingActivity extends AppCompatActivity {
public ImageView startImage,policyImage;

  @Override
  public void onBackPressed()
  {
    // super is not called, so back shows the exit confirmation instead of closing this screen.
    Intent intent=new Intent(StartingActivity.this, ExitActivity.class);
    startActivity(intent);

  }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);

        AppHelper.loadBanner(StartingActivity.this);
        AppHelper.loadAdMobInterstitial(StartingActivity.this);

      startImage=findViewById(R.id.iv_start);
      policyImage=findViewById(R.id.iv_policy);

      policyImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // startActivity throws ActivityNotFoundException if no installed app can view the
          // address, and nothing here catches it.
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/privacy-policy.html"));
          startActivity(browserIntent);
        }
      });


      startImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          AppHelper.showInterstitialThenOpen(StartingActivity.this,DashboardActivity.class);


        }
      });

    }

  /**
   * Only a screen that is finishing ends the whole process. onDestroy also runs on configuration
   * changes such as rotation, and when the system reclaims the screen; both recreate it later.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (!isFinishing()) {
      return;
    }
    finish();
    // System.exit then ends the whole process, including activities such as a dashboard still in
    // the back stack.
    System.exit(0);
  }
}
