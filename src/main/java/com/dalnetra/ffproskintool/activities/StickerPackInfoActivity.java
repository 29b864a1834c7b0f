/*
 * Shows a sticker pack's details from intent extras: the tray icon is read from a content URI and
 * drawn at the start of a TextView, and each website, email, privacy policy and license row is
 * either wired to a click listener or hidden. bindLink handles the three URL rows, and the email
 * row follows the same pattern inline with EmailClickListener. All extras are read once, in
 * onCreate.
 */
package com.dalnetra.ffproskintool.activities;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.dalnetra.ffproskintool.R;

import java.io.IOException;
import java.io.InputStream;

public class StickerPackInfoActivity extends BaseActivity {


    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing extra hides the row. GONE also
     * frees its layout space, and a row that has a link keeps the visibility set in the layout.
     */
    public final void bindLink(String link, @IdRes int resourceId) {
        TextView textView = findViewById(resourceId);
        if (TextUtils.isEmpty(link)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setOnClickListener(new UrlClickListener(this, link));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_info);
        final String trayIcon = getIntent().getStringExtra("sticker_pack_tray_icon");
        String website = getIntent().getStringExtra("sticker_pack_website");
        String email = getIntent().getStringExtra("sticker_pack_email");
        String privacyPolicy = getIntent().getStringExtra("sticker_pack_privacy_policy");
        String licenseAgreement = getIntent().getStringExtra("sticker_pack_license_agreement");

        TextView trayIconTextView = findViewById(R.id.tray_icon);
        // Try-with-resources closes the stream whether or not decoding succeeds. An IOException is
        // only logged, so the row shows no icon while the link rows below are still bound.
        try (InputStream open = getContentResolver().openInputStream(Uri.parse(trayIcon))) {
            Drawable drawable = new BitmapDrawable(getResources(), open);

            // The email icon only supplies the size for the tray icon
            Drawable temp;
            // Context.getDrawable(int) exists only from API 21, so older devices use the Resources
            // method.
            if (Build.VERSION.SDK_INT >= 21) {
                temp = getDrawable(R.drawable.sticker_3rdparty_email);
            } else {
                temp = getResources().getDrawable(R.drawable.sticker_3rdparty_email);
            }
            // setCompoundDrawablesRelative uses the drawable's current bounds, so they must be set
            // first. For example, an email icon of 24x24 px makes the tray bitmap draw at 24x24,
            // whatever its own size.
            drawable.setBounds(new Rect(0, 0, temp.getIntrinsicWidth(), temp.getIntrinsicHeight()));
            // The relative variant puts the icon on the start side, which is the right edge in
            // right-to-left layouts.
            trayIconTextView.setCompoundDrawablesRelative(drawable, null, null, null);
        } catch (IOException e) {
            Log.e("StickerPackInfoActivity", "could not find the uri for the tray image:" + trayIcon);
        }
        bindLink(website, R.id.view_webpage);
        TextView textView = findViewById(R.id.send_email);
        if (TextUtils.isEmpty(email)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setOnClickListener(new EmailClickListener(this, email));
        }
        bindLink(privacyPolicy, R.id.privacy_policy);
        bindLink(licenseAgreement, R.id.license_agreement);
    }
}
