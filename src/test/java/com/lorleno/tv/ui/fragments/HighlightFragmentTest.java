/*
 * A Robolectric test of the Highlights screen, reached through the bottom bar and driven by
 * LiveFragmentTest's server, gate and view helpers. It checks which entries are listed, how a
 * tapped entry's link reaches the player, how the refresh swaps the list and toggles the empty
 * warning, and where back navigation goes.
 */
package com.lorleno.tv.ui.fragments;

import static com.lorleno.tv.TestSupport.waitFor;
import static com.lorleno.tv.ui.fragments.LiveFragmentTest.*;
import static android.view.View.*;
import static org.junit.Assert.*;

import android.content.Intent;
import com.kriratv.app.R;
import com.lorleno.tv.data.models.highLight.HighLightModel;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Highlights screen, opened from the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class HighlightFragmentTest {
    /**
     * This shuts down the server that serve started for this test.
     */
    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsEntriesMoreThanAnHourAheadAndPlaysThem() throws Exception {
        // The entries are 120, 30 and 180 minutes ahead. Entry 2 is within the hour and is
        // dropped. Entry 3 is listed even though it is unpublished, so publishing does not filter
        // the list.
        serve("config", CONFIG, "highlights", list(match(1, enc2("http://h.example/a#1.m3u8"), 120, 1),
                match(2, "soon", 30, 1), match(3, "later", 180, 0)));
        open().getViewBinding().navView.setSelectedItemId(R.id.highlightFragment);
        HighlightFragment hl = current();
        List<HighLightModel> items = hl.adapter.items;
        waitFor(() -> items.size() == 2 && hl.getViewBinding().progressBar.getVisibility() == GONE);
        assertEquals(3, items.get(1).getId());
        // Entry 1 is published, so the empty warning stays hidden.
        assertEquals(GONE, hl.getViewBinding().emptyWarning.getVisibility());
        rebindFirst(hl.getViewBinding().highlightRecycler);

        at(hl.getViewBinding().highlightRecycler, 0).performClick();
        Intent play = player();
        assertEquals("http://h.example/a1.m3u8", play.getStringExtra("link")); // ads on: '#' stripped
        // "link" has the '#' removed, while "out" keeps the decoded URL as it was.
        assertEquals("http://h.example/a#1.m3u8", play.getStringExtra("out"));
        assertEquals("Cup 1", play.getStringExtra("id"));

        // none of the listed entries is published: the warning shows over the list
        answers.put("highlights", list(match(4, "x", 150, 0), match(5, "y", 200, 0)));
        // The indicator is set first so the next assertion shows that the refresh handler turns it
        // off at once.
        hl.getViewBinding().swipeRefreshLayout.setRefreshing(true);
        pull(hl.getViewBinding().swipeRefreshLayout);
        assertFalse(hl.getViewBinding().swipeRefreshLayout.isRefreshing());
        // Both new entries are more than an hour ahead, so both are listed, in the order served.
        waitFor(() -> items.size() == 2 && items.get(0).getId() == 4);
        assertEquals(VISIBLE, hl.getViewBinding().emptyWarning.getVisibility());

        main.getOnBackPressedDispatcher().onBackPressed();
        // Back from Highlights returns to the Live screen instead of closing the activity.
        assertTrue(current() instanceof LiveFragment);
    }
}
