/*
 * Robolectric tests that open the Categories tab of MainActivity, check the category grid and its
 * banner, refresh the grid, open a category's channel list, and play a channel. They share
 * LiveFragmentTest's static server state through its helpers, so each test calls serve before
 * openCategories, and hold before the request it wants to delay. The "clickcount" and
 * "server_startapp" preferences are checked across category and channel taps.
 */
package com.lorleno.tv.ui.fragments;

import static com.lorleno.tv.TestSupport.*;
import static com.lorleno.tv.ui.fragments.LiveFragmentTest.*;
import static android.view.View.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import androidx.lifecycle.*;
import androidx.recyclerview.widget.*;
import app.playback.ApiResult;
import com.kriratv.app.R;
import com.lorleno.tv.data.models.*;
import com.lorleno.tv.ui.viewmodels.MainViewModel;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Categories → Channels, with the grid banners. */
@RunWith(RobolectricTestRunner.class)
public class CategoryChannelTest {
    /**
     * Three categories with ids 1, 2 and 3. The refresh step splices id 4 in before id 3, so the
     * API order becomes 1, 2, 4, 3.
     */
    static final String CATEGORIES = "{\"data\":[{\"id\":1,\"title\":\"A\"},{\"id\":2,\"title\":\"B\"},{\"id\":3,\"title\":\"C\"}],\"message\":\"m\"}";

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    static String channel(int id, int category) {
        return String.format("{\"id\":%d,\"category_id\":%d,\"title\":\"T\",\"url\":\"%s\"}", id, category, enc2("http://c.example/" + id + ".m3u8"));
    }

    /**
     * current() idles the main looper so the navigation to the category destination completes,
     * then returns that fragment through an unchecked cast.
     */
    static CategoryFragment openCategories() {
        open().getViewBinding().navView.setSelectedItemId(R.id.categoryFragment);
        return current();
    }

    /** The span count, then each position's span. */
    static List<Integer> spans(RecyclerView list, int count) {
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        // It is wrapped in an ArrayList because List.of is immutable and the loop appends to it.
        List<Integer> spans = new ArrayList<>(List.of(grid.getSpanCount()));
        for (int i = 0; i < count; i++) spans.add(grid.getSpanSizeLookup().getSpanSize(i));
        return spans;
    }

    @Test
    public void categoryTapListsItsChannelsAndPlaysOne() throws Exception {
        // Four channels belong to category 1 and one belongs to category 2. The channel screen
        // must show only the first four.
        serve("config", CONFIG, "categories", CATEGORIES,
                "channels", list(channel(11, 1), channel(12, 1), channel(13, 1), channel(14, 1), channel(21, 2)));
        CategoryFragment cats = openCategories();
        List<Data> items = cats.categoryAdapter.items;
        View spinner = cats.getBinding().progressBar;
        // Waiting for "server_startapp" ensures the config answer has been stored before the click
        // counts are tested.
        waitFor(() -> items.size() == 3 && spinner.getVisibility() == GONE && prefs().contains("server_startapp"));
        RecyclerView grid = cats.getBinding().categoryRecycler;
        // Categories 1 and 2 sit at positions 0 and 1, the banner at position 2, and category 3 at
        // position 3.
        assertEquals(List.of(2, 1, 1, 2, 1), spans(grid, 4));
        at(grid, 2).findViewById(R.id.banner_image).performClick();
        assertEquals("http://banner.example/", nextStarted().getDataString());

        // a refresh shows the cached categories while loading, then the API's
        cache("INSERT INTO category VALUES (9, 'Cached', NULL)");
        answers.put("categories", CATEGORIES.replace("{\"id\":3", "{\"id\":4,\"title\":\"D\"},{\"id\":3"));
        // The categories answer now blocks on the gate, so the cached rows can be seen while the
        // spinner is still visible.
        hold("categories");
        pull(cats.getBinding().refreshLayout);
        // The cache holds the three earlier categories plus row 9, which comes fourth.
        waitFor(() -> items.size() == 4 && spinner.getVisibility() == VISIBLE);
        assertEquals(9, items.get(3).getId());
        gate.countDown();
        // After the release, the API order 1, 2, 4, 3 puts id 4 at index 2.
        waitFor(() -> items.size() == 4 && items.get(2).getId() == 4);

        prefs().edit().putInt("clickcount", 1).commit(); // server_startapp is 2
        // The click count goes from 1 to 2, reaching "server_startapp" without passing it, so it
        // is not reset here.
        at(grid, 0).performClick();
        assertEquals(2, prefs().getInt("clickcount", 0));
        ChannelFragment ch = current();
        // The category id is passed to the channel screen as a String argument.
        assertEquals("1", ch.requireArguments().getString("id"));
        List<DataX> channels = ch.getChannelAdapter().getItems();
        View wait = ch.getBinding().progressBar;
        waitFor(() -> channels.size() == 4 && wait.getVisibility() == GONE);
        // the cache is read by category: 19 but not 29
        cache("INSERT INTO channel VALUES (19, 1, 'Cached one', NULL, 'u'), (29, 2, 'Cached two', NULL, 'u')");
        hold("channels");
        pull(ch.getBinding().refreshLayout);
        // Five items are the four cached channels of category 1 plus row 19. Row 29 is excluded
        // because it belongs to category 2.
        waitFor(() -> channels.size() == 5 && wait.getVisibility() == VISIBLE);
        assertEquals(19, channels.get(4).getId());
        gate.countDown();
        waitFor(() -> channels.size() == 4 && wait.getVisibility() == GONE);
        RecyclerView list = ch.getBinding().channelRecycler;
        // The span count is 3. The banner fills position 3, so position 4 is the fourth channel,
        // id 14.
        assertEquals(List.of(3, 1, 1, 1, 3, 1), spans(list, 5));
        assertNotNull(at(list, 3).findViewById(R.id.banner_image));

        at(list, 4).performClick();
        Intent play = player();
        assertEquals("http://c.example/14.m3u8", play.getStringExtra("link"));
        assertEquals("1", play.getStringExtra("id"));
        assertEquals(0, prefs().getInt("clickcount", -1)); // the launcher counts on past server_startapp
    }

    /**
     * Category 3 has no channels, so this test covers the empty state, the reset of "clickcount",
     * and that no counting happens after setActive(false).
     */
    @Test
    public void clickCountRestartsAtServerStartappAndStopsWhileInactive() throws Exception {
        serve("categories", CATEGORIES, "channels", list(channel(11, 1), channel(21, 2)));
        CategoryFragment cats = openCategories();
        waitFor(() -> cats.categoryAdapter.items.size() == 3);
        // No config is served here, so both preferences are written directly, after the categories
        // have loaded.
        prefs().edit().putInt("server_startapp", 2).putInt("clickcount", 2).commit();
        // Holding the channels answer keeps the list in LOADING, so that status can be observed
        // before the release.
        hold("channels");
        // Position 3 is category 3 because the banner occupies position 2. Since the count equals
        // "server_startapp", the click resets it to 0.
        at(cats.getBinding().categoryRecycler, 3).performClick();
        assertEquals(0, prefs().getInt("clickcount", -1));
        ChannelFragment ch = current(); // category 3 has no channels
        waitFor(() -> status(ch, MainViewModel::getChannelList) == ApiResult.Status.LOADING);
        gate.countDown();
        waitFor(() -> status(ch, MainViewModel::getChannelList) == ApiResult.Status.SUCCESS);
        assertEquals(List.of(VISIBLE, GONE, 0), List.of(ch.getBinding().emptyWarning.getVisibility(),
                ch.getBinding().progressBar.getVisibility(), ch.getChannelAdapter().getItemCount()));

        // The LiveData is fetched before leaving the screen so its observers can be checked after
        // the view is destroyed.
        LiveData<?> shown = new ViewModelProvider(ch).get(MainViewModel.class).getChannelList();
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(current() instanceof CategoryFragment);
        assertFalse(shown.hasObservers()); // the closed list's observer went with its view
        // With the activity marked inactive, tapping category 1 leaves the count at 0 instead of
        // raising it to 1.
        main.setActive(false);
        waitFor(() -> cats.categoryAdapter.items.size() == 3);
        at(cats.getBinding().categoryRecycler, 0).performClick();
        assertEquals(0, prefs().getInt("clickcount", -1));
    }
}
