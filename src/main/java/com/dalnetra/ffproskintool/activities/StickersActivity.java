/*
 * Reads every pack from assets/contents.json on the main thread and passes the list to
 * StickerPackListActivity as "sticker_pack_list". It then finishes, so this activity never stays
 * in the back stack.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dalnetra.ffproskintool.others.StickerContentProvider;

/**
 * Entry from the dashboard: loads the packs the app ships and hands them to the list screen.
 */
public class StickersActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, StickerPackListActivity.class);
        intent.putParcelableArrayListExtra("sticker_pack_list", StickerContentProvider.readStickerPacks(this));
        startActivity(intent);
        finish();
    }
}
