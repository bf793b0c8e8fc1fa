/*
 * Drives MainActivity in Robolectric and checks its home screen layout and ad request, and that
 * its icons, options menu and rate dialog start the right activities. Each click is followed by
 * reading the next started intent from the activity's shadow, which removes that intent from the
 * queue, so every check sees only the intent from the action just before it. The shared helpers
 * check that a page is opened through Webview, whose asset must exist, and that an icon has given
 * pixel margins.
 */
package com.zennotec.gogreensavemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Page names in the same order as the icons and menu entries below, so index i pairs a control
     * with its page.
     */
    private static final String[] PAGES = {"athome", "atoffice", "atschool", "attravel", "greengadgets"};

    /**
     * JUnit builds a new instance per test, so each test gets a freshly created, started and
     * resumed activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void homeScreenPlacesIconsAndRequestsAnAd() {
        assertTrue(activity.getSupportActionBar().isShowing());
        assertMargins(R.id.image1, 90, 213);
        assertMargins(R.id.image4, 720, 640);
        assertMargins(R.id.image6, 720, 1066);
        // The AdView sets its text to "Ad" only in loadAd, so this proves an ad was requested.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void categoryIconsOpenTheirPages() throws Exception {
        int[] icons = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};
        for (int i = 0; i < icons.length; i++) {
            activity.findViewById(icons[i]).performClick();
            assertOpensPage(PAGES[i]);
        }
    }

    @Test
    public void menuEntriesOpenTheirPagesOrAFreshHome() throws Exception {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The menu must hold eight entries: five pages, about, rate us and home.
        assertEquals(8, menu.size());

        int[] entries = {R.id.athome, R.id.atoffice, R.id.atschool, R.id.travel, R.id.gadget};
        for (int i = 0; i < entries.length; i++) {
            assertTrue(activity.onOptionsItemSelected(menu.findItem(entries[i])));
            assertOpensPage(PAGES[i]);
        }
        activity.onOptionsItemSelected(menu.findItem(R.id.aboutapp));
        assertOpensPage("aboutapp");
        // An item with id 0 matches no entry, so it must be reported as not handled.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(0)));

        // Home is checked last because it finishes the activity under test.
        activity.onOptionsItemSelected(menu.findItem(R.id.home));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsDialogCancelsOrOpensTheStorePageOrTheMarketApp() {
        activity.findViewById(R.id.image6).performClick();
        // Cancelling must close the dialog and start nothing.
        AlertDialog dialog = tap(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Rate application", shadowOf(dialog).getTitle());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.image6).performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        // Without the market app installed, the positive button opens the store web page.
        String id = "details?id=" + activity.getPackageName();
        assertEquals("https://play.google.com/store/apps/" + id,
                shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        // Once "com.android.vending" is installed, the same dialog, here opened from the menu,
        // must use the market scheme instead.
        shadowOf(activity.getPackageManager()).installPackage(vending);
        shadowOf(activity).clickMenuItem(R.id.rateus);
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://" + id, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private AlertDialog tap(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs queued main-thread work so the click's effects land before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Webview was started with this pageName, and the app ships that page. */
    private void assertOpensPage(String pageName) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Webview.class.getName(), intent.getComponent().getClassName());
        assertEquals(pageName, intent.getStringExtra("pageName"));
        // open throws IOException when the asset is missing, which fails the test; close releases
        // the stream.
        activity.getAssets().open(pageName + ".html").close();
    }

    private void assertMargins(int id, int left, int top) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) activity.findViewById(id).getLayoutParams();
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
    }
}
