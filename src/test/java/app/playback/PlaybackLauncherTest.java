/*
 * Checks how PlaybackLauncher turns a link into a player start and counts clicks. The server,
 * preferences, activity and encoding helpers are shared with LiveFragmentTest. Each launch is read
 * back through the intent the app started and the stored click counter.
 */
package app.playback;

import static com.lorleno.tv.TestSupport.nextStarted;
import static com.lorleno.tv.ui.fragments.LiveFragmentTest.*;
import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the launcher Highlights and Channels play through. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackLauncherTest {
    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void decodesTheLinkAndCountsClicksUpToServerStartapp() throws Exception {
        serve();
        PlaybackLauncher launcher = new PlaybackLauncher(open());
        // With a limit of 2 and a count of 1, the first launch raises the count to 2, and the next
        // launch brings it back to 0.
        prefs().edit().putInt("server_startapp", 2).putInt("clickcount", 1).commit();
        launcher.launchPlayer(enc2("http://p.example/a.m3u8;http://p.example/b.m3u8"), "7");
        // Of the two links joined by ';', only the first reaches the player.
        assertEquals("http://p.example/a.m3u8", nextStarted().getStringExtra("link"));
        assertEquals(2, prefs().getInt("clickcount", 0));
        launcher.launchPlayer("http://plain.example/xy", "8"); // not Base64: played as it is
        assertEquals("http://plain.example/xy", nextStarted().getStringExtra("link"));
        assertEquals(0, prefs().getInt("clickcount", -1));

        main.setFirstLoad(false); // ads off: not counted, '#' kept
        launcher.launchPlayer(enc2("http://p.example/a#b.m3u8"), "9");
        assertEquals("http://p.example/a#b.m3u8", nextStarted().getStringExtra("link"));
        assertEquals(0, prefs().getInt("clickcount", -1));
    }
}
