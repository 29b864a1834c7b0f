/*
 * Exercises the wallpaper grid and its details pager. The grid interleaves ad rows with 89
 * wallpaper tiles and maps a tile's position to a wallpaper index. The pager opens at that index
 * and can show an interstitial, save the image, or set it as wallpaper. Glide and Picasso load
 * images on real threads, so idle() alternates real sleeps with looper time before results are
 * read. A WallpaperManager shadow records the bitmap per screen flag, and counters in the pager's
 * preferences carry over from one activity instance to the next.
 */
package com.dalnetra.ffproskintool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalnetra.ffproskintool.activities.*;
import com.dalnetra.ffproskintool.adapters.WallpaperGridAdapter;
import com.dalnetra.ffproskintool.adapters.hdsticksGridForRecyclerView;
import com.dalnetra.ffproskintool.others.MaxRetryAdListener;
import com.dalnetra.ffproskintool.others.AppHelper;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import libcore.content.type.MimeMap;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpapersTest.Wallpapers.class)
public class WallpapersTest {

    /** Records setBitmap per screen flag (Robolectric 4.18.1's own shadow names an API 36 class and fails on sdk 35). */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Indexed by screen flag: FLAG_SYSTEM is 1 and FLAG_LOCK is 2, so slot 0 stays unused. The
         * array is static, so a test must clear it before checking.
         */
        static Bitmap[] set = new Bitmap[3];

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            // A call with both flags, value 3, records the bitmap in both slots; the returned id
            // is never checked.
            for (int flag = 1; flag <= 2; flag++) {
                if ((which & flag) != 0) set[flag] = bitmap;
            }
            return 1;
        }
    }

    /** Lets Glide's and Picasso's worker threads finish and their results reach the main looper. */
    static void idle() {
        // Twenty-five rounds of a 20 ms real sleep and 100 ms of looper time give worker threads
        // about half a second and move the main clock 2.5 seconds.
        for (int i = 0; i < 25; i++) {
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Binds the grid's tile at position and clicks it: the wallpaper index it opens. */
    static Intent tile(hdsticksWallpapersActivity grid, int position) {
        // Creating and binding a holder directly also works for positions off screen, where
        // findViewHolderForAdapterPosition would return null. An ad slot starts nothing when
        // clicked, so this returns null for it.
        RecyclerView.Adapter adapter = grid.recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid.recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        return shadowOf(grid).getNextStartedActivity();
    }

    /** Opens the details pager from the grid's tile at position 8 (wallpaper 6). */
    static hdsticksWallpaperDetailsActivity details() {
        hdsticksWallpapersActivity grid = Robolectric.buildActivity(hdsticksWallpapersActivity.class).setup().get();
        // Position 8 follows the ad row at 7, so it opens wallpaper 6.
        return Robolectric.buildActivity(hdsticksWallpaperDetailsActivity.class, tile(grid, 8)).setup().get();
    }

    @Test
    public void gridShowsWallpapersBetweenAdRowsAndOpensDetails() {
        hdsticksWallpapersActivity grid = Robolectric.buildActivity(hdsticksWallpapersActivity.class).setup().get();
        // Position 8 is laid out on the first screen, so its holder exists before any idle.
        WallpaperGridAdapter.ImageViewHolder tile = (WallpaperGridAdapter.ImageViewHolder) grid.recyclerView.findViewHolderForAdapterPosition(8);
        // The tile shows its decoded preview until Glide's load arrives.
        assertNotNull(tile.imageView.getDrawable());
        idle();
        assertEquals("Wallpapers", grid.toolbar.getTitle());
        // The banner in this layout is the same view AppHelper keeps as wallpaperBanner.
        assertSame(grid.findViewById(R.id.adView), AppHelper.wallpaperBanner);
        assertTrue(grid.recyclerView instanceof hdsticksGridForRecyclerView);
        GridLayoutManager layout = (GridLayoutManager) grid.recyclerView.getLayoutManager();
        assertEquals(3, layout.getSpanCount());
        // In the 3-column grid, position 7 is an ad row spanning all three columns, while a
        // wallpaper tile spans one.
        assertEquals(3, layout.getSpanSizeLookup().getSpanSize(7));
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(8));
        RecyclerView.ViewHolder ad = grid.recyclerView.findViewHolderForAdapterPosition(7);
        assertNull(ad.itemView.findViewById(R.id.imageView));
        assertNotNull(tile.imageView.getDrawable());

        // The click goes to the image view itself, and the intent carries the wallpaper index
        // rather than the adapter position.
        tile.imageView.performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(hdsticksWallpaperDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(6, open.getIntExtra("id", -1));

        // The toolbar's home item returns to the dashboard and finishes the grid.
        shadowOf(grid).clickMenuItem(android.R.id.home);
        assertEquals(DashboardActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void gridPositionsSkipAdSlots() {
        hdsticksWallpapersActivity grid = Robolectric.buildActivity(hdsticksWallpapersActivity.class).setup().get();
        // 89 wallpapers plus 89 / 6 + 1 = 15 ad slots gives 104 items. The expected indexes fit an
        // ad at every seventh position from 0, with index = position - position / 7 - 1. So 13
        // gives 13 - 1 - 1 = 11, 15 gives 15 - 2 - 1 = 12, and 14 is an ad.
        assertEquals(89 / 6 + 1 + 89, grid.recyclerView.getAdapter().getItemCount());
        assertEquals(0, tile(grid, 1).getIntExtra("id", -1));
        assertEquals(5, tile(grid, 6).getIntExtra("id", -1));
        assertEquals(11, tile(grid, 13).getIntExtra("id", -1));
        assertEquals(12, tile(grid, 15).getIntExtra("id", -1));
        assertNull(tile(grid, 14));
    }

    @Test
    public void pagerOpensAtIdOverEveryWallpaper() {
        hdsticksWallpaperDetailsActivity details = details();
        assertEquals(89, details.viewPager.getAdapter().getCount());
        assertEquals(6, details.viewPager.getCurrentItem());
        // pageImages keeps every page's view, but only pages near the current one are attached to
        // the pager, so moving to page 20 detaches page 6.
        assertSame(details.viewPager, details.pageImages.get(6).getParent());
        details.viewPager.setCurrentItem(20, false);
        // currentPosition follows the pager even when the page is changed without animation.
        assertEquals(20, details.currentPosition);
        assertSame(details.viewPager, details.pageImages.get(20).getParent());
        assertNull(details.pageImages.get(6).getParent());
    }

    @Test
    public void sixthPageChangeShowsReadyInterstitialAndClearsCounts() {
        hdsticksWallpaperDetailsActivity details = details();
        // A MAX interstitial with the retry listener is loaded and then idled until it is ready.
        AppHelper.maxInterstitial = new MaxInterstitialAd("max", details);
        AppHelper.maxInterstitial.setListener(new MaxRetryAdListener());
        AppHelper.maxInterstitial.loadAd();
        idle();
        // c is seeded so the test can see the sixth change clear every stored value, not only co.
        details.getPreferences(0).edit().putInt("c", 2).apply();
        for (int page = 1; page <= 5; page++) {
            details.viewPager.setCurrentItem(page, false);
        }
        // After five page changes co holds 5 and the ad is still unshown. The sixth change shows
        // the ready ad, so it is no longer ready, and empties the preferences.
        assertEquals(5, details.getPreferences(0).getInt("co", 0));
        assertTrue(AppHelper.maxInterstitial.isReady());
        details.viewPager.setCurrentItem(6, false);
        assertFalse(AppHelper.maxInterstitial.isReady());
        assertTrue(details.getPreferences(0).getAll().isEmpty());
    }

    @Test
    public void backReopensGridAndFinishesUntilThirdPress() {
        // getPreferences is shared by every instance of this activity, so each new details screen
        // sees the count left by the previous press. Presses 1 and 2 store 1 and 2 and finish,
        // while press 3 resets the count to 0 and stays open. Every press starts the grid with val
        // 6, the page being viewed.
        for (int press = 1; press <= 3; press++) {
            hdsticksWallpaperDetailsActivity details = details();
            details.onBackPressed();
            Intent grid = shadowOf(details).getNextStartedActivity();
            assertEquals(hdsticksWallpapersActivity.class.getName(), grid.getComponent().getClassName());
            assertEquals(6, grid.getIntExtra("val", -1));
            assertEquals(press < 3, details.isFinishing());
            assertEquals(press < 3 ? press : 0, details.getPreferences(0).getInt("c", 0));
        }
    }

    @Test
    public void saveWritesJpegThroughMediaStore() {
        hdsticksWallpaperDetailsActivity details = details();
        // A device's MediaStore takes the unlisted "image/jpg"; Robolectric's fake one needs it in the MIME map.
        MimeMap mimes = MimeMap.getDefault();
        MimeMap.setDefaultSupplier(() -> mimes.buildUpon().addMimeMapping("?image/jpg", "jpg").build());
        details.saveButton.performClick();
        // The previous supplier is restored right after the click, so only this save sees the
        // extra mapping.
        MimeMap.setDefaultSupplier(() -> mimes);
        // The first insert the content resolver recorded is the image row, and its relative path
        // and display name are checked.
        ContentValues row = shadowOf(details.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/Ronaldo Wallpapers", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("Wall "));
        assertEquals("Saved to Pictures/FF Wallpapers", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadResourceSavesThroughPicasso() {
        // Picasso's default instance takes its context from this provider, so the provider is
        // registered under this app's authority before the page loads the resource.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dalnetra.ffproskintool.com.squareup.picasso");
        hdsticksWallpaperDetailsActivity details = details();
        details.loadResource(R.drawable.s7);
        idle();
        // The save writes one file into this folder of external storage, and the toast names its
        // full path.
        File folder = new File(Environment.getExternalStorageDirectory(), "FF Pro Skin Tool");
        assertEquals(1, folder.listFiles().length);
        assertEquals("Wallpaper saved to " + folder.listFiles()[0], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applySetsPageBitmapOnChosenScreens() {
        hdsticksWallpaperDetailsActivity details = details();
        // Idling lets the page images load, so currentBitmap is set before each apply.
        idle();
        // The shadow's record is static, so it is cleared to ignore earlier tests.
        Wallpapers.set = new Bitmap[3];
        // items are bottom-sheet positions, and pages is the page shown at each step; changing the
        // page gives each step its own bitmap.
        int[] items = {1, 0, 2}, pages = {6, 7, 5};
        Bitmap[] set = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            details.viewPager.setCurrentItem(pages[i], false);
            details.applyButton.performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals("Set wallpaper on", ((TextView) sheet.findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_title)).getText().toString());
            ((GridView) sheet.findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview)).performItemClick(null, items[i], 0);
            assertEquals("Wallpaper successfully set", ShadowToast.getTextOfLatestToast());
            // After step 0 only the lock slot holds set[0]. Step 1 puts set[1] in the system slot
            // and leaves the lock slot alone, and step 2 puts set[2] in both.
            set[i] = details.currentBitmap;
            // Lock only, then home only, then both.
            assertSame(i == 0 ? null : set[i], Wallpapers.set[WallpaperManager.FLAG_SYSTEM]);
            assertSame(i == 2 ? set[2] : set[0], Wallpapers.set[WallpaperManager.FLAG_LOCK]);
        }
        // Pages 6 and 7 must give different bitmaps, or the slot checks could not tell the steps
        // apart.
        assertNotSame(set[0], set[1]);
    }
}
