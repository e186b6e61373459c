/*
 * Robolectric tests of MainActivity against a local server whose config answer each test chooses.
 * config builds the JSON from CONFIG with some fields changed. api serves it beside empty lists
 * and points both the stored base URL and the injected holder at the server. start builds the
 * activity and waits until the view model's configData is set. Each test stores its server in the
 * field, so tearDown can shut it down.
 */
package com.lorleno.tv.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kriratv.app.R;
import com.lorleno.tv.TestSupport;
import com.lorleno.tv.ui.fragments.CategoryFragment;
import com.lorleno.tv.ui.fragments.HighlightFragment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.di.SingletonComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The config fields the app reads (Gson reads the single quotes): version 5, no ads, no dialog. */
    private static final String CONFIG = "{'message':'Hello','message_link':'http://localhost/msg','more_apps':"
            + "'http://localhost/more','privecy_policy':'http://localhost/privacy','telegram':'http://localhost/telegram',"
            + "'updateLink':'http://localhost/a.apk','app_version':5,'updateSize':'3 MB','update_web':'http://localhost/web',"
            + "'live_score':'http://localhost/score','is_show_unity_ad':false,'is_show_start_ad':false,'unity_ad_id':'u1',"
            + "'startapp_ad_id':'s1','unity_interval':3,'startapp_interval':7,'banner_ad':'http://localhost/b.png',"
            + "'banner_url':'http://localhost/banner','live_logo':'http://localhost/logo.png','share_text':'Share me',"
            + "'showDialog':false,'cancel':0,'dialogTitle':'Notice','dialogMessage':'Read this','dialogButton':'Open',"
            + "'dialog':'http://localhost/dialog'}";

    /**
     * Assigned by every test through api; tearDown shuts down whatever was assigned.
     */
    private MockWebServer server;

    /** The full config with the given fields (name, value, …) changed. */
    public static String config(Object... changes) {
        // CONFIG is parsed afresh on every call, so changes made for one test never reach another.
        JsonObject config = new Gson().fromJson(CONFIG, JsonObject.class);
        for (int i = 0; i < changes.length; i += 2) {
            // Arguments come as name, value pairs, and add replaces an existing field:
            // config("app_version", 6) turns 5 into 6. toJsonTree makes a Boolean a JSON boolean
            // and an Integer a number. An odd count of arguments reaches past the end of changes
            // and throws.
            config.add((String) changes[i], new Gson().toJsonTree(changes[i + 1]));
        }
        return config.toString();
    }

    /**
     * Serves the config (none: 404) and empty lists, and points the app at the server as the splash does: the
     * stored base_url and the injected BaseUrlHolder (MainActivity loads its config through the holder alone).
     */
    public static MockWebServer api(String config) throws Exception {
        Map<String, String> answers = new HashMap<>();
        // A null config leaves "config" unmapped, so the app's config call gets 404 and takes its
        // failure path, as failedConfigShowsItsMessageAndStoresNothing needs.
        if (config != null) {
            answers.put("config", config);
        }
        // The lists are empty so the three screens load with no items; live and highlights carry
        // an ip field, categories does not.
        answers.put("live", "{\"data\":[],\"message\":\"m\",\"ip\":\"i\"}");
        answers.put("highlights", "{\"data\":[],\"message\":\"m\",\"ip\":\"i\"}");
        answers.put("categories", "{\"data\":[],\"message\":\"m\"}");
        MockWebServer server = TestSupport.api(answers);
        TestSupport.useApi(server);
        // The Hilt application's component is cast to its generated implementation to reach the
        // BaseUrlHolder provider; this must happen before the activity is built, since its config
        // call reads the holder.
        SingletonComponentImpl component =
                (SingletonComponentImpl) ((GeneratedComponentManager<?>) TestSupport.app()).generatedComponent();
        component.baseUrlHolderProvider.get().setBaseUrl(server.url("/").toString());
        return server;
    }

    /** Opens MainActivity and waits until its config result has been applied. */
    public static MainActivity start() throws Exception {
        // setup runs create, start and resume; the config call then finishes in the background, so
        // its result is only applied once waitFor idles the looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // start is also used when the config answers 404, so this wait relies on configData
        // getting a value for a failed fetch as well.
        TestSupport.waitFor(() -> activity.getViewModel().configData.getValue() != null);
        return activity;
    }

    public static void grantNotifications() {
        // Called from setUp, so every activity starts with the notification permission already
        // held.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static SharedPreferences recent() {
        // Mode 0 is Context.MODE_PRIVATE: the same "recent" file that TestSupport.useApi writes
        // base_url into.
        return TestSupport.app().getSharedPreferences("recent", 0);
    }

    @Before
    public void setUp() {
        // Providers are created before any activity is built, as they would be at process start.
        TestSupport.startProviders();
        grantNotifications();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void mainScreenShowsItsBarsSwitchesScreensAndAppliesTheConfig() throws Exception {
        // showDialog true makes the server's dialog appear; cancel stays 0 from CONFIG, so it has
        // no close icon.
        server = api(config("showDialog", true));
        MainActivity activity = start();

        // Toolbar with the drawer toggle, which opens the drawer.
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Open navigation drawer", activity.getViewBinding().toolbar.getNavigationContentDescription());
        // navigationButton finds the toggle. The click only starts the drawer's slide, which
        // drawerOpenAfterSliding then plays out frame by frame.
        navigationButton(activity).performClick();
        assertTrue(drawerOpenAfterSliding(activity));

        // The bottom bar switches between the three screens.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        assertEquals(R.id.liveFragment, host.getNavController().getCurrentDestination().getId());
        activity.getViewBinding().navView.findViewById(R.id.highlightFragment).performClick();
        // Navigation commits its fragment change through posted work, so the looper is idled
        // before the primary fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HighlightFragment);
        // Back from Highlights returns to Live, and the bar follows.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back pops Highlights, and the bottom bar's selected item must follow the destination
        // back to Live.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.liveFragment, activity.getViewBinding().navView.getSelectedItemId());
        activity.getViewBinding().navView.findViewById(R.id.categoryFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CategoryFragment);

        // The config's settings are stored; no ads, no update screen for version 5.
        SharedPreferences recent = recent();
        // 3 and 7 are CONFIG's unity_interval and startapp_interval, stored under other key names.
        // The -1 defaults make a missing key fail the check.
        assertEquals(3, recent.getInt("server_unity", -1));
        assertEquals(7, recent.getInt("server_startapp", -1));
        assertEquals("http://localhost/b.png", recent.getString("banner_ad", null));
        assertEquals("http://localhost/banner", recent.getString("banner_url", null));
        assertEquals("Hello", recent.getString("message", null));
        assertEquals("http://localhost/msg", recent.getString("message_link", null));
        assertFalse(recent.getBoolean("show_start_ad", true));
        assertEquals("http://localhost/logo.png", recent.getString("live_logo", null));
        assertEquals("s1", recent.getString("startapp_ad_id", null));
        // Both ad switches are false and app_version 5 starts no other screen, so the two activity
        // flags stay false and nothing is started.
        assertFalse(activity.isFirstLoad());
        assertFalse(activity.isActive());
        assertNull(TestSupport.nextStarted());

        // The server's dialog: not cancelable, no close icon (cancel 0); its button opens the dialog link.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the last dialog shown, here the server dialog that showDialog
        // true brought up during start.
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Notice", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Read this", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.close).getVisibility());
        TextView button = dialog.findViewById(R.id.button);
        assertEquals("Open", button.getText().toString());
        // One click both dismisses the dialog and starts an ACTION_VIEW intent for the config's
        // dialog link.
        button.performClick();
        assertFalse(dialog.isShowing());
        Intent opened = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost/dialog", opened.getDataString());
    }

    @Test
    public void dialogCloseIconShowsOnlyWhenCancelIsOneAndClosesTheDialog() throws Exception {
        // Same as the first test's dialog but with cancel 1: the close icon shows, and it
        // dismisses without starting anything.
        server = api(config("showDialog", true, "cancel", 1));
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View close = dialog.findViewById(R.id.close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void versionAboveFiveOpensTheUpdateScreenAndAdsStartWhenEnabled() throws Exception {
        // app_version 6 is above 5, so the update screen opens. Its url, web and size extras come
        // from CONFIG's updateLink, update_web and updateSize.
        server = api(config("app_version", 6, "is_show_unity_ad", true, "is_show_start_ad", true));
        MainActivity activity = start();
        Intent update = TestSupport.nextStarted();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("http://localhost/a.apk", update.getStringExtra("url"));
        assertEquals("http://localhost/web", update.getStringExtra("web"));
        assertEquals("3 MB", update.getStringExtra("size"));
        // MainActivity finishes itself after starting the update screen.
        assertTrue(activity.isFinishing());
        // The ads stand-in records nothing; the app's own ad switches follow the config.
        assertTrue(activity.isFirstLoad());
        // With is_show_unity_ad and is_show_start_ad both true, both activity flags end up true
        // and show_start_ad is stored as true.
        assertTrue(activity.isActive());
        assertTrue(recent().getBoolean("show_start_ad", false));
    }

    @Test
    public void emptyConfigClearsTheStoredTextsAndStartsNothing() throws Exception {
        // Old values are stored first, so the checks below prove the empty config removes them
        // rather than leaving them in place.
        recent().edit().putString("banner_url", "old").putString("message", "old").commit();
        // "{}" parses, so this is the success path with every field absent: strings null, numbers
        // 0, booleans false.
        server = api("{}");
        MainActivity activity = start();
        SharedPreferences recent = recent();
        // Numbers the server leaves out arrive as 0 (the 2/10 fallbacks are only for a missing config).
        assertEquals(0, recent.getInt("server_unity", -1));
        assertEquals(0, recent.getInt("server_startapp", -1));
        // contains() is false, so these keys are removed rather than stored as null or empty text.
        assertFalse(recent.contains("banner_url"));
        assertFalse(recent.contains("message"));
        assertFalse(recent.contains("startapp_ad_id"));
        assertFalse(recent.getBoolean("show_start_ad", true));
        assertFalse(activity.isFirstLoad());
        assertFalse(activity.isActive());
        // showDialog is false and app_version is 0, which is not above 5, so no dialog, no update
        // screen, and the activity does not finish.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(TestSupport.nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedConfigShowsItsMessageAndStoresNothing() throws Exception {
        // A null config makes the config call answer 404.
        server = api(null);
        start();
        assertEquals("Error fetching config", ShadowToast.getTextOfLatestToast());
        // No server_unity key, so nothing from the config was stored on failure.
        assertFalse(recent().contains("server_unity"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Lets the drawer finish sliding (frames of the test clock) and tells whether it is open. */
    public static boolean drawerOpenAfterSliding(MainActivity activity) {
        // 40 frames of 16 ms move the test clock 640 ms, with computeScroll after each step so the
        // drawer's scroller advances. The final idle lets the drawer's callbacks run before
        // isDrawerOpen is read.
        for (int frame = 0; frame < 40; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            activity.getViewBinding().drawerLayout.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getViewBinding().drawerLayout.isDrawerOpen(activity.getViewBinding().drawerNavView);
    }

    private static View navigationButton(MainActivity activity) {
        androidx.appcompat.widget.Toolbar toolbar = activity.getViewBinding().toolbar;
        // The first ImageButton child is taken as the navigation toggle; a toolbar with none ends
        // in an AssertionError.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
