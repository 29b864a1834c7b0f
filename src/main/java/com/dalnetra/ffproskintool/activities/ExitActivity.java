/*
 * Confirms leaving the app and is reached from StartingActivity's back action. "Yes" ends the app,
 * and "no" starts DashboardActivity. Only the Max interstitial is preloaded here.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;

public class ExitActivity  extends AppCompatActivity {
    public TextView noText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        AppHelper.loadMaxInterstitial(ExitActivity.this);

        noText=findViewById(R.id.img_no);
        TextView yesText=findViewById(R.id.img_yes);
        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, and then System.exit stops the process.
                finishAffinity();
                System.exit(0);
            }
        });
        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ExitActivity.this,DashboardActivity.class);
                startActivity(intent);
            }
        });





    }
}
