/*
 * Robolectric tests of the start screen. They cover the application class and launcher entry, the
 * three buttons and the banner, and each button opening its screen only after the interstitial
 * closes. They also cover every options-menu item, the About and Clear App Data dialogs, and back
 * leading to the exit screen. setUp fills a RoboMenu through onCreateOptionsMenu, and
 * selectMenuItem picks an item from it by id and returns whatever intent that started.
 */
package com.obnonix.fb.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity activity;
    private ShadowActivity shadow;
    private RoboMenu menu;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadow = shadowOf(activity);
        menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
    }

    private Intent selectMenuItem(int id) {
        // The activity must report the item as handled. The intent returned is null for items that
        // start nothing, such as About.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
        return shadow.getNextStartedActivity();
    }

    @Test
    public void appStartsWithItsApplicationAndShowsTheThreeButtons() {
        // The manifest must name OneSignal_class as the application and StartActivity as the
        // launcher entry.
        assertTrue(RuntimeEnvironment.getApplication() instanceof OneSignal_class);
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        // adView is checked with the buttons, so the banner must be visible too.
        for (int id : new int[]{R.id.btn_htu, R.id.btn_b_fb, R.id.btn_downloads, R.id.adView}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void buttonsOpenTheirScreenOnceTheInterstitialCloses() {
        activity.findViewById(R.id.btn_htu).performClick();
        // Each click first shows the interstitial, so nothing starts until the main looper runs
        // the posted close.
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SliderActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_b_fb).performClick();
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BrowseActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_downloads).performClick();
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.intent.action.VIEW_DOWNLOADS", shadow.getNextStartedActivity().getAction());

        // While the interstitial is showing, a button opens its screen at once.
        activity.findViewById(R.id.btn_htu).performClick();
        // No looper run separates the two clicks, so the second click finds the first click's ad
        // showing and no longer ready. Its screen must then start without waiting.
        activity.findViewById(R.id.btn_b_fb).performClick();
        assertEquals(BrowseActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensStorePagesPolicyAndShare() {
        assertEquals("market://details?id=com.obnonix.fb.videodownloader",
                selectMenuItem(R.id.menu_rate).getDataString());
        assertEquals("market://search?q=pub: Sample Publisher", selectMenuItem(R.id.MoreApps).getDataString());
        assertEquals("https://policy.example/privacy", selectMenuItem(R.id.privacy_policy).getDataString());

        // Sharing goes through a chooser that wraps the send intent. That intent carries the
        // subject and a text containing the store link.
        Intent chooser = selectMenuItem(R.id.Share_This_App);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Facebook Video Downloader", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=com.obnonix.fb.videodownloader"));
    }

    @Test
    public void aboutShowsIconTitleAndTexts() {
        selectMenuItem(R.id.About);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title comes from app_name, the icon must be set, and the credits and text views are
        // found in the dialog by the app's own ids.
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        assertEquals(activity.getString(R.string.about_credits),
                ((TextView) dialog.findViewById(R.id.about_credits)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.textView2)).getText().toString().contains("Happy Browsing"));
    }

    /**
     * Creates an empty file under dir, making parent folders first. createNewFile returns false
     * for an existing file, which fails the test.
     */
    private static File write(File dir, String path) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }

    /**
     * Opens the Clear App Data dialog, presses the given button, and runs the main looper so any
     * work the answer posts finishes before the caller checks the files.
     */
    private void answerClearData(int button) {
        selectMenuItem(R.id.clear_app_data);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Clear App Data?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearDataYesDeletesFilesButKeepsPrefsAndDatabases() throws IOException {
        // The app data directory is taken as the parent of the cache directory, so the files below
        // sit among the app's own data.
        File dataDir = activity.getCacheDir().getParentFile();
        File nested = write(dataDir, "files/videos/clip.mp4");
        File cached = write(dataDir, "cache/page.tmp");
        File prefs = write(dataDir, "shared_prefs/settings.xml");
        File database = write(dataDir, "databases/app.db");

        // The negative button must leave every file in place.
        answerClearData(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(nested.exists() && cached.exists() && prefs.exists() && database.exists());

        // Yes must remove the whole files folder, nested folders included, and the cache contents.
        // It must leave shared_prefs and databases untouched.
        answerClearData(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(dataDir, "files").exists());
        assertFalse(cached.exists());
        assertTrue(prefs.exists());
        assertTrue(database.exists());
    }

    @Test
    public void backOpensTheExitScreen() {
        // Back on the start screen opens the exit screen and finishes this one.
        activity.onBackPressed();
        assertEquals(BackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
