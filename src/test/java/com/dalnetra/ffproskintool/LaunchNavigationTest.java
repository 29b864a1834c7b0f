/*
 * Drives the app's launch and navigation screens under Robolectric. Each test builds an activity,
 * clicks a view or presses back, drains the main looper, and then reads the next intent the shadow
 * activity recorded, asserting its target class and extras. Ad state lives in static AppHelper
 * fields that every test shares, so a @Before step clears it. The splash countdown, the ad timings
 * and the retry back-off are checked by moving the paused main looper's clock in exact steps.
 * System.exit calls are caught through a temporary security manager.
 */
package com.dalnetra.ffproskintool;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalnetra.ffproskintool.activities.*;
import com.dalnetra.ffproskintool.others.MaxRetryAdLoadListener;
import com.dalnetra.ffproskintool.others.StickerApplication;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalnetra.ffproskintool.others.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchNavigationTest {

    /**
     * Static ad fields can keep their values from one test to the next in the same sandbox.
     * Clearing them means each test starts with no interstitial and a retry count of zero; a test
     * that needs an ad relies on the screen under test to load one.
     */
    @Before
    public void noAdsYet() {
        AppHelper.maxInterstitial = null;
        AppHelper.maxRetryAttempt = 0;
        AppHelper.adMobInterstitial = null;
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so
     * layouts are inflated and listeners attached before the caller touches views.
     */
    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Idling after the click runs whatever the handler posted, such as an ad closing and then
     * starting the next screen. getNextStartedActivity removes the intent it returns, so a second
     * read gives the next intent or null.
     */
    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Unlike click, this does not drain the looper, so it only sees activities started directly
     * from onBackPressed.
     */
    static Intent back(Activity a) {
        a.onBackPressed();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Only the component's class name is compared, so the intent's action and extras are left to
     * the caller.
     */
    static void assertOpens(Class<?> target, Intent intent) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
    }

    /**
     * Moves the paused main looper's clock by ms and runs every task due by then, which lets the
     * tests stop one millisecond before or at a deadline.
     */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs action with System.exit turned into an exception: "exit" and the status, or null if it did not exit. */
    static String exitOf(Runnable action) {
        // The previous manager is kept so the finally block can restore it, leaving later tests as
        // they were.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission keeps the replacement from blocking anything else,
            // including the setSecurityManager call that restores the old manager.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            // Throwing here unwinds out of System.exit before the JVM stops and carries the status
            // in the message; for example, exit(0) yields "exit 0".
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void splashCountsDownThenAppOpenAdThenStartingActivity() {
        SplashActivity splash = start(SplashActivity.class);
        TextView timer = splash.findViewById(R.id.timer);
        StickerApplication.AppOpenAdManager ads = ((StickerApplication) splash.getApplication()).appOpenAdManager;
        // The loaded ad is kept for an identity check: a different object after the splash shows a
        // fresh ad was loaded once the first one closed.
        AppOpenAd loaded = ads.appOpenAd;
        assertNotNull(loaded);
        // Each round checks the text and then moves the clock one second. n=5 is checked at 0 ms
        // and n=1 at 4000 ms, and the fifth idle reaches 5000 ms, where the countdown ends.
        for (int n = 5; n >= 1; n--) {
            assertEquals("App is done loading in: " + n, timer.getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());
            idle(1000);
        }
        assertEquals("Done.", timer.getText().toString());
        assertOpens(StartingActivity.class, shadowOf(splash).getNextStartedActivity());
        // The ad was shown and dismissed, and the next one is loaded.
        assertNotNull(ads.appOpenAd);
        assertNotSame(loaded, ads.appOpenAd);

        // A splash left before the end opens nothing; a rotated one opens StartingActivity once.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<SplashActivity> rotated = Robolectric.buildActivity(SplashActivity.class).setup();
        // Both splashes are two seconds in when one is destroyed and the other recreated. The six
        // further seconds pass the end of the countdown even if it restarted at recreation (2000 +
        // 5000 ≤ 8000).
        idle(2000);
        left.pause().stop().destroy();
        rotated.recreate();
        idle(6000);
        assertOpens(StartingActivity.class, shadowOf(rotated.get()).getNextStartedActivity());
        // A second read returning null shows the recreated splash started StartingActivity only
        // once, not once per instance.
        assertNull(shadowOf(rotated.get()).getNextStartedActivity());
    }

    @Test
    public void startScreenOpensDashboardPolicyAndExit() {
        StartingActivity s = start(StartingActivity.class);
        // The start screen loads an AdMob interstitial on creation, and tapping Start uses it up,
        // so the static field is null afterwards.
        assertNotNull(AppHelper.adMobInterstitial);
        assertOpens(DashboardActivity.class, click(s, R.id.iv_start));
        assertNull(AppHelper.adMobInterstitial);
        // The policy button hands its link to whatever handles ACTION_VIEW instead of starting a
        // screen of this app.
        Intent policy = click(s, R.id.iv_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://publisher.example/privacy-policy.html", policy.getDataString());
        assertOpens(ExitActivity.class, back(s));
        // A rotation recreates the start screen and leaves the app running; finishing it exits.
        ActivityController<StartingActivity> rotated = Robolectric.buildActivity(StartingActivity.class).setup();
        // A configuration change recreates the activity without finishing it, and the null result
        // shows no exit happened. Only a destroy after finish() ends in System.exit(0).
        assertNull(exitOf(rotated::recreate));
        rotated.get().finish();
        assertEquals("exit 0", exitOf(rotated::destroy));
    }

    @Test
    public void exitYesFinishesTheTaskAndExitsNoOpensDashboard() {
        ExitActivity exit = start(ExitActivity.class);
        // No only opens the dashboard, and it is tapped before Yes, which finishes this activity
        // and exits during the same click.
        assertOpens(DashboardActivity.class, click(exit, R.id.img_no));
        assertEquals("exit 0", exitOf(exit.findViewById(R.id.img_yes)::performClick));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void dashboardTilesOpenTheirScreens() {
        DashboardActivity d = start(DashboardActivity.class);
        int[] tiles = {R.id.img_wallpapers, R.id.img_prodress, R.id.btn_stickers, R.id.img_rare_emotes,
                R.id.img_gun_skins, R.id.img_trending, R.id.tips, R.id.weapons, R.id.txt_setting};
        Class<?>[] screens = {hdsticksWallpapersActivity.class, ProOutfitsActivity.class, StickersActivity.class,
                RareEmotesActivity.class, GunSkinsActivity.class, TrandingActivity.class, TipsActivity.class,
                WeaponsListActivity.class, SettingActivity.class};
        // The first tile goes through the AdMob interstitial, the rest through the MAX one.
        for (int i = 0; i < tiles.length; i++) {
            // tiles and screens are parallel arrays, so the tile at index i must open screens[i].
            // Because click drains the looper, the target intent is read after any interstitial
            // step has run.
            assertOpens(screens[i], click(d, tiles[i]));
        }
    }

    /**
     * Tile ids shared by the catalogue screens; a screen with fewer entries uses only the first
     * titles.length of them.
     */
    static final int[] SIX = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6};

    /**
     * Only as many tiles are clicked as there are titles, so RareEmotesActivity is checked on the
     * first four of SIX. An absent image extra reads as 0, which never equals a generated resource
     * id.
     */
    static void assertCatalogue(Class<? extends Activity> screen, int[] tiles, String[] titles, int[] images) {
        Activity a = start(screen);
        for (int i = 0; i < titles.length; i++) {
            Intent intent = click(a, tiles[i]);
            assertOpens(ActivatingActivity.class, intent);
            assertEquals(titles[i], intent.getStringExtra("title"));
            assertEquals(images[i], intent.getIntExtra("image", 0));
        }
        // Both the toolbar's back text and the system back button must lead to the dashboard.
        assertOpens(DashboardActivity.class, click(a, R.id.txt_back));
        assertOpens(DashboardActivity.class, back(a));
    }

    @Test
    public void catalogueTilesOpenActivatingWithTitleAndImage() {
        assertCatalogue(GunSkinsActivity.class, SIX,
                new String[]{"Golder MP40", "Tital Scar", "Winterland M1014", "Moon Famas", "Flame M1014", "Golden Famas"},
                new int[]{R.drawable.ic_1_gunn, R.drawable.ic_6_trend, R.drawable.ic_3_gunn, R.drawable.ic_4_gunn,
                        R.drawable.ic_5_gunn, R.drawable.ic_6_gunn});
        assertCatalogue(ProOutfitsActivity.class,
                new int[]{R.id.img_season_1, R.id.img_season_2, R.id.img_season_3, R.id.img_season_4},
                new String[]{"Season 1", "Season 2", "Season 3", "Season 4"},
                new int[]{R.drawable.ic_season1, R.drawable.ic_hiphop_2, R.drawable.ic_season3_2, R.drawable.ic_4season_2});
        assertCatalogue(RareEmotesActivity.class, SIX,
                new String[]{"Applause", "Baby Shark", "Bhangra", "LDL"},
                new int[]{R.drawable.ic_1_emote, R.drawable.ic_2_emote, R.drawable.ic_3_emote, R.drawable.ic_4_emote});
        assertCatalogue(TrandingActivity.class, SIX,
                new String[]{"Red Criminal", "HipHop Bundle", "Blue Criminal", "Golder MP40", "Throne Emote", "Titan Scar"},
                new int[]{R.drawable.ic_4_emote, R.drawable.ic_season1, R.drawable.ic_6_trend, R.drawable.ic_1_gunn,
                        R.drawable.ic_hiphop_2, R.drawable.ic_6_trend});
    }

    @Test
    public void activateImportsThenShowsInterstitialAndFails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivatingActivity.class)
                .putExtra("title", "Moon Famas").putExtra("image", R.drawable.ic_4_gunn);
        ActivatingActivity a = Robolectric.buildActivity(ActivatingActivity.class, intent).setup().get();
        assertEquals("Moon Famas", a.titleText.getText().toString());
        // This ad was loaded when the activity was created; it is kept to check that it was
        // replaced after being shown.
        InterstitialAd loaded = AppHelper.adMobInterstitial;
        assertNotNull(loaded);
        a.activateImage.performClick();
        assertTrue(a.progressDialog.isShowing());
        assertEquals("Importing...", shadowOf(a.progressDialog).getMessage().toString());
        // The progress dialog lasts exactly 4000 ms: it still shows at 3999 ms and closes one
        // millisecond later, when the failure toast appears.
        idle(3999);
        assertTrue(a.progressDialog.isShowing());
        idle(1);
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Import unsuccessfull", ShadowToast.getTextOfLatestToast());
        // AppHelper.showInterstitial showed the loaded ad; its dismissal loaded the next one.
        assertNotNull(AppHelper.adMobInterstitial);
        assertNotSame(loaded, AppHelper.adMobInterstitial);
    }

    @Test
    public void settingRemoveAllToastsAndBackOpensDashboard() {
        SettingActivity s = start(SettingActivity.class);
        s.removeAllImage.performClick();
        assertEquals("Remove All Packs", ShadowToast.getTextOfLatestToast());
        assertOpens(DashboardActivity.class, click(s, R.id.txt_back));
        assertOpens(DashboardActivity.class, back(s));
    }

    @Test
    public void webViewHandsUrlOutLoadsItAndReturnsToDashboard() {
        String url = "https://example.com/ff-tools";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ffToolsWebViewActivity.class).putExtra("openURL", url);
        ffToolsWebViewActivity w = Robolectric.buildActivity(ffToolsWebViewActivity.class, intent).setup().get();
        Intent viewer = shadowOf(w).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(url, viewer.getDataString());
        assertEquals(url, shadowOf(w.webView).getLastLoadedUrl());
        assertTrue(w.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertOpens(DashboardActivity.class, shadowOf(w).getNextStartedActivity());
        assertTrue(w.isFinishing());
        assertOpens(DashboardActivity.class, back(w));
    }

    @Test
    public void maxRetryWaitsTwoToTheCountSecondsCappedAt64AndLoadResets() {
        // Starting ExitActivity leaves a loaded MAX interstitial in AppHelper, which the retries
        // below load again.
        start(ExitActivity.class);
        assertTrue(AppHelper.maxInterstitial.isReady());
        MaxRetryAdLoadListener listener = new MaxRetryAdLoadListener();
        for (int before : new int[]{0, 1, 4, 6, 9}) {
            AppHelper.maxRetryAttempt = before;
            // The listener reads and writes the shared static count, so the test can seed it
            // directly. A null error is enough to trigger the back-off.
            listener.onAdLoadFailed("unit", null);
            assertEquals(before + 1, AppHelper.maxRetryAttempt);
            // The retry comes 2^(count+1) seconds later, capped at 2^6. So before=0 waits 2000 ms,
            // before=4 waits 32000 ms, and both 6 and 9 wait 64000 ms. One millisecond early the
            // count is unchanged; at the full delay the retried load succeeds and resets it.
            long delay = 1000L << Math.min(6, before + 1);
            idle(delay - 1);
            assertEquals(before + 1, AppHelper.maxRetryAttempt);
            // The retry loads, and the load resets the count.
            idle(1);
            assertEquals(0, AppHelper.maxRetryAttempt);
        }
    }

    @Test
    public void withNoInterstitialLoadedTargetsOpenAtOnce() {
        SettingActivity s = start(SettingActivity.class);
        // Clearing the ad after start removes any interstitial the screen loaded. Both helpers
        // must then start their target at once, with no looper idle, and the second must pass the
        // caller's intent on with its extras.
        AppHelper.adMobInterstitial = null;
        AppHelper.showInterstitialThenOpen(s, GunSkinsActivity.class);
        assertOpens(GunSkinsActivity.class, shadowOf(s).getNextStartedActivity());
        AppHelper.showInterstitialThenStart(s, new Intent(s, ActivatingActivity.class).putExtra("title", "LDL"));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertOpens(ActivatingActivity.class, next);
        assertEquals("LDL", next.getStringExtra("title"));
    }
}
