/*
 * Robolectric tests of SplashActivity against a MockWebServer bound to port 8080, the default base
 * URL the class comment names. The server answers "/config" with the config field when it is set
 * and 404 otherwise. Each test sets config, builds the splash and waits until it finishes or shows
 * its toast, then checks the started intent and the stored base URL. One test pushes a failed Task
 * through the splash's fetch listeners; another starts the splash with a link extra.
 */
package com.lorleno.tv.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import app.ui.FetchFailedCallback;
import app.ui.FetchFailureListener;
import app.ui.FetchSuccessListener;
import app.ui.RemoteConfigFetchListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorleno.tv.TestSupport;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The splash reaches the API through the remote-config default base URL (http://localhost:8080/). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Set by each test before the splash is built and read by the dispatcher on the server's
     * thread; null makes "/config" answer 404.
     */
    private String config;

    @Before
    public void setUp() throws Exception {
        TestSupport.startProviders();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes any query string, so only a bare "/config" request gets the
                // body.
                return request.getPath().equals("/config") && config != null
                        ? new MockResponse().setBody(config) : new MockResponse().setResponseCode(404);
            }
        });
        // A fixed port, because the splash's URL comes from a default rather than from the test;
        // the test fails in setUp if 8080 is taken.
        server.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        // Each splash makes its config call; let it reach this server before the port goes to the next test.
        TestSupport.waitFor(() -> server.getRequestCount() > 0);
        server.shutdown();
    }

    @Test
    public void fetchesConfigStoresBaseUrlAndOpensMain() throws Exception {
        // Version 5 leads to MainActivity, not the update screen.
        config = "{\"app_version\":5}";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // isFinishing turns true once the splash has started its next screen, which happens after
        // the config call and the listeners on the main looper.
        TestSupport.waitFor(splash::isFinishing);

        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertEquals("/config", server.takeRequest().getPath());
        // Reads the holder's baseUrl field directly; the splash has set it and stored the same
        // value in "recent" as base_url.
        assertEquals("http://localhost:8080/", splash.baseUrlHolder.baseUrl);
        assertEquals("http://localhost:8080/",
                splash.getSharedPreferences("recent", Context.MODE_PRIVATE).getString("base_url", null));
        // topics holds the subscriptions made so far, and the splash's topic must be among them.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("lorleno-hindi-releases"));
    }

    @Test
    public void versionAboveFiveOpensUpdateWithItsLinks() throws Exception {
        config = "{\"app_version\":6,\"updateLink\":\"http://localhost/a.apk\",\"update_web\":\"http://localhost/web\","
                + "\"updateSize\":\"12 MB\"}";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(splash::isFinishing);

        Intent next = TestSupport.nextStarted();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost/a.apk", next.getStringExtra("url"));
        assertEquals("http://localhost/web", next.getStringExtra("web"));
        assertEquals("12 MB", next.getStringExtra("size"));
        // Only the update screen is started; no MainActivity follows it.
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void failedConfigShowsItsMessageAndFailedFetchStillMovesOn() throws Exception {
        // The config call answers 404: the splash shows the message and stays.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // config is null here, so "/config" answers 404 and the splash shows this toast instead of
        // moving on.
        TestSupport.waitFor(() -> "Error fetching config".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestSupport.nextStarted());

        // The Firebase stand-in's fetch cannot fail, so a failed fetch task gets the listeners the splash registers.
        Task<Boolean> failed = Tasks.forException(new IOException("offline"));
        failed.addOnFailureListener(new FetchFailureListener(splash))
                .addOnSuccessListener(new FetchSuccessListener(splash))
                .addOnCompleteListener(splash, new RemoteConfigFetchListener(FirebaseRemoteConfig.getInstance(), splash))
                .addOnCanceledListener(new FetchFailedCallback(splash));
        // Task listeners run on the main thread by default, so waitFor idles it until the splash
        // finishes and opens MainActivity.
        TestSupport.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void launchLinkIsOpened() {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("link", "https://example.com/match");
        // The link is opened during setup, so the started intent can be read without waiting.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        Intent opened = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/match", opened.getDataString());
        // The browsable category is set on the opened intent, and the splash finishes as soon as
        // it hands the link on.
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(splash.isFinishing());
    }
}
