package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

/**
 * The settings node in the realtime database: its version (nominate) and the settings (officer).
 */
public class VersionedSettings {
    public long nominate;
    public RemoteSettings officer;
}
