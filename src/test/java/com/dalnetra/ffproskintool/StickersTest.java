/*
 * Follows the sticker flow from the dashboard tile through the pack list, the pack details grid
 * and the pack info screen, building each next activity from the intent the previous one recorded.
 * AsyncTasks run on the calling thread, and the main looper is idled after each step so pack
 * loading and the installed-app checks have delivered before views are read. Installed package
 * entries and a test content provider play the external messaging app. Through them the tests
 * steer the add button's state, the enable-pack intent, and the store link chosen when no app
 * accepts that intent.
 */
package com.dalnetra.ffproskintool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.ffproskintool.activities.*;
import com.dalnetra.ffproskintool.adapters.StickerImageAdapter;
import com.dalnetra.ffproskintool.others.StickerContentProvider;
import com.dalnetra.ffproskintool.others.StickerPackViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    /** Plays WhatsApp's whitelist-check provider: pack "1" is added, others are not. */
    public static class WhatsAppCheck extends StickerContentProvider {
        /**
         * Every query gets a one-column, one-row cursor whose value comes from the identifier
         * query parameter. A missing parameter yields null, which gives 0.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{"1".equals(uri.getQueryParameter("identifier")) ? 1 : 0});
            return cursor;
        }
    }

    /**
     * Background work runs at once on the calling thread, but results posted back to the main
     * thread still wait for idle().
     */
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Advances the main looper by one second, running whatever the inline tasks and clicks posted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The shadow package manager reports only packages added this way. Each test therefore starts
     * with neither messaging package present, and install decides what the screens see.
     */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Dashboard stickers tile, then StickersActivity, then the list it opens. */
    static StickerPackListActivity openList() {
        // The list is reached hop by hop, so each activity is built from the exact intent, extras
        // included, that the previous screen started.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btn_stickers).performClick();
        Intent toStickers = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(StickersActivity.class.getName(), toStickers.getComponent().getClassName());
        StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class, toStickers).setup().get();
        // StickersActivity starts the list by itself during setup, without any click.
        Intent toList = shadowOf(stickers).getNextStartedActivity();
        assertEquals(StickerPackListActivity.class.getName(), toList.getComponent().getClassName());
        StickerPackListActivity list = Robolectric.buildActivity(StickerPackListActivity.class, toList).setup().get();
        // Lets the pack load and the per-pack added check finish, so rows are bound before callers
        // read them.
        idle();
        return list;
    }

    static StickerPackViewHolder row(StickerPackListActivity list, int position) {
        // Returns null for a position that is not laid out, so callers read only rows the list has
        // bound.
        return (StickerPackViewHolder) list.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static StickerPackDetailsActivity openDetails(int position) {
        StickerPackListActivity list = openList();
        row(list, position).rootView.performClick();
        StickerPackDetailsActivity details = Robolectric.buildActivity(StickerPackDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        return details;
    }

    static StickerPackInfoActivity openInfo(int position) {
        StickerPackDetailsActivity details = openDetails(position);
        details.findViewById(R.id.sticker_pack_info).performClick();
        return Robolectric.buildActivity(StickerPackInfoActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
    }

    /**
     * The icon is checked by the resource it was created from. listens covers both the click
     * listener and clickability, so an added pack's button must have neither.
     */
    static void assertAddButton(StickerPackViewHolder row, int icon, boolean listens) {
        assertEquals(icon, shadowOf(row.addButton.getDrawable()).getCreatedFromResId());
        assertEquals(listens, row.addButton.hasOnClickListeners());
        assertEquals(listens, row.addButton.isClickable());
    }

    static void assertEnableIntent(IntentForResult sent, String id, String name) {
        // The request code ties the result back to StickerPackController. The pack id, this app's
        // provider authority and the pack name travel as extras.
        assertEquals(StickerPackController.ADD_PACK, sent.requestCode);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        assertEquals(id, sent.intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.dalnetra.ffproskintool.stickercontentprovider",
                sent.intent.getStringExtra("sticker_pack_authority"));
        assertEquals(name, sent.intent.getStringExtra("sticker_pack_name"));
    }

    /** Taps add on the details screen with no app to take WhatsApp's intent. */
    static AlertDialog failAdd(StickerPackDetailsActivity details) {
        // With activity checking on, starting an intent that no activity resolves throws, which
        // drives the screen into its error dialog. Checking is turned off again so later starts
        // are only recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String storeLink(StickerPackDetailsActivity details) {
        // The neutral button of the error dialog links to the app store; a null result means
        // nothing was started.
        failAdd(details).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent opened = shadowOf(details).getNextStartedActivity();
        return opened == null ? null : opened.getDataString();
    }

    @Test
    public void dashboardTileListsShippedPacks() {
        StickerPackListActivity list = openList();
        // The app ships two packs. Row 0 shows the first pack's name, its publisher, and its total
        // size formatted for display, which must be above zero.
        assertEquals(2, list.stickerPacks.size());
        assertEquals("Sticker packs", list.getSupportActionBar().getTitle().toString());
        StickerPackViewHolder first = row(list, 0);
        assertEquals("FF Heroes", first.titleView.getText().toString());
        assertEquals("FF Pro Skin Tool", first.publisherView.getText().toString());
        assertTrue(list.stickerPacks.get(0).totalSize > 0);
        assertEquals(Formatter.formatShortFileSize(list, list.stickerPacks.get(0).totalSize),
                first.fileSizeView.getText().toString());
        // Up to 5 previews fit at the default width, but the first row shows 3, the first pack's
        // sticker count, as the details grid also shows.
        assertEquals(5, list.adapter.maxPreviewCount);
        assertEquals(3, first.imageListLayout.getChildCount());
        // Only the second pack is marked as animated.
        assertEquals(View.GONE, first.animationIndicator.getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).animationIndicator.getVisibility());
        // With no messaging package installed, no pack is reported as added, so the add icon shows
        // and takes clicks.
        assertAddButton(first, R.drawable.sticker_3rdparty_add, true);
    }

    @Test
    @Config(qualifiers = "w120dp")
    public void narrowRowShowsFewerPreviews() {
        StickerPackListActivity list = openList();
        // At 120dp the row fits two previews, so the three-sticker pack shows min(3, 2) = 2.
        assertEquals(2, list.adapter.maxPreviewCount);
        assertEquals(2, row(list, 0).imageListLayout.getChildCount());
        // A row narrower than two previews shows one.
        RuntimeEnvironment.setQualifiers("w60dp");
        list = openList();
        assertEquals(1, list.adapter.maxPreviewCount);
        assertEquals(1, row(list, 0).imageListLayout.getChildCount());
    }

    @Test
    public void packAddedInWhatsAppShowsAddedIcon() {
        install("com.whatsapp");
        // The provider is registered under the authority the app queries, and it answers 1 only
        // for pack "1". Row 0 therefore shows the added icon with no listener, while row 1 keeps
        // its add button.
        Robolectric.setupContentProvider(WhatsAppCheck.class, "com.whatsapp.provider.sticker_whitelist_check");
        StickerPackListActivity list = openList();
        assertAddButton(row(list, 0), R.drawable.sticker_3rdparty_added, false);
        assertAddButton(row(list, 1), R.drawable.sticker_3rdparty_add, true);
    }

    @Test
    public void addButtonsSendEnableIntent() {
        StickerPackListActivity list = openList();
        // Row 1 is the second pack, id "2", and the details screen for row 0 sends the same
        // request for pack "1".
        row(list, 1).addButton.performClick();
        assertEnableIntent(shadowOf(list).getNextStartedActivityForResult(), "2", "FF Emotes");
        StickerPackDetailsActivity details = openDetails(0);
        details.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEnableIntent(shadowOf(details).getNextStartedActivityForResult(), "1", "FF Heroes");
    }

    @Test
    public void missingWhatsAppShowsErrorDialogThatDismisses() {
        StickerPackDetailsActivity details = openDetails(0);
        AlertDialog dialog = failAdd(details);
        assertTrue(dialog.isShowing());
        // The positive button only closes the dialog; unlike the neutral button, it starts
        // nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void storeLinkFollowsInstalledWhatsApps() {
        StickerPackDetailsActivity details = openDetails(0);
        // The link depends on which packages are installed. With neither there is no link, and
        // with only the w4b package the link is that package's page. With both installed it is a
        // developer page, and with only the other package it is that package's page.
        assertNull(storeLink(details));
        install("com.whatsapp.w4b");
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp.w4b", storeLink(details));
        install("com.whatsapp");
        assertEquals("https://play.google.com/store/apps/developer?id=WhatsApp+LLC", storeLink(details));
        shadowOf(details.getPackageManager()).removePackage("com.whatsapp.w4b");
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp", storeLink(details));
    }

    @Test
    public void detailsGridEnlargesStickerAndOpensInfo() {
        StickerPackDetailsActivity details = openDetails(0);
        assertEquals("FF Heroes", ((TextView) details.findViewById(R.id.pack_name)).getText().toString());
        RecyclerView grid = details.findViewById(R.id.sticker_list);
        // The first pack holds three stickers, so the grid has three children.
        assertEquals(3, grid.getChildCount());
        SimpleDraweeView overlay = details.findViewById(R.id.sticker_details_expanded_sticker);
        // Tapping a sticker shows it enlarged in the overlay and dims the grid to 0.2 alpha.
        // Tapping the overlay hides it and restores full alpha.
        grid.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertNotNull(overlay.getController());
        assertEquals(0.2f, grid.getAlpha(), 0f);
        overlay.performClick();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals(1f, grid.getAlpha(), 0f);
        // A vertical scroll of 8 pixels reported to the adapter's listener hides an enlarged
        // sticker, just as tapping the overlay does.
        grid.getChildAt(2).performClick();
        ((StickerImageAdapter) grid.getAdapter()).scrollListener.onScrolled(grid, 0, 8);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // The info button opens the info screen for the same pack.
        details.findViewById(R.id.sticker_pack_info).performClick();
        Intent info = shadowOf(details).getNextStartedActivity();
        assertEquals(StickerPackInfoActivity.class.getName(), info.getComponent().getClassName());
    }

    @Test
    public void infoShowsTrayIconAndOpensLinksHidingEmptyOnes() {
        StickerPackInfoActivity info = openInfo(0);
        // The tray icon is drawn as the text view's start compound drawable.
        assertNotNull(((TextView) info.findViewById(R.id.tray_icon)).getCompoundDrawablesRelative()[0]);
        int[] links = {R.id.view_webpage, R.id.privacy_policy, R.id.license_agreement};
        String[] urls = {"https://example.com", "https://example.com/privacy", "https://example.com/license"};
        for (int i = 0; i < links.length; i++) {
            info.findViewById(links[i]).performClick();
            Intent opened = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(urls[i], opened.getDataString());
        }
        // The email link is wrapped in a chooser, so the SENDTO intent is read from its
        // EXTRA_INTENT. The address is the scheme-specific part of the mailto data.
        info.findViewById(R.id.send_email).performClick();
        Intent mail = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("stickers@example.com", mail.getData().getSchemeSpecificPart());

        // The second pack has only a website, so every link with an empty value is hidden and the
        // webpage link alone stays visible.
        StickerPackInfoActivity second = openInfo(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.view_webpage).getVisibility());
        for (int id : new int[]{R.id.send_email, R.id.privacy_policy, R.id.license_agreement}) {
            assertEquals(View.GONE, second.findViewById(id).getVisibility());
        }
    }
}
