/*
 * Runs the app from its splash screen under Robolectric and prints each screen's visible text as
 * an indented tree. It follows the activities the app starts, one after another. start lets the
 * looper run for a fixed time, prints the screen, then builds the activity that was started next
 * from the intent the app sent, for at most four screens. settle and the print methods are static
 * helpers that share no state.
 */
package com.lorleno.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.tv.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: opens the app at its launcher against the API stand-in (tools/start.sh starts both), does the
 * host's part only (starting the activity each screen asks for) and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** The app logs every HTTP body; kept here (loggers are held weakly) and silenced to keep the screens readable. */
    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    @Test
    public void start() throws Exception {
        HTTP_LOG.setLevel(java.util.logging.Level.OFF);
        TestSupport.startProviders();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The cap of four stops an app that keeps starting activities from looping forever. The
        // walk also stops early when nothing new was started.
        for (int shown = 0; shown < 4 && screen != null; shown++) {
            settle(4000);
            print(screen);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An implicit intent has no component to build, so the walk ends there too.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The started intent is handed to the new activity so it sees the extras the previous
            // screen put in.
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Lets the main looper run what the app's background work posts to it. */
    static void settle(long millis) throws InterruptedException {
        // Waits on the wall clock, so background threads really run during the sleeps, and each
        // idle then handles what they posted to the main looper.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        // A hidden or gone view ends the descent, so nothing beneath an invisible parent is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // A RecyclerView creates rows only during layout, so it is measured and laid out at a
            // fixed 1080 by 4000 pixels before its children are printed. Rows beyond that height
            // are never printed.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // The count comes from the adapter, so it includes rows too far down to be laid out.
            System.out.println(indent + "[list of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
