/*
 * Walks the app's screens under Robolectric, starting from the launch intent. For each intent it
 * builds the named activity, prints the class name and the visible texts of its views, and idles
 * the main looper for up to ten simulated seconds while nothing new has started. It then follows
 * the next started activity. The walk ends when a screen starts nothing more.
 */
package com.dalnetra.ffproskintool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a launcher would, under Robolectric: the README's start command runs it
 * (mvn -q test -Dtest=AppStart). It prints each screen reached and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The loop ends when a screen has started no activity.
        while (intent != null) {
            // The intent must name an explicit component; for an implicit one getComponent() would
            // return null.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible, so the views are
            // attached by the time their texts are read.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("== " + screen.getSimpleName());
            String shown = texts(activity.getWindow().getDecorView());
            System.out.print(shown);
            // Lets timers such as the splash countdown run, printing the texts each time they change.
            for (int second = 0; second < 10 && shadowOf(activity).peekNextStartedActivity() == null; second++) {
                // Each pass moves the paused main looper forward by one simulated second, so
                // posted delays come due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                String now = texts(activity.getWindow().getDecorView());
                if (!now.equals(shown)) {
                    System.out.print(now);
                    shown = now;
                }
            }
            // Takes the next started intent, or null when there is none, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Walks the views depth-first and collects the text of every shown, non-empty TextView, one
     * per line with two leading spaces. Buttons count too, since they extend TextView.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
