/*
 * Shows one item picked on a list screen and fakes an import of it. The "title" and "image" extras
 * from the launching intent set the heading text and the background of lastImage. Tapping
 * activateImage shows a cancelable progress dialog. A main-thread Handler dismisses it four
 * seconds later, calls AppHelper.showInterstitial and shows a failure toast; no import work
 * happens anywhere in the code. The back label returns to the screen that launched this one.
 */
package com.dalnetra.ffproskintool.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;

public class ActivatingActivity extends AppCompatActivity  {
    public ImageView lastImage,activateImage;
    public TextView backText,titleText;
    public ProgressDialog progressDialog;
    public Integer imageId ;
    public String title;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
        lastImage=findViewById(R.id.img_last);
        activateImage=findViewById(R.id.img_activate_now);
        backText=findViewById(R.id.txt_back);
        titleText=findViewById(R.id.txt_title);

        AppHelper.loadAdMobInterstitial(ActivatingActivity.this);
        AppHelper.loadMaxInterstitial(ActivatingActivity.this);
        AppHelper.loadBanner(ActivatingActivity.this);


        progressDialog= new ProgressDialog(this);
        progressDialog.setMessage("Importing...");
        progressDialog.setCancelable(true);
         // Every list screen that starts this activity puts an R.drawable id under "image"; if the
         // extra were missing, the default 0 would be passed to getDrawable below.
         imageId = getIntent().getIntExtra("image", 0);
       title = getIntent().getStringExtra("title");

        lastImage.setBackground(getResources().getDrawable(imageId));

        activateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                // A Handler built with no Looper binds to the current thread's looper, here the
                // main thread, so the delayed runnable may touch the dialog and show a toast.
                Handler handler =new Handler();
                // Each tap posts its own runnable, so tapping again after cancelling the dialog
                // queues a second dismiss, interstitial and toast.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        AppHelper.showInterstitial(ActivatingActivity.this);
                        Toast.makeText(ActivatingActivity.this, "Import unsuccessfull", Toast.LENGTH_SHORT).show();
                    }
                },4000);
            }

        });

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });

        // title is null when the launching intent carries no "title" extra.
        titleText.setText(title);
    }
}
