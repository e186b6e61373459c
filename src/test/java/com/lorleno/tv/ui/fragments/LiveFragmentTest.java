/*
 * Robolectric tests of the Live screen, plus static helpers reused by the other list tests. serve
 * fills a path-to-JSON map that a MockWebServer dispatcher reads, and points the app's base URL
 * and database at the test. hold makes one path block on a latch until the test calls
 * gate.countDown(). The remaining helpers open MainActivity, read the current navigation fragment,
 * lay out a RecyclerView to reach its rows, trigger pull-to-refresh, and read the "recent"
 * preferences. The required order is serve, then hold (if needed) before the request, then open.
 */
package com.lorleno.tv.ui.fragments;

import static com.lorleno.tv.TestSupport.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.*;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.di.*;
import app.playback.ApiResult;
import com.kriratv.app.R;
import com.lorleno.tv.data.models.live.Data;
import com.lorleno.tv.db.AppDataBase;
import com.lorleno.tv.ui.activities.*;
import com.lorleno.tv.ui.viewmodels.MainViewModel;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Live, with its banner; the helpers serve the other list tests too. */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {
    /**
     * Tests replace answers mid-test while the server thread reads them, so the map is concurrent.
     */
    static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Only one path at a time can be held. It is volatile because the dispatcher thread reads it.
     */
    static volatile String gated = "";
    /**
     * The initial count of 0 makes await return at once, so no request waits until hold installs a
     * new latch.
     */
    static volatile CountDownLatch gate = new CountDownLatch(0);
    public static MockWebServer server;
    public static MainActivity main;

    /** Serves path, json, … (a held path waits for the gate); points the app at it as the splash does. */
    public static void serve(String... pathJson) throws Exception {
        startProviders();
        answers.clear();
        gated = "";
        for (int i = 0; i < pathJson.length; i += 2) answers.put(pathJson[i], pathJson[i + 1]);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                // Dropping the leading '/' turns "/live" into the key "live". Query strings are
                // not part of encodedPath.
                String path = r.getRequestUrl().encodedPath().substring(1);
                // A held request waits up to 10 seconds and then answers anyway, whether or not
                // the gate opened.
                if (path.equals(gated)) gate.await(10, TimeUnit.SECONDS);
                String body = answers.get(path);
                // Any path without an answer gets a 404. This is how serve() with no arguments
                // produces API errors.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        useApi(server);
        ((SingletonComponentImpl) ((HiltBaseApplication) app()).generatedComponent())
                .baseUrlHolderProvider.get().setBaseUrl(server.url("/").toString());
        // The static INSTANCE is replaced with a newly built database, and cache() writes into it.
        AppDataBase.INSTANCE = AppDataBase.Companion.buildDatabase(app());
    }

    public static MainActivity open() {
        // setup() drives the activity through create, start and resume before the test inspects
        // it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (nextStarted() != null) ; // the permission request
        return main;
    }

    @After
    public void stop() throws Exception {
        // Counting down releases any dispatcher thread still blocked on the gate, so shutdown does
        // not wait on it.
        gate.countDown();
        if (server != null) server.shutdown();
    }

    static void hold(String path) {
        gated = path;
        // A new latch is needed because a used one stays at 0. hold must run before the app sends
        // the request.
        gate = new CountDownLatch(1);
    }

    static void cache(String sql) {
        // The SQL runs directly on the writable database, so the VALUES must follow the table's
        // column order.
        AppDataBase.INSTANCE.getOpenHelper().getWritableDatabase().execSQL(sql);
    }

    public static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return app().getSharedPreferences("recent", 0);
    }

    /** Ads on (is_show_unity_ad, is_show_start_ad) with both intervals 2. */
    static final String CONFIG = "{\"message\":\"Goal alerts\",\"message_link\":\"http://msg.example/\",\"banner_url\":\"http://banner.example/\","
            + "\"is_show_unity_ad\":true,\"is_show_start_ad\":true,\"unity_interval\":2,\"startapp_interval\":2,\"app_version\":1}";

    static String list(String... items) {
        return "{\"data\":[" + String.join(",", items) + "],\"message\":\"m\",\"ip\":\"1\"}";
    }

    /** Its time is the given minutes from now, written as the API does (GMT+06:00). */
    static String match(int id, String url, long minutes, int published) {
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+06:00"));
        return String.format(Locale.US, "{\"id\":%d,\"url\":\"%s\",\"type\":\"T\",\"team_a_name\":\"A\",\"team_b_name\":\"B\",\"time\":\"%s\","
                + "\"tournament_name\":\"Cup %d\",\"highlight\":0,\"published\":%d}", id, url, f.format(new Date(System.currentTimeMillis() + minutes * 60000)), id, published);
    }

    /**
     * The bytes are Base64-encoded, then the result is Base64-encoded again, using the platform
     * default charset for getBytes.
     */
    public static String enc2(String s) {
        Base64.Encoder e = Base64.getEncoder();
        return e.encodeToString(e.encode(s.getBytes()));
    }

    static <T extends Fragment> T current() {
        // Idling runs pending navigation transactions first, so the returned fragment is the one
        // just navigated to. The cast is unchecked and fails at the caller if the type differs.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static View at(RecyclerView list, int position) {
        // An exact 3000 by 3000 measure and layout makes the RecyclerView create rows for the
        // early positions. findViewByPosition returns null for a position not laid out.
        int size = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 3000, 3000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Binds row 0 again, with no new row made: it shows its own match ("Cup 1"), and the last made row keeps its own. */
    static void rebindFirst(RecyclerView rows) {
        // The existing holder is bound again, so the check sees what a rebind writes into a row.
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(at(rows, 0)), 0);
        assertEquals("Cup 1", ((TextView) at(rows, 0).findViewById(R.id.tournament_name)).getText().toString());
        assertNotEquals("Cup 1", ((TextView) at(rows, 2).findViewById(R.id.tournament_name)).getText().toString());
    }

    static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reading the private listener and calling onRefresh runs the screen's refresh code
        // without a touch gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    static ApiResult.Status status(Fragment f, Function<MainViewModel, LiveData<? extends ApiResult<?>>> list) {
        // The model comes from a ViewModelProvider scoped to the fragment. The result is null
        // before the LiveData holds any value.
        ApiResult<?> r = list.apply(new ViewModelProvider(f).get(MainViewModel.class)).getValue();
        return r == null ? null : r.status;
    }

    static Intent player() {
        Intent play = nextStarted();
        // This fails if the next started intent is not for VideoPlayerActivity.
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        return play;
    }

    @Test
    public void liveListsTapsRefreshesAndExits() throws Exception {
        // Two links separated by ';'. The player's "link" is expected to be the first, and "out"
        // the whole string.
        String out = "http://s.example/one.m3u8;http://s.example/alt.m3u8";
        serve("config", CONFIG, "live", list(match(1, enc2(out), -30, 0), match(2, enc2("two"), 90, 0)));
        prefs().edit().putString("message", "Goal alerts").commit();
        hold("live"); // the config first: the banner reads its link when bound
        open();
        // Waiting for "server_unity" shows the config was stored before the held live list is
        // released.
        waitFor(() -> prefs().contains("server_unity"));
        gate.countDown();
        LiveFragment live = current();
        List<Data> items = live.getAdapter().getItems();
        View spinner = live.getViewBinding().progressBar;
        waitFor(() -> items.size() == 2 && spinner.getVisibility() == GONE && prefs().contains("server_unity"));
        assertEquals("Goal alerts", live.getViewBinding().live.getText().toString());
        live.getViewBinding().live.performClick();
        assertEquals("http://msg.example/", nextStarted().getDataString());
        prefs().edit().remove("message_link").commit(); // unset: the fallback link, with a scheme a browser takes
        live.getViewBinding().live.performClick();
        assertEquals("https", nextStarted().getData().getScheme());
        RecyclerView rows = live.getViewBinding().liveRecycler;
        // Position 1 is the banner, placed between the two matches.
        at(rows, 1).findViewById(R.id.banner_image).performClick();
        assertEquals("http://banner.example/", nextStarted().getDataString());
        rebindFirst(rows);

        at(rows, 0).performClick(); // ads on: the stand-in's ad completes, then the player opens
        Intent play = player();
        assertEquals("http://s.example/one.m3u8", play.getStringExtra("link"));
        assertEquals(out, play.getStringExtra("out"));
        assertTrue(play.getBooleanExtra("isLive", false));
        // The tap also stores the match id and the full link string in preferences.
        assertEquals("1", prefs().getString("id", null));
        assertEquals(out, prefs().getString("out", null));
        assertEquals(1, prefs().getInt("count", 0)); // the first ad of this hour

        // a refresh shows the cached list while loading, then the API's
        cache("INSERT INTO live VALUES (9, 'u', 'T', 'Cached', 'B', '', '', '01.01.2020, 10:00', 'Old', 0)");
        answers.put("live", list(match(3, "x", 5, 0), match(4, "y", 6, 0)));
        hold("live");
        pull(live.getViewBinding().swipeRefreshLayout);
        // Three items are the two earlier matches plus cached row 9, shown while the API answer is
        // held.
        waitFor(() -> items.size() == 3 && spinner.getVisibility() == VISIBLE);
        assertEquals("Cached", items.get(2).getTeam_a_name());
        gate.countDown();
        waitFor(() -> items.size() == 2 && items.get(0).getId() == 3);

        OnBackPressedDispatcher back = main.getOnBackPressedDispatcher();
        back.onBackPressed();
        assertEquals(" Click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 seconds lets the first press expire, so the second press only warns again
        // and the third, inside the window, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back.onBackPressed();
        assertFalse(main.isFinishing());
        back.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void matchTapDecodesTheLinkAndFollowsTheAdRule() throws Exception {
        String plain = "http://plain.example/xy";
        serve("live", list(match(1, enc2("http://s.example/a.m3u8;b"), 0, 0), match(2, plain, 0, 0)));
        open();
        LiveFragment live = current();
        List<Data> items = live.getAdapter().getItems();
        waitFor(() -> items.size() == 2);
        // The time is captured once so that "lastWatched" can be compared exactly after each tap.
        long now = System.currentTimeMillis();
        // {count, minutes since the last ad, count after}: past server_unity (2) within the hour the ad is skipped
        for (int[] c : new int[][] {{3, 10, 3}, {3, 61, 1}, {2, 10, 3}}) {
            prefs().edit().putInt("server_unity", 2).putInt("count", c[0]).putLong("lastWatched", now - c[1] * 60000L).commit();
            live.getAdapter().getClickCallback().onItemClicked(items.get(0));
            assertEquals("http://s.example/a.m3u8", player().getStringExtra("link"));
            assertEquals(c[2], prefs().getInt("count", 0));
            // "lastWatched" stays unchanged exactly when the count is unchanged, meaning no ad was
            // shown.
            assertEquals(c[0] == c[2], prefs().getLong("lastWatched", 0) == now - c[1] * 60000L);
        }
        main.setFirstLoad(false); // ads off
        live.getAdapter().getClickCallback().onItemClicked(items.get(1));
        Intent play = player();
        assertEquals(List.of(plain, plain), List.of(play.getStringExtra("link"), play.getStringExtra("out"))); // not Base64: as it is
        // With ads off, the tap leaves the count where the last case left it.
        assertEquals(3, prefs().getInt("count", 0));
    }

    @Test
    public void apiErrorsHideTheSpinnerAndListNothing() throws Exception {
        // No answers are registered, so every request gets a 404.
        serve();
        open();
        LiveFragment live = current();
        waitFor(() -> status(live, MainViewModel::getLiveList) == ApiResult.Status.ERROR);
        // Whether the empty cache reached the screen before the error depends on timing: only the error is checked.
        assertEquals(List.of(GONE, 0), List.of(live.getViewBinding().progressBar.getVisibility(),
                live.getAdapter().getItemCount()));
        // The highlight list is then checked for the same error handling.
        main.getViewBinding().navView.setSelectedItemId(R.id.highlightFragment);
        HighlightFragment hl = current();
        waitFor(() -> status(hl, MainViewModel::getHighlightList) == ApiResult.Status.ERROR);
        assertEquals(List.of(GONE, 0), List.of(hl.getViewBinding().progressBar.getVisibility(), hl.adapter.getItemCount()));
    }
}
