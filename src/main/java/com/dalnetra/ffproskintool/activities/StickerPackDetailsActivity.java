/*
 * Shows one sticker pack, received as the parcelable "sticker_pack" extra. onCreate fills the
 * header from the pack, wires the add button to StickerPackDetailsClickListener and the info entry
 * to StickerPackInfoActivity, and binds the pack's stickers to a four-column grid. Tray image URIs
 * come from AppHelper.stickerAssetUri, so the images load through StickerContentProvider.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;
import com.dalnetra.ffproskintool.adapters.StickerImageAdapter;
import com.dalnetra.ffproskintool.others.StickerPack;

/**
 * One pack from the "sticker_pack" extra: its title, publisher and tray icon, its stickers in a
 * grid, an add button and an info entry.
 */
public class StickerPackDetailsActivity extends StickerPackController {
    /**
     * Set once in onCreate from the intent and read later by the info click handler and the grid
     * adapter.
     */
    public StickerPack stickerPack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        // Every later line dereferences stickerPack, so the activity must be started with this
        // extra, as StickerPackOpenClickListener does.
        stickerPack = getIntent().getParcelableExtra("sticker_pack");
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(stickerPack.publisher);
        ((SimpleDraweeView) findViewById(R.id.tray_image)).setImageURI(AppHelper.stickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile));
        findViewById(R.id.add_to_whatsapp_button).setOnClickListener(new StickerPackDetailsClickListener(this));
        findViewById(R.id.sticker_pack_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StickerPackDetailsActivity.this, StickerPackInfoActivity.class);
                // The info screen gets the tray icon as a string URI and the publisher fields one
                // by one, not the whole pack. readStickerPacks fills those fields with optString,
                // so any of them may be empty.
                intent.putExtra("sticker_pack_tray_icon", AppHelper.stickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile).toString());
                intent.putExtra("sticker_pack_website", stickerPack.publisherWebsite);
                intent.putExtra("sticker_pack_email", stickerPack.publisherEmail);
                intent.putExtra("sticker_pack_privacy_policy", stickerPack.privacyPolicyWebsite);
                intent.putExtra("sticker_pack_license_agreement", stickerPack.licenseAgreementWebsite);
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.sticker_list);
        // Four stickers per row; the size and padding dimens passed to the adapter set each cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new StickerImageAdapter(getLayoutInflater(), R.drawable.sticker_placeholder,
                getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                stickerPack, (SimpleDraweeView) findViewById(R.id.sticker_details_expanded_sticker)));
    }
}
