package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

/**
 * Holder pairing a long with a securing value; it has no behaviour.
 */
public class argv {
    public long nominate;
    public securing officer;
}
