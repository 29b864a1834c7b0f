/*
 * Walks the tips and weapons sections from the dashboard, where each list row opens a details
 * screen with a 1-based data extra. The details screen's title and body, and for weapons its
 * subtitle and picture, are compared with the row label and with string or drawable resources.
 * Each back button returns one level up. click here does not idle the looper, so it sees only
 * activities started directly in the click listener.
 */
package com.dalnetra.ffproskintool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnetra.ffproskintool.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsWeaponsTest {

    /**
     * Fails unless the click started an activity of class next, then returns that intent so the
     * caller can build the activity or read its extras.
     */
    static Intent click(Activity a, int id, Class<?> next) {
        a.findViewById(id).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(next.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * The row's label is its first child, and the details screen must repeat this exact text.
     */
    static String rowText(Activity a, int id) {
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(0)).getText().toString();
    }

    /**
     * The body must equal the string resource rendered from HTML, and no "<" may remain, so markup
     * shown as raw text fails even when the rest matches.
     */
    static void assertBody(Activity a, int res, TextView body) {
        String text = body.getText().toString();
        assertEquals(Html.fromHtml(a.getString(res)).toString(), text);
        assertFalse(text.contains("<"));
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void tipsTileListDetailsAndBack() {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TipsActivity list = start(TipsActivity.class, click(d, R.id.tips, TipsActivity.class));
        int[] rows = {R.id.tip1, R.id.tip2, R.id.tip3, R.id.tip4, R.id.tip5, R.id.tip6, R.id.tip7};
        int[] bodies = {R.string.trik1, R.string.trik2, R.string.trik3, R.string.trik4,
                R.string.trik5, R.string.trik6, R.string.trik7};
        for (int n = 0; n < 7; n++) {
            Intent i = click(list, rows[n], TipsDetailsActivity.class);
            // Rows are numbered from 1 in the extra: tip1 sends 1 and tip7 sends 7.
            assertEquals(n + 1, i.getIntExtra("data", 0));
            TipsDetailsActivity t = start(TipsDetailsActivity.class, i);
            assertEquals(rowText(list, rows[n]), t.titleView.getText().toString());
            assertBody(t, bodies[n], t.bodyView);
            // The details back button must return to the list, not to the dashboard.
            click(t, R.id.back, TipsActivity.class);
        }
        click(list, R.id.back, DashboardActivity.class);
    }

    @Test
    public void weaponsTileListDetailsAndBack() {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        WeaponsListActivity list = start(WeaponsListActivity.class,
                click(d, R.id.weapons, WeaponsListActivity.class));
        int[] rows = {R.id.an94, R.id.m4A1, R.id.m14, R.id.Ak, R.id.scar, R.id.groza, R.id.famas};
        int[] bodies = {R.string.armas1, R.string.armas2, R.string.armas3, R.string.armas4,
                R.string.armas5, R.string.armas6, R.string.armas7};
        int[] subs = {R.string.w1, R.string.w2, R.string.w3, R.string.w4, R.string.w5, R.string.w6, R.string.w7};
        int[] images = {R.drawable.ic_an94_2, R.drawable.ic_m4a1_2, R.drawable.ic_m14_2, R.drawable.ic_ak_2,
                R.drawable.ic_scar_2, R.drawable.ic_groza_2, R.drawable.ic_famas_2};
        for (int n = 0; n < 7; n++) {
            Intent i = click(list, rows[n], WeaponsDetailActivity.class);
            assertEquals(n + 1, i.getIntExtra("data", 0));
            WeaponsDetailActivity w = start(WeaponsDetailActivity.class, i);
            // The weapon's name and title both repeat the row's label.
            assertEquals(rowText(list, rows[n]), w.weaponName.getText().toString());
            assertEquals(rowText(list, rows[n]), w.weaponTitle.getText().toString());
            assertEquals(w.getString(subs[n]), w.weaponSubtitle.getText().toString());
            // The picture is checked by the drawable resource it was created from.
            assertEquals(images[n], shadowOf(w.weaponImage.getDrawable()).getCreatedFromResId());
            assertBody(w, bodies[n], w.detailsView);
            click(w, R.id.back, WeaponsListActivity.class);
        }
    }
}
