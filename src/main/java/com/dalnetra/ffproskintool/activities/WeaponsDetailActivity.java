/*
 * Shows details for one of seven weapons. onCreate binds the title, name, subtitle, details and
 * image views, then reads an integer from the "data" extra, which the list screen sets to 1
 * through 7. It fills every view from the resources and fixed labels of the matching branch. Back
 * navigation, from either the system key or the back image, starts the list screen again.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;

public class WeaponsDetailActivity extends AppCompatActivity {

    public TextView weaponTitle, weaponName, weaponSubtitle, detailsView;
    public ImageView weaponImage;
    /**
     * Holds the parsed details text of the chosen branch; it stays null when the position matches
     * no branch.
     */
    public Spanned detailsText;

    /**
     * Starts WeaponsListActivity instead of calling super, so back leads forward to a new list
     * screen and this screen is not finished here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, WeaponsListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weapon_details);

        AppHelper.loadAdMobInterstitial(this);

        ImageView back = (ImageView) findViewById(R.id.back);
        // The back image reuses onBackPressed, so the on-screen button and the system key navigate
        // the same way.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        weaponTitle = (TextView) findViewById(R.id.Weaponsname);
        detailsView = (TextView) findViewById(R.id.textView);
        weaponImage = (ImageView) findViewById(R.id.gun);
        weaponName = (TextView) findViewById(R.id.name);
        weaponSubtitle = (TextView) findViewById(R.id.name1);

        Intent intent = getIntent();
        // The position is 0 when the extra is missing, and 0 or any value outside 1 to 7 matches
        // no branch, so the views keep what the layout defines.
        int position = intent.getIntExtra("data", 0);

        // Every branch sets the same five things in varying order: the details text, the subtitle
        // resource, one fixed label written to both the title and name views, and a drawable. For
        // example, position 3 loads armas3 and w3, writes M14 twice and sets ic_m14_2. The image
        // is set only on API 21 and above, where Context.getDrawable(int) exists; older devices
        // keep the layout's image.
        if (position == 1) {
            // Html.fromHtml turns the markup in the string resource into a Spanned, so its tags
            // show as styling in the TextView and not as raw text.
            detailsText = Html.fromHtml(getString(R.string.armas1));
            detailsView.setText(detailsText);
            weaponTitle.setText("AN94");
            weaponName.setText("AN94");
            weaponSubtitle.setText(R.string.w1);
            // Determina si la version del dispositivo es lollipop o mayor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                weaponImage.setImageDrawable(getDrawable(R.drawable.ic_an94_2));
        } else if (position == 2) {
            detailsText = Html.fromHtml(getString(R.string.armas2));
            detailsView.setText(detailsText);
            weaponSubtitle.setText(R.string.w2);
            // Determina si la version del dispositivo es lollipop o mayor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                weaponImage.setImageDrawable(getDrawable(R.drawable.ic_m4a1_2));
            weaponTitle.setText("M4A1");
            weaponName.setText("M4A1");
        } else if (position == 3) {
            detailsText = Html.fromHtml(getString(R.string.armas3));
            weaponSubtitle.setText(R.string.w3);
            detailsView.setText(detailsText);
            weaponTitle.setText("M14");
            weaponName.setText("M14");
            // Determina si la version del dispositivo es lollipop o mayor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                weaponImage.setImageDrawable(getDrawable(R.drawable.ic_m14_2));
        } else if (position == 4) {
            detailsText = Html.fromHtml(getString(R.string.armas4));
            weaponSubtitle.setText(R.string.w4);
            detailsView.setText(detailsText);
            weaponTitle.setText("AK");
            weaponName.setText("AK");
            // Determina si la version del dispositivo es lollipop o mayor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                weaponImage.setImageDrawable(getDrawable(R.drawable.ic_ak_2));
        } else if (position == 5) {
            detailsText = Html.fromHtml(getString(R.string.armas5));
            detailsView.setText(detailsText);
            weaponSubtitle.setText(R.string.w5);
            weaponTitle.setText("SCAR");
            weaponName.setText("SCAR");
            // Determina si la version del dispositivo es lollipop o mayor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                weaponImage.setImageDrawable(getDrawable(R.drawable.ic_scar_2));
        } else if (position == 6) {
            detailsText = Html.fromHtml(getString(R.string.armas6));
            detailsView.setText(detailsText);
            weaponTitle.setText("GROZA");
            weaponName.setText("GROZA");
            weaponSubtitle.setText(R.string.w6);
            // Determina si la version del dispositivo es lollipop o mayor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                weaponImage.setImageDrawable(getDrawable(R.drawable.ic_groza_2));
        } else if (position == 7) {
            detailsText = Html.fromHtml(getString(R.string.armas7));
            detailsView.setText(detailsText);
            weaponSubtitle.setText(R.string.w7);
            weaponTitle.setText("FAMAS");
            weaponName.setText("FAMAS");
            // Determina si la version del dispositivo es lollipop o mayor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                weaponImage.setImageDrawable(getDrawable(R.drawable.ic_famas_2));
        }
    }

    /**
     * Only delegates to the superclass and adds no behaviour of its own.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
