/*
 * Starts MainActivity against a mock API with notifications already granted and works the
 * navigation drawer's menu as a user would. Each item is fired with performIdentifierAction, and
 * the test reads back what the app started: a view intent to a link from the loaded config, a
 * share chooser, or the player from the enter-link dialog. The expected links and text come from
 * MainActivityTest.config() as served by the mock, so they change with that config.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.kriratv.app.R;
import com.lorleno.tv.TestSupport;
import com.lorleno.tv.ui.activities.MainActivity;
import com.lorleno.tv.ui.activities.MainActivityTest;
import com.lorleno.tv.ui.activities.VideoPlayerActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer: its items act on the config that MainActivity loaded. */
@RunWith(RobolectricTestRunner.class)
public class NavigationItemListenerTest {
    private MockWebServer server;
    private MainActivity activity;
    private Menu drawer;

    @Before
    public void setUp() throws Exception {
        TestSupport.startProviders();
        // Granted before start, so the first intent started is the app's own and not a permission
        // request.
        MainActivityTest.grantNotifications();
        server = MainActivityTest.api(MainActivityTest.config());
        activity = MainActivityTest.start();
        drawer = activity.getViewBinding().drawerNavView.getMenu();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void drawerItemsOpenTheConfigLinksAndShareItsText() {
        int[] items = {R.id.nav_telegram, R.id.nav_privacy, R.id.nav_more_apps, R.id.nav_live_score};
        // Kept in the same order as items: link i belongs to item i.
        String[] links = {"http://localhost/telegram", "http://localhost/privacy", "http://localhost/more",
                "http://localhost/score"};
        for (int i = 0; i < items.length; i++) {
            // The drawer is opened without animation before each item, and each item must leave it
            // closed again.
            activity.getViewBinding().drawerLayout.openDrawer(GravityCompat.START, false);
            drawer.performIdentifierAction(items[i], 0);
            Intent opened = TestSupport.nextStarted();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
            assertFalse(MainActivityTest.drawerOpenAfterSliding(activity));
        }
        // Fired without opening the drawer first. The share text comes from the config, wrapped in
        // a plain-text send intent inside a chooser.
        drawer.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Share me", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void enterLinkDialogPlaysTheTypedLinkOrJustCloses() {
        drawer.performIdentifierAction(R.id.nav_link, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The test knows no id for the dialog's text field, so it finds the field by walking the
        // window's view tree.
        findEditText(dialog.getWindow().getDecorView()).setText("http://localhost/typed.m3u8");
        assertEquals("Play", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handling reaches the activity only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = TestSupport.nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost/typed.m3u8", play.getStringExtra("link"));
        assertFalse(dialog.isShowing());

        // A second dialog from the same item, this time cancelled: it closes, and nextStarted
        // returns null because nothing was started.
        drawer.performIdentifierAction(R.id.nav_link, 0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(TestSupport.nextStarted());
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order. It returns
     * the first EditText found, or null when the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
