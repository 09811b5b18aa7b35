/*
 * Tests the gallery screen's actions through its buttons: showing a chosen wallpaper, setting it,
 * saving it to Downloads and sharing it, with storage permission asked for first. select changes
 * the Gallery's selection and idles the main looper, while image decodes wait in AppRun.decodes
 * until AppRun.decode runs them, so a test can reorder them. Expected file names and messages are
 * built from the bundled settings rather than written out.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * First-pixel colour of the wallpaper at position 1; SUNSET is that of position 2.
     */
    static final int SEA = Color.rgb(20, 110, 200);
    static final int SUNSET = Color.rgb(230, 80, 40);
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    static void select(telecoms app, int position) {
        ((Gallery) app.findViewById(R.id.viewpoints)).setSelection(position);
        AppRun.idle();
    }

    static void grantStorage(telecoms app) {
        shadowOf(app.getApplication()).grantPermissions(STORAGE);
    }

    /** Follows the screen that the app opened and returns it. */
    static ekaaksha followUp(telecoms app) {
        // Takes the next started intent off the queue, so a second call sees the one after it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ekaaksha.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ekaaksha.class, next).setup().get();
    }

    static String message(Activity screen) {
        return ((TextView) screen.findViewById(R.id.qasim)).getText().toString();
    }

    static byte[] bytes(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /**
     * The one started intent carries this action, and the next one is null.
     */
    static void assertNoScreenBut(Activity app, String action) {
        assertEquals(action, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The selected wallpaper's folder and file name, as the settings build them. */
    static String savedName(Activity app) {
        // The literal "sea" sits among settings values, so the name follows the settings.
        return AppRun.setting(app, "battery") + AppRun.setting(app, "permit") + "sea"
                + AppRun.setting(app, "permalink") + AppRun.setting(app, "embassy");
    }

    static File saved(Activity app) {
        // Joined as strings onto the Downloads path, so any separator comes from the "bags"
        // setting and savedName.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + AppRun.setting(app, "bags") + savedName(app));
    }

    @Test
    public void choosingAThumbnailShowsThatWallpaperAndDropsAStaleDecode() {
        telecoms app = AppRun.launch();
        select(app, 1);
        select(app, 2);
        // Selecting 1 then 2 queued two decodes; reversed, the newer one runs first and the stale
        // one for position 1 after it.
        Collections.reverse(AppRun.decodes);
        AppRun.decode();
        // The image stays SUNSET, so the late result for position 1 was dropped.
        assertEquals(SUNSET, StartTest.shown(app).getPixel(0, 0));
    }

    @Test
    public void setAsWallpaperSetsItAndOpensTheFollowUpScreen() {
        telecoms app = AppRun.launch();
        select(app, 1);
        app.findViewById(R.id.checker).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // The system wallpaper now has the position-1 colour, and the "devanand" and "yadu"
        // counters read 1.
        assertEquals(SEA, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(app).getResultCode());
        assertEquals(1, app.getSharedPreferences("faiz", 0).getLong("devanand", 0));
        assertEquals(1, app.getSharedPreferences("faiz", 0).getLong("yadu", 0));
        assertEquals(AppRun.setting(app, "mayur"), message(followUp(app)));
    }

    @Test
    public void saveCopiesTheWallpaperIntoDownloadsAndNamesTheFile() throws Exception {
        telecoms app = AppRun.launch();
        grantStorage(app);
        select(app, 1);
        app.findViewById(R.id.criminal).performClick();
        byte[] image = bytes(app.getResources().openRawResource(R.drawable.sea));
        // The file equals the raw resource byte for byte, so the image is copied rather than
        // re-encoded.
        assertArrayEquals(image, Files.readAllBytes(saved(app).toPath()));
        // One save raises the "yielded" counter to 1.
        assertEquals(1, app.getSharedPreferences("faiz", 0).getLong("yielded", 0));
        assertEquals(AppRun.setting(app, "schoolgirl") + savedName(app), message(followUp(app)));
        // Saving again writes the same path, and its content stays the same.
        app.findViewById(R.id.criminal).performClick();
        assertArrayEquals(image, Files.readAllBytes(saved(app).toPath()));
    }

    @Test
    public void shareSendsTheCachedImageThroughTheFileProvider() throws Exception {
        telecoms app = AppRun.launch();
        grantStorage(app);
        select(app, 2);
        app.findViewById(R.id.manjeet).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's title is the "farrell" setting.
        assertEquals(AppRun.setting(app, "farrell"), chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is a content Uri whose resolver type is the send intent's image type.
        assertEquals(app.getContentResolver().getType(uri), send.getType());
        assertTrue(send.getType().startsWith("image/"));
        // The cached copy's path in the cache directory, joined from settings values.
        File cached = new File(app.getCacheDir(), AppRun.setting(app, "deer") + AppRun.setting(app, "bags")
                + AppRun.setting(app, "profound") + AppRun.setting(app, "permalink") + AppRun.setting(app, "kawasaki"));
        // The content Uri resolves to that cached file's bytes, which decode to the position-2
        // image.
        assertArrayEquals(Files.readAllBytes(cached.toPath()), bytes(app.getContentResolver().openInputStream(uri)));
        assertEquals(SUNSET, android.graphics.BitmapFactory.decodeFile(cached.getPath()).getPixel(0, 0));
    }

    @Test
    public void storageIsAskedForAndTheAnswerDecides() {
        telecoms app = AppRun.launch();
        select(app, 1);
        app.findViewById(R.id.criminal).performClick();
        // Without a grant the click asks for storage and saves nothing.
        ShadowActivity.PermissionsRequest asked = shadowOf(app).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(saved(app).exists());
        assertNoScreenBut(app, "android.content.pm.action.REQUEST_PERMISSIONS");
        // A denial leaves no file.
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(saved(app).exists());
        grantStorage(app);
        // Once granted, the same request's answer saves the file and opens the follow-up screen.
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(saved(app).exists());
        assertEquals(AppRun.setting(app, "schoolgirl") + savedName(app), message(followUp(app)));
    }

    @Test
    public void shareAsksForStorageFirstAndSharesOnceGranted() {
        telecoms app = AppRun.launch();
        // Clicked before any grant, share asks for storage; after the granted answer the chooser
        // opens.
        app.findViewById(R.id.manjeet).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(app).getLastRequestedPermission();
        assertNoScreenBut(app, "android.content.pm.action.REQUEST_PERMISSIONS");
        grantStorage(app);
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }
}
