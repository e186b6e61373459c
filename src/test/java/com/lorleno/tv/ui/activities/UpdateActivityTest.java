/*
 * Robolectric tests of UpdateActivity's download button, whose label moves through Pause, Continue
 * and Install. A download runs, is paused, resumes with a Range request and completes into
 * cache/a.apk. A MockWebServer serves 256 KB of seeded random bytes, slowly to a plain request and
 * as a 206 tail to a ranged one, so the saved file can be compared byte for byte. Later clicks
 * check the unknown-sources settings intent and the installer intent. Other tests cover an
 * unreachable URL, a missing url extra and the web button.
 */
package com.lorleno.tv.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorleno.tv.TestSupport;

import databinding.ActivityUpdateBinding;
import failure.DownloadException;

import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Downloading the update to cache/a.apk, installing it, and the web button. */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    private static UpdateActivity open(Intent intent) {
        // setup runs create, start and resume, so the binding's views are ready to click.
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void downloadsPausesContinuesAndInstalls() throws Exception {
        // Seed 7 makes the bytes the same on every run; 256 * 1024 bytes is what the progress text
        // shows as 256.00KB.
        byte[] apk = new byte[256 * 1024];
        new Random(7).nextBytes(apk);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String range = request.getHeader("Range");
                // A request without a Range header gets all 262144 bytes, throttled to 8192 per
                // 250 ms: 32 steps, about 8 s, leaving time to pause.
                if (range == null) {
                    // Slow first answer, so the download can be paused on the way.
                    return new MockResponse().setBody(new Buffer().write(apk)).throttleBody(8192, 250, TimeUnit.MILLISECONDS);
                }
                // Drops every non-digit: "bytes=65536-" becomes 65536; a range with an end value
                // would run both numbers together.
                int from = Integer.parseInt(range.replaceAll("\\D", ""));
                // 206 with the bytes from that offset on; the final byte comparison only holds if
                // the activity joins this tail to the part it already saved.
                return new MockResponse().setResponseCode(206).setBody(new Buffer().write(apk, from, apk.length - from));
            }
        });
        server.start();
        UpdateActivity update = open(new Intent().putExtra("url", server.url("/a.apk").toString()));
        ActivityUpdateBinding views = update.getBinding();

        views.download.performClick();
        // The info text and progress bar change as soon as the click lands, before any byte
        // arrives.
        assertEquals("Prepare downloading", text(views.info));
        assertEquals(View.VISIBLE, views.progressbar.getVisibility());
        // The progress text ends with the total size, so this waits until the download is counting
        // bytes.
        TestSupport.waitFor(() -> text(views.info).endsWith("/256.00KB"));
        assertEquals("Pause", text(views.download));

        views.download.performClick();
        // The pause takes effect asynchronously; the label reads Continue once it has.
        TestSupport.waitFor(() -> text(views.download).equals("Continue"));
        assertEquals("Paused", text(views.info));

        views.download.performClick();
        TestSupport.waitFor(() -> text(views.info).equals("Download success"));
        assertEquals("Install", text(views.download));
        assertEquals(View.GONE, views.progressbar.getVisibility());
        // The cache file must equal the served bytes exactly, which also checks that the resumed
        // part starts at the right offset.
        assertArrayEquals(apk, Files.readAllBytes(update.getCacheDir().toPath().resolve("a.apk")));
        // The first request is the unranged one; the second must carry a Range header.
        server.takeRequest();
        assertTrue(server.takeRequest().getHeader("Range").startsWith("bytes="));
        // The server is no longer needed: installing works on the file already in the cache.
        server.shutdown();

        // Install: first the unknown-sources setting, then (granted) the installer on the provider's URI.
        views.download.performClick();
        // Without permission to install packages, the first click opens the unknown-sources
        // settings for this package instead of the installer.
        Intent settings = TestSupport.nextStarted();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:com.kriratv.app", settings.getDataString());
        // Granting the permission through the shadow package manager lets the next click go to the
        // installer.
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        views.download.performClick();
        Intent installer = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The file is offered through the provider's content URI under its cache path, with read
        // permission granted to whoever handles the intent.
        assertEquals("content://com.kriratv.app.provider/cache/a.apk", installer.getDataString());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void unreachableOrMissingUrlFails() throws Exception {
        // Started and shut down only to get a URL whose port no longer answers.
        MockWebServer gone = new MockWebServer();
        gone.start();
        String url = gone.url("/a.apk").toString();
        gone.shutdown();
        UpdateActivity update = open(new Intent().putExtra("url", url));
        update.getBinding().download.performClick();
        TestSupport.waitFor(() -> text(update.getBinding().info).startsWith("Download fail:"));
        // After a failure the button offers Continue, the same label a paused download shows.
        assertEquals("Continue", text(update.getBinding().download));

        UpdateActivity noUrl = open(new Intent());
        // With no url extra the click throws DownloadException out of performClick instead of
        // showing a failure in the info text.
        DownloadException error = assertThrows(DownloadException.class, noUrl.getBinding().download::performClick);
        assertEquals("uri cannot be null.", error.getMessage());
    }

    @Test
    public void webButtonOpensTheWebLink() {
        UpdateActivity update = open(new Intent().putExtra("web", "https://example.com/app"));
        update.getBinding().web.performClick();

        Intent opened = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app", opened.getDataString());
        // The web button opens its link and finishes the update screen.
        assertTrue(update.isFinishing());
    }
}
