/*
 * Helpers shared by the Robolectric activity tests. startProviders creates the manifest's content
 * providers. api serves canned JSON from a local MockWebServer, keyed by request path, and useApi
 * stores that server's address where the app reads its base URL. waitFor drives the main looper
 * until a condition holds. A test usually calls startProviders in setup, then api and useApi
 * before building an activity, then waitFor on the result. nextStarted and app both read the one
 * Robolectric application.
 */
package com.lorleno.tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import com.google.firebase.provider.FirebaseInitProvider;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared test helpers: a local API server with given answers, and waiting for the app's background work. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Creates the content providers the manifest declares, as Android does when the app's process starts. */
    public static void startProviders() {
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /** Starts a local server answering each path ("config", "live", …) with its JSON; other paths get 404. */
    public static MockWebServer api(Map<String, String> answers) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The leading slash is dropped, so "/config" looks up "config" and "/a/b" looks up
                // "a/b"; encodedPath carries no query string, so any query is ignored in the
                // lookup.
                String body = answers.get(request.getRequestUrl().encodedPath().substring(1));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        return server;
    }

    /** Points the app's stored base URL at the given server, as the splash screen does. */
    public static void useApi(MockWebServer server) {
        // commit rather than apply, so the value is written before the call returns and before an
        // activity built next reads it.
        app().getSharedPreferences("recent", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
    }

    /** Runs the main looper until the condition holds (the app's network and database work posts back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time, not the Robolectric clock, bounds the wait; the 20 ms sleep
        // gives background threads time to post their results between idles.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check runs whatever was posted, so a condition that one idle
            // satisfies returns without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
