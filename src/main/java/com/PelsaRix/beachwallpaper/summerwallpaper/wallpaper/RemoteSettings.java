/*
 * Holds remotely supplied settings as public string and long fields, filled by Gson from a JSON
 * string. The raghav activity reads only symmetric41, which it hands to AdRule to decide whether
 * an ad loads.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

public class RemoteSettings {

    public String cabinet;
    public String deploying;
    public long prairie;
    public String tusharsuvra;
    public long cinderella;
    public String shilling;
    public long tentative;
    public long satisfies;
    public String symmetric11;
    public String symmetric12;
    public String symmetric21;
    public String symmetric22;
    public String symmetric31;
    public String symmetric32;
    public String symmetric41;
    public String symmetric42;
    public long browser;

}
