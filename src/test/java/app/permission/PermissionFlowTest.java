/*
 * Drives the notification permission request that MainActivity starts at launch, acting as the
 * user at each step under Robolectric. setUp starts the app against a mock API server and checks
 * that the first activity started is the permission screen. It then builds that screen, so each
 * test can feed it a denial through deny and press dialog buttons through click. One test follows
 * the path to a final refusal. The other re-asks, then comes back from system settings with the
 * permission granted.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.lorleno.tv.TestSupport;
import com.lorleno.tv.ui.activities.MainActivityTest;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's notification permission request through the permission stand-in and app.permission. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    /**
     * The one permission asked for. Requests are compared to it as whole arrays, so order and
     * length must match.
     */
    private static final String[] NOTIFICATIONS = {Manifest.permission.POST_NOTIFICATIONS};

    private MockWebServer server;
    /**
     * Built anew in every setUp from the intent the app started, so each test begins before any
     * answer has been given.
     */
    private TedPermissionActivity request;

    @Before
    public void setUp() throws Exception {
        TestSupport.startProviders();
        server = MainActivityTest.api(MainActivityTest.config());
        MainActivityTest.start();
        // Not granted yet: MainActivity's request opens the permission screen.
        Intent asked = TestSupport.nextStarted();
        assertEquals(TedPermissionActivity.class.getName(), asked.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, and the platform request the
        // tests read back has been made by the time it returns.
        request = Robolectric.buildActivity(TedPermissionActivity.class, asked).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aDenialEndsInThePermissionDeniedToast() {
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        assertArrayEquals(NOTIFICATIONS, asked.requestedPermissions);
        // deny answers with this same code, so the screen matches the result to its own request.
        assertEquals(10, asked.requestCode);
        AlertDialog dialog = deny();
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The denied permissions follow the message after a newline, in square brackets.
        assertEquals("Permission Denied\n[android.permission.POST_NOTIFICATIONS]", ShadowToast.getTextOfLatestToast());
        assertTrue(request.isFinishing());
    }

    @Test
    public void denyDialogRetriesOrOpensSettingsAndAGrantThereIsReported() {
        ShadowActivity.PermissionsRequest first = shadowOf(request).getLastRequestedPermission();
        // The neutral button asks again. A new request object shows a second platform request was
        // made, for the same permission.
        click(deny(), DialogInterface.BUTTON_NEUTRAL);
        ShadowActivity.PermissionsRequest again = shadowOf(request).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(NOTIFICATIONS, again.requestedPermissions);

        // The positive button opens the app's details page in system settings, started for a
        // result with request code 2000.
        click(deny(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(request).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.kriratv.app", settings.intent.getDataString());
        assertEquals(2000, settings.requestCode);
        shadowOf(TestSupport.app()).grantPermissions(NOTIFICATIONS);
        // The result code is RESULT_CANCELED, so finishing with no toast shows that the screen
        // goes by the actual grant state, not by the code.
        shadowOf(request).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(request.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    /** A tap on a dialog button (the dialog hands it on through the main looper). */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Without this idle, the toast, the second request or the settings intent would not yet
        // exist when the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user turns the platform's request down: the stand-in shows its deny dialog. */
    private AlertDialog deny() {
        request.onRequestPermissionsResult(10, NOTIFICATIONS, new int[] {PackageManager.PERMISSION_DENIED});
        // ShadowDialog gives the most recent dialog in the app, so this relies on no other dialog
        // opening after the denial.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
