// Host-side class for Robolectric 4.18.1's ShadowWallpaperManager, which names this SDK 36 class; no part of the app.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
