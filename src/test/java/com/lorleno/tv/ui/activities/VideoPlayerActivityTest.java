/*
 * Robolectric tests of VideoPlayerActivity, started with the extras the app's lists use and with
 * the injected base URL pointed at a local MockWebServer. serve builds that server: "/go"
 * redirects to a generated WAV stream, other paths answer from a map, and every request is logged
 * in requested. playing compares the static player's current media URI with a server path.
 * answered looks for the server's ip in a list's LiveData value. The tests cover sources,
 * controls, the live and channel lists, and the insets split.
 */
package com.lorleno.tv.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.chip.Chip;
import com.kriratv.app.R;
import com.lorleno.tv.TestSupport;
import com.lorleno.tv.data.models.DataX;
import com.lorleno.tv.data.models.live.Data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.di.SingletonComponentImpl;
import app.playback.ApiResult;
import app.ui.VideoPlayerEventListener;
import app.ui.VideoPlayerRefreshListener;
import dagger.hilt.internal.GeneratedComponentManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The player, started as the lists start it, against a local server for the stream and the list. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * Three channels in categories 5 and 6; ip "server" is what answered looks for to tell this
     * answer from a cached one.
     */
    private static final String CHANNELS = "{\"data\":[{\"id\":1,\"category_id\":5,\"title\":\"One\",\"url\":\"u\"},"
            + "{\"id\":2,\"category_id\":6,\"title\":\"Two\",\"url\":\"u\"},"
            + "{\"id\":3,\"category_id\":5,\"title\":\"Three\",\"url\":\"u\"}],\"message\":\"m\",\"ip\":\"server\"}";

    private MockWebServer server;
    /**
     * Written on the server's threads and read on the test thread, hence a copy-on-write list;
     * entries read like "GET /live.wav".
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        TestSupport.startProviders();
        // The player and the controller's first-change flag are static: the sandbox keeps them between tests.
        VideoPlayerActivity.player = null;
        VideoPlayerActivity.firstControllerChange = true;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void playsTheLinkWithItsSourcesAndTheCategoryList() throws Exception {
        // Only the channels list is served; "/page.php" in the out extra answers 404 but is never
        // chosen here.
        serve(Map.of("channels", CHANNELS));
        // id "5" picks category 5; out holds two sources split on ";", one chip each.
        VideoPlayerActivity activity = start(new Intent().putExtra("link", url("/go"))
                .putExtra("out", url("/go") + ";" + url("/page.php")).putExtra("id", "5")).get();

        // "/go" redirects to the stream; the view model resolves it and the player loads and plays it.
        TestSupport.waitFor(() -> playing("/live.wav") && requested.contains("GET /live.wav"));
        // Past the wait, the media item is the stream "/go" redirected to, and the server has had
        // a GET for it.
        assertTrue(VideoPlayerActivity.player.getPlayWhenReady());
        // Two sources give two chips in chipGroup and two in chipContainer, the row shown over the
        // player in landscape; the first chip starts checked.
        assertEquals(2, activity.getViewBinding().chipGroup.getChildCount());
        assertEquals(2, activity.getViewBinding().chipContainer.getChildCount());
        assertTrue(((Chip) activity.getViewBinding().chipGroup.getChildAt(0)).isChecked());
        // Channels of category 5 only, the last first.
        TestSupport.waitFor(() -> answered(activity.getViewModel().getChannelList()));
        // Channel 2 is in category 6 and is left out; 3 comes before 1.
        assertEquals(List.of(3, 1), activity.getChannelAdapter().getItems().stream().map(DataX::getId).collect(Collectors.toList()));
        assertEquals(View.GONE, activity.getViewBinding().loadingView.getVisibility());
        assertEquals(View.GONE, activity.getViewBinding().emptyView.getVisibility());
        // The cast button's click only has to not throw; nothing is asserted after it.
        activity.getViewBinding().castButton.performClick();
    }

    @Test
    public void sourcesGoToThePlayerOrThroughTheWebView() throws Exception {
        serve(Map.of());
        // Four sources: a stream with a pipe suffix, a .php page without one, a type=web page, and
        // a .php page with a pipe.
        String[] out = {url("/live.wav") + "|Referer=a", url("/page.php"), url("/watch?type=web"), url("/page.php") + "|Referer=b"};
        // link is out[0], so that source plays first; playing checks "/live.wav" without
        // "|Referer=a", so the part after the pipe is dropped.
        VideoPlayerActivity activity = start(new Intent().putExtra("link", out[0]).putExtra("out", String.join(";", out))).get();
        TestSupport.waitFor(() -> playing("/live.wav"));

        // A .php page without a pipe stops the player and is searched in a WebView for its stream.
        activity.getViewBinding().chipGroup.getChildAt(1).performClick();
        // Choosing chip 1 released the player, and the matching chip in chipContainer was checked
        // too, so both rows stay in step.
        assertNull(VideoPlayerActivity.player);
        assertTrue(((Chip) activity.getViewBinding().chipContainer.getChildAt(1)).isChecked());
        WebView page = activity.getWebView();
        assertEquals(out[1], shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Two stream loads arrive in turn; the first one found is the one played.
        client.onLoadResource(page, url("/first.m3u8"));
        client.onLoadResource(page, url("/second.m3u8"));
        TestSupport.waitFor(() -> playing("/first.m3u8"));
        // Once a stream is found, the WebView is destroyed and the activity drops its reference.
        assertTrue(shadowOf(page).wasDestroyCalled());
        assertNull(activity.getWebView());

        // type=web likewise; a stream the page navigates to is taken instead of loaded.
        activity.getViewBinding().chipContainer.getChildAt(2).performClick();
        // This time the click was in chipContainer and chipGroup followed: the rows are kept in
        // step from either side.
        assertTrue(((Chip) activity.getViewBinding().chipGroup.getChildAt(2)).isChecked());
        page = activity.getWebView();
        assertEquals(out[2], shadowOf(page).getLastLoadedUrl());
        // Returning true keeps the WebView from loading the .m3u8 itself; the activity plays it
        // instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(url("/nav.m3u8"))));
        TestSupport.waitFor(() -> playing("/nav.m3u8"));

        // With a pipe the address goes to the player as it is, without what follows the pipe.
        activity.getViewBinding().chipGroup.getChildAt(3).performClick();
        // With a pipe, the .php address goes straight to the player and no WebView is made.
        assertNull(activity.getWebView());
        // No wait is needed: the media item is already set when the click returns.
        assertTrue(playing("/page.php"));
    }

    @Test
    public void controlsDriveThePlayer() throws Exception {
        serve(Map.of());
        // Declaring picture-in-picture support lets the activity set up the PiP actions that
        // mediaAction looks up below.
        shadowOf(TestSupport.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        ActivityController<VideoPlayerActivity> controller = start(new Intent().putExtra("link", url("/live.wav")));
        VideoPlayerActivity activity = controller.get();
        // The player's thread works on the (test's) clock: let it run.
        TestSupport.waitFor(() -> {
            // isPlaying needs the player ready with playWhenReady set; each round moves the clock
            // 10 ms until it is.
            ShadowSystemClock.advanceBy(10, TimeUnit.MILLISECONDS);
            return playing("/live.wav") && VideoPlayerActivity.player.isPlaying();
        });
        ExoPlayer player = VideoPlayerActivity.player;
        // Right after playing starts the controller timeout is 1166 ms; after scrubbing it reads
        // 3500.
        assertEquals(1166, activity.playerView.getControllerShowTimeoutMs());

        // Quality: the track selector's dialog.
        activity.getViewBinding().qualityButton.performClick();
        // The quality dialog is dismissed at once, so it does not stay over the views clicked
        // next.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Orientation: portrait asks for landscape; in landscape the chips move onto the player, and back.
        activity.getViewBinding().rotateButton.performClick();
        // The first click only asks for landscape; the new configuration is delivered by hand
        // below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange hands the landscape configuration to the activity, which hides panel
        // and shows chipContainer over the player.
        controller.configurationChange(landscape);
        assertEquals(View.GONE, activity.getViewBinding().panel.getVisibility());
        assertEquals(View.VISIBLE, activity.getViewBinding().chipContainer.getVisibility());
        // A click while in landscape asks for portrait.
        activity.getViewBinding().rotateButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Lock: the controls give way to a cover that takes the taps itself; Unlock brings them back.
        activity.getViewBinding().lockButton.performClick();
        // Locking hides the normal controls and shows the locked cover.
        assertEquals(View.GONE, activity.getViewBinding().controls.getVisibility());
        assertEquals(View.VISIBLE, activity.getViewBinding().lockedControls.getVisibility());
        // performClick returns true only when a click listener ran, so the cover takes the tap
        // itself.
        assertTrue(activity.getViewBinding().lockedControls.performClick());
        activity.getViewBinding().unlockButton.performClick();
        assertEquals(View.VISIBLE, activity.getViewBinding().controls.getVisibility());
        assertEquals(View.GONE, activity.getViewBinding().lockedControls.getVisibility());

        // Controller visibility is followed.
        activity.playerView.hideController();
        // Idling 500 ms of the main looper's clock lets the controller's hide and its visibility
        // callback run before the static controllerVisible is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(VideoPlayerActivity.controllerVisible);
        activity.playerView.showController();
        assertTrue(VideoPlayerActivity.controllerVisible);

        // Scrubbing pauses while dragging and resumes after.
        DefaultTimeBar timeBar = activity.playerView.findViewById(R.id.exo_progress);
        // touch presses at half the bar's width and drags to 60%, at mid height; while dragging
        // playWhenReady is off and the controller timeout is -1.
        touch(timeBar, MotionEvent.ACTION_DOWN, 0.5f);
        touch(timeBar, MotionEvent.ACTION_MOVE, 0.6f);
        assertTrue(activity.isScrubbing());
        assertFalse(player.getPlayWhenReady());
        assertEquals(-1, activity.playerView.getControllerShowTimeoutMs());
        touch(timeBar, MotionEvent.ACTION_UP, 0.6f);
        assertFalse(activity.isScrubbing());
        assertTrue(player.getPlayWhenReady());
        // On release playing resumes and the controller timeout becomes 3500 ms.
        assertEquals(3500, activity.playerView.getControllerShowTimeoutMs());

        // Picture in picture: a second after playing starts the window offers pause, which pauses.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // mediaAction looks the PendingIntent up by request code with FLAG_NO_CREATE, so its
        // assertNotNull fails unless the activity has already made that action.
        mediaAction(activity, activity.pauseActionCode).send();
        TestSupport.waitFor(() -> !player.getPlayWhenReady());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // While paused from the PiP action the controller timeout reads -1.
        assertEquals(-1, activity.playerView.getControllerShowTimeoutMs());
        mediaAction(activity, activity.playActionCode).send();
        TestSupport.waitFor(player::getPlayWhenReady);

        // Pull to reload plays the same address with a new player.
        new VideoPlayerRefreshListener(activity).onRefresh();
        // onRefresh is called directly rather than by a swipe; refreshing ends at once and a new
        // player is made for the same URI.
        assertFalse(activity.getViewBinding().swipeRefreshLayout.isRefreshing());
        TestSupport.waitFor(() -> VideoPlayerActivity.player != player && playing("/live.wav"));

        // Set to wait for a display change: ready does not start playing, the display's change does.
        ExoPlayer reloaded = VideoPlayerActivity.player;
        // The reloaded player is paused, then three flags are set by hand to reach the state where
        // ready must wait for a display change.
        reloaded.setPlayWhenReady(false);
        activity.getSettings().setWaitForDisplayChange(true);
        activity.setAwaitingDisplayChange(true);
        activity.setFirstReady(true);
        // STATE_READY is fed to the listener directly; playWhenReady stays false because a display
        // change is awaited.
        new VideoPlayerEventListener(activity).onPlaybackStateChanged(Player.STATE_READY);
        assertFalse(reloaded.getPlayWhenReady());
        // changeDisplay applies the "land" qualifier to the default display, and idling delivers
        // the display change that starts playback.
        ShadowDisplayManager.changeDisplay(Display.DEFAULT_DISPLAY, "land");
        ShadowLooper.idleMainLooper();
        assertTrue(reloaded.getPlayWhenReady());
    }

    @Test
    public void liveListShowsMatchesThatHaveStarted() throws Exception {
        // Match times are "dd.MM.yyyy, HH:mm" at GMT+06:00.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
        // Formatting in GMT+06:00 means the activity, reading in that zone, sees the intended
        // instants.
        format.setTimeZone(TimeZone.getTimeZone("GMT+06:00"));
        // Wall-clock time: matches 1 and 3 started an hour and a minute ago, match 2 starts an
        // hour from now.
        long now = System.currentTimeMillis();
        String live = "{\"data\":[" + match(1, format.format(new Date(now - 3_600_000))) + ","
                + match(2, format.format(new Date(now + 3_600_000))) + ","
                + match(3, format.format(new Date(now - 60_000))) + "],\"message\":\"m\",\"ip\":\"server\"}";
        serve(Map.of("live", live));
        VideoPlayerActivity activity = start(new Intent().putExtra("link", url("/live.wav")).putExtra("isLive", true)).get();
        TestSupport.waitFor(() -> answered(activity.getViewModel().getLiveList()));
        // Match 2 has not started and is left out; 3 comes before 1.
        assertEquals(List.of(3, 1), activity.getLiveAdapter().getItems().stream().map(Data::getId).collect(Collectors.toList()));
        assertEquals(View.GONE, activity.getViewBinding().emptyView.getVisibility());
    }

    @Test
    public void listShowsEmptyLoadingAndError() throws Exception {
        serve(Map.of("live", "{\"data\":[],\"message\":\"m\",\"ip\":\"server\"}"));
        VideoPlayerActivity live = start(new Intent().putExtra("link", url("/live.wav")).putExtra("isLive", true)).get();
        TestSupport.waitFor(() -> answered(live.getViewModel().getLiveList()));
        assertEquals(View.GONE, live.getViewBinding().loadingView.getVisibility());
        assertEquals(View.VISIBLE, live.getViewBinding().emptyView.getVisibility());
        // A loading result set by hand shows the loading view follows the LiveData value.
        live.getViewModel().getLiveList().setValue(ApiResult.ApiResultFactory.loading());
        assertEquals(View.VISIBLE, live.getViewBinding().loadingView.getVisibility());

        // The server has no channels list: the error is shown and loading ends.
        VideoPlayerActivity channels = start(new Intent().putExtra("link", url("/live.wav")).putExtra("id", "5")).get();
        // No "channels" entry, so "/channels" answers 404 and the error toast appears; waiting on
        // both makes sure it is this request's error.
        TestSupport.waitFor(() -> requested.contains("GET /channels") && "Error fetching categories".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, channels.getViewBinding().loadingView.getVisibility());
    }

    @Test
    public void insetsSplitIntoCutoutPaddingAndMargins() throws Exception {
        serve(Map.of());
        VideoPlayerActivity activity = start(new Intent().putExtra("link", url("/live.wav"))).get();
        View bar = activity.playerView.findViewById(R.id.exo_bottom_bar);
        View progress = activity.playerView.findViewById(R.id.exo_progress);
        // System insets: left 30, top 10, right 40, bottom 20.
        Insets system = Insets.of(30, 10, 40, 20);

        // The left inset is the cutout's: padding; the right one is not: margin.
        activity.playerView.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(system)
                .setDisplayCutout(new DisplayCutout(Insets.of(30, 0, 0, 0), null, null, null, null)).build());
        // With a left cutout the player view keeps top and bottom as padding; the bar pads left
        // and takes right as a margin; the progress bar pads both sides.
        assertEquals(List.of(0, 10, 0, 20), padding(activity.playerView));
        assertEquals(List.of(30, 0, 0, 0), padding(bar));
        assertEquals(List.of(0, 0, 40, 0), margins(bar));
        assertEquals(List.of(30, 0, 40, 0), padding(progress));

        // The right inset is the cutout's: padding; without a cutout both sides are margins.
        activity.playerView.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(system)
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 0, 40, 0), null, null, null, null)).build());
        // A right cutout swaps the split: right 40 becomes padding and left 30 a margin.
        assertEquals(List.of(0, 0, 40, 0), padding(bar));
        assertEquals(List.of(30, 0, 0, 0), margins(bar));
        // Without a cutout the bar has no side padding and both sides are margins.
        activity.playerView.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(system).build());
        assertEquals(List.of(0, 0, 0, 0), padding(bar));
        assertEquals(List.of(30, 0, 40, 0), margins(bar));
    }

    /**
     * A local server: "/go" redirects to the stream "/live.wav" (20 s of A-law audio, which no renderer
     * here takes, so the player runs on the clock); other paths answer from the map.
     */
    private void serve(Map<String, String> answers) throws Exception {
        // A 44-byte WAV header: RIFF size is 36 plus the data length, then a 16-byte fmt chunk
        // with format 6, one channel, 8000 samples and 8000 bytes per second, block align 1 and 8
        // bits. 160000 zero bytes at 8000 bytes per second is 20 s.
        Buffer wav = new Buffer().writeUtf8("RIFF").writeIntLe(36 + 160_000).writeUtf8("WAVEfmt ").writeIntLe(16)
                .writeShortLe(6).writeShortLe(1).writeIntLe(8000).writeIntLe(8000).writeShortLe(1).writeShortLe(8)
                .writeUtf8("data").writeIntLe(160_000).write(new byte[160_000]);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requested.add(request.getMethod() + " " + path);
                // The map is read before the fixed paths are matched, so a map entry for "go" or
                // "live.wav" is never used.
                String body = answers.get(path.substring(1));
                if (path.equals("/go")) {
                    return new MockResponse().setResponseCode(302).setHeader("Location", "/live.wav");
                } else if (path.equals("/live.wav")) {
                    // HEAD gets an empty 200. GET gets a clone, because writing a Buffer consumes
                    // it, so each request needs its own copy of the whole stream.
                    return request.getMethod().equals("HEAD") ? new MockResponse() : new MockResponse().setBody(wav.clone());
                }
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
    }

    /** Whether the list holds the server's answer; a cached one carries the stored or default ip. */
    private static boolean answered(LiveData<?> list) {
        // Depends on the value's toString showing "ip=server"; a null value reads as "null" and
        // gives false.
        return String.valueOf(list.getValue()).contains("ip=server");
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    /** Starts the player as the lists do, with the app's API address pointed at the local server. */
    private ActivityController<VideoPlayerActivity> start(Intent extras) {
        // The holder is set before the activity is built, so the view model's list calls go to
        // this server.
        SingletonComponentImpl component = (SingletonComponentImpl) ((GeneratedComponentManager<?>) TestSupport.app()).generatedComponent();
        component.baseUrlHolderProvider.get().setBaseUrl(url("/"));
        Intent intent = new Intent(TestSupport.app(), VideoPlayerActivity.class).putExtras(extras);
        // setup runs the activity to resumed; the controller is returned so a test can deliver
        // configuration changes.
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
    }

    private boolean playing(String path) {
        ExoPlayer player = VideoPlayerActivity.player;
        // Compares with the full URL built from this server, port included; a released player
        // (null) gives false.
        return player != null && player.getCurrentMediaItem() != null
                && player.getCurrentMediaItem().localConfiguration.uri.equals(Uri.parse(url(path)));
    }

    private static PendingIntent mediaAction(VideoPlayerActivity activity, int code) {
        Intent intent = new Intent("com.kriratv.app.MEDIA_CONTROL").setPackage(activity.getPackageName());
        // FLAG_NO_CREATE returns null unless a broadcast PendingIntent with this request code and
        // an equal intent (same action and package) already exists.
        PendingIntent action = PendingIntent.getBroadcast(activity, code, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(action);
        return action;
    }

    private static void touch(View view, int action, float across) {
        // Down time and event time are both now; x is the given fraction of the view's width and y
        // its middle; the event is recycled after dispatch.
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, action, view.getWidth() * across, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static WebResourceRequest request(String address) {
        // A main-frame GET with no redirect, gesture or headers; only the URL differs between
        // calls.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(address);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    private static String match(int id, String time) {
        // Every match gets the same url, type, teams and tournament; only id and time vary.
        return "{\"id\":" + id + ",\"url\":\"u\",\"type\":\"t\",\"team_a_name\":\"A\",\"team_b_name\":\"B\",\"time\":\""
                + time + "\",\"tournament_name\":\"T\",\"highlight\":0}";
    }

    private static List<Integer> padding(View view) {
        return List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    private static List<Integer> margins(View view) {
        // The cast fails unless the view's layout params support margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return List.of(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
    }
}
