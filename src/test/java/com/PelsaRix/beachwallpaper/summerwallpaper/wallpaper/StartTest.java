/*
 * Robolectric test that launches the app and checks what startup leaves behind: "panel" and
 * "quasim" stored as numbers in the "faiz" preferences, a Gallery with one item per entry of the
 * visitors array and the first selected, and a 360 by 640 bitmap shown in the feel view.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Fails with a ClassCastException if the view holds any drawable other than a BitmapDrawable.
     */
    static Bitmap shown(telecoms app) {
        return ((BitmapDrawable) ((ImageView) app.findViewById(R.id.feel)).getDrawable()).getBitmap();
    }

    @Test
    public void launchDecodesSettingsAndShowsTheGallery() {
        telecoms app = AppRun.launch();
        SharedPreferences faiz = app.getSharedPreferences("faiz", 0);
        assertTrue(Long.parseLong(faiz.getString("panel", "")) > 0);
        // Parsed only to prove "quasim" holds a number; a non-numeric or missing value throws
        // NumberFormatException and fails the test.
        Long.parseLong(faiz.getString("quasim", ""));
        Gallery gallery = app.findViewById(R.id.viewpoints);
        assertEquals(app.getResources().getStringArray(R.array.visitors).length, gallery.getAdapter().getCount());
        assertEquals(0, gallery.getSelectedItemPosition());
        Bitmap full = shown(app);
        assertEquals(360, full.getWidth());
        assertEquals(640, full.getHeight());
        assertEquals(Color.rgb(230, 200, 120), full.getPixel(10, 10));
    }
}
