/*
 * Lists the sticker packs passed in the "sticker_pack_list" extra in a vertical RecyclerView, and
 * refreshes each pack's isWhitelisted flag on every resume. onResume starts a StickerPackLoadTask
 * over an array of the packs. The task sets the flags off the main thread, then hands the list to
 * the adapter and redraws it. onPause cancels a task that is still running, and both back paths
 * open DashboardActivity and finish this screen.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.ffproskintool.others.AppHelper;
import com.dalnetra.ffproskintool.R;
import com.dalnetra.ffproskintool.adapters.StickerPackAdapter;
import com.dalnetra.ffproskintool.others.StickerPack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerPackListActivity extends StickerPackController {
    public StickerPackLoadTask loadTask;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public StickerPackAdapter adapter;
    /**
     * The same list feeds the adapter, the title count and every reload. The task writes flags
     * into these same StickerPack objects.
     */
    public ArrayList<StickerPack> stickerPacks;

    public static final int defaultIndex = 0;
    public TextView backText;

    /**
     * It is built at field initialisation, so it already exists when onCreate hands it to the
     * adapter.
     */
    public final StickerPackAdapter.StickerAddListener adapterListener = new StickerPackListAdapterListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sticker_pack_list);
        AppHelper.loadAdMobInterstitial(this);
        recyclerView = findViewById(R.id.sticker_pack_list);
        recyclerView.setAdapter(adapter = new StickerPackAdapter(stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list"), adapterListener));
        layoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        // The divider takes the layout manager's vertical orientation, so lines are drawn between
        // stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new StickerPackListLayoutListener(this));
        if (getSupportActionBar() != null) {
            // getQuantityString picks the plural form from the pack count. In English, 1 selects
            // the "one" form and 3 selects "other".
            getSupportActionBar().setTitle(getResources().getQuantityString(R.plurals.title_activity_sticker_packs_list, stickerPacks.size()));
        }
        backText = findViewById(R.id.txt_back);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StickerPackListActivity.this, DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancel(true) may interrupt the worker thread. A cancelled AsyncTask gets onCancelled
        // instead of onPostExecute, so a paused screen's adapter is not updated.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An AsyncTask instance can execute only once, so each resume creates a new one.
        loadTask = new StickerPackLoadTask(this);
        // Passing a zero-length array makes toArray allocate an array of the list's size, which
        // becomes the task's varargs.
        loadTask.execute(stickerPacks.toArray(new StickerPack[0]));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(StickerPackListActivity.this, DashboardActivity.class);
        startActivity(intent);
        finish();

    }

    public static class StickerPackLoadTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        /**
         * The task holds only a weak reference, so it does not keep a closed activity in memory.
         */
        public final WeakReference<StickerPackListActivity> activityRef;

        public StickerPackLoadTask(StickerPackListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public List<StickerPack> doInBackground(StickerPack... stickerPacks) {
            StickerPackListActivity stickerPackListActivity = activityRef.get();
            // Once the activity is gone, the packs are returned with their flags untouched.
            if (stickerPackListActivity == null) {
                return Arrays.asList(stickerPacks);
            }
            for (StickerPack stickerPack : stickerPacks) {
                // This makes one lookup per pack on the background thread, so a longer list delays
                // the redraw.
                stickerPack.isWhitelisted = AppHelper.isWhitelisted(stickerPackListActivity, stickerPack.identifier);
            }
            return Arrays.asList(stickerPacks);
        }

        @Override
        public void onPostExecute(List<StickerPack> stickerPacks) {
            StickerPackListActivity stickerPackListActivity = activityRef.get();
            if (stickerPackListActivity != null) {
                // onPostExecute runs on the main thread, where adapter changes and
                // notifyDataSetChanged must happen. The list assigned here is the fixed-size list
                // from Arrays.asList.
                stickerPackListActivity.adapter.packs = stickerPacks;
                stickerPackListActivity.adapter.notifyDataSetChanged();
            }
        }
    }

}
