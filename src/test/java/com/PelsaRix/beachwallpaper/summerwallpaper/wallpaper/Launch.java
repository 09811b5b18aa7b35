/*
 * Runs the app once from its launcher intent, without the database reset that AppRun.launch does,
 * and saves a PNG of its first screen. It waits until R.id.feel holds a drawable, then draws the
 * whole decor view, which the native graphics mode renders with real pixels.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start: runs the app from its launcher intent and saves its first screen to target/first-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent launcher = AppRun.device();
        telecoms app = (telecoms) Robolectric.buildActivity(AppRun.activityClass(launcher), launcher).setup().get();
        ImageView feel = app.findViewById(R.id.feel);
        // At most 50 waits of 100 ms, about five seconds, idling the main looper after each; the
        // shot is taken even if the image never arrives.
        for (int i = 0; i < 50 && feel.getDrawable() == null; i++) {
            Thread.sleep(100);
            AppRun.idle();
        }
        View screen = app.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
