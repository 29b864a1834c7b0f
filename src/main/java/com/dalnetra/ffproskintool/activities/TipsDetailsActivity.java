/*
 * Shows one tip chosen by the int extra "data". Positions 1 to 7 each pick a string resource,
 * parsed as HTML for the body, and a fixed title. Any other value, including the default 0 when
 * the extra is absent, leaves both views with their layout text. The back image and system back
 * both start TipsActivity.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;

public class TipsDetailsActivity extends AppCompatActivity {
    public TextView bodyView, titleView;

    /**
     * TipsActivity is started without finish(), so this activity stays on the back stack beneath
     * it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(TipsDetailsActivity.this, TipsActivity.class);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_details);
         // The interstitial loaders run right after the layout is set, before any view is bound.
         AppHelper.loadAdMobInterstitial(this);
        AppHelper.loadMaxInterstitial(TipsDetailsActivity.this);
        ImageView imageView = findViewById(R.id.back);
        int position;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image goes through onBackPressed so that both back paths behave the
                // same.
                onBackPressed();
            }
        });
        titleView = findViewById(R.id.Weaponsname);
        bodyView = findViewById(R.id.textView);
        // getIntExtra returns 0 when "data" is missing, and no branch below matches 0.
        position = getIntent().getIntExtra("data", 0);
        if (position == 1) {

            // The one-argument Html.fromHtml turns the resource's tags into styled spans for the
            // TextView.
            Spanned result = Html.fromHtml(getString(R.string.trik1));
            bodyView.setText(result);
            titleView.setText("Landing Places");

        }
        else if (position == 2) {

            Spanned result = Html.fromHtml(getString(R.string.trik2));
            bodyView.setText(result);
            titleView.setText("Get Equipment");

        }
        else if (position == 3) {

            Spanned result = Html.fromHtml(getString(R.string.trik3));
            bodyView.setText(result);
            titleView.setText("Explore military sites");

        }
        else if (position == 4) {

            Spanned result = Html.fromHtml(getString(R.string.trik4));
            bodyView.setText(result);
            titleView.setText("Safe areas for ranks");

        }
        else if (position == 5) {

            Spanned result = Html.fromHtml(getString(R.string.trik5));
            bodyView.setText(result);
            titleView.setText("Look at the mini map");

        }
        else if (position == 6) {

            Spanned result = Html.fromHtml(getString(R.string.trik6));
            bodyView.setText(result);
            titleView.setText("Take cover");

        }
        else if (position == 7) {

            Spanned result = Html.fromHtml(getString(R.string.trik7));
            bodyView.setText(result);
            titleView.setText("Use the vehicle carefully");

        }
    }


    @Override
    public void onStop() {
        // Only the superclass behaviour runs here.
        super.onStop();
    }
}
