/*
 * Tests how each start syncs the remote settings: the cache lives in the "faiz" preferences, with
 * the version under "dharanidhar" and the settings JSON under "klein", and the database node holds
 * the version as nominate and the settings as officer. seed writes a node as the server would,
 * relaunch lets the app compare versions, and read fetches one child back.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    static SharedPreferences faiz(Context context) {
        return context.getSharedPreferences("faiz", 0);
    }

    /** Stores a settings node on the database, as the server would hold it. */
    static void seed(Context context, long version, RemoteSettings officer) {
        VersionedSettings node = new VersionedSettings();
        node.nominate = version;
        node.officer = officer;
        AppRun.remote(context).setValue(node);
    }

    /**
     * Only cabinet, cinderella and the two empty strings are set; the other fields keep their Java
     * defaults.
     */
    static RemoteSettings config(String cabinet, long cinderella) {
        RemoteSettings config = new RemoteSettings();
        config.cabinet = cabinet;
        config.deploying = "";
        config.shilling = "";
        config.cinderella = cinderella;
        return config;
    }

    static <T> T read(Context context, String child, Class<T> type) {
        // A one-element array, since the anonymous listener can only write through an effectively
        // final holder.
        Object[] value = new Object[1];
        AppRun.remote(context).child(child).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener runs on the main looper, so idling delivers the value before it is read; if
        // nothing arrives the result is null.
        AppRun.idle();
        return type.cast(value[0]);
    }

    static void networkDown() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network info means the app sees no connection.
        shadowOf(network).setActiveNetworkInfo(null);
    }

    @Test
    public void firstStartStoresTheDefaultsAndWritesThemToTheEmptyNode() {
        telecoms app = AppRun.launch();
        // On the first start the cached version equals the bundled "panel" value, and the empty
        // node receives the same version and settings.
        long panel = Long.parseLong(AppRun.setting(app, "panel"));
        assertEquals(panel, faiz(app).getLong("dharanidhar", 0));
        RemoteSettings local = new Gson().fromJson(faiz(app).getString("klein", ""), RemoteSettings.class);
        assertEquals(AppRun.setting(app, "macquarie"), local.cabinet);
        assertEquals(Long.valueOf(panel), read(app, "nominate", Long.class));
        assertEquals(new Gson().toJson(local), new Gson().toJson(read(app, "officer", RemoteSettings.class)));
        assertFalse(faiz(app).getBoolean("cabaret", true));
    }

    @Test
    public void anotherRemoteVersionIsDownloadedAndApplied() {
        telecoms app = AppRun.launch();
        // Version 5 differs from the cached one, so the relaunch stores it and its settings, sets
        // "cabaret" true and "shake" false.
        seed(app, 5, config(AppRun.setting(app, "implicit"), 0));
        app = AppRun.relaunch();
        assertEquals(5, faiz(app).getLong("dharanidhar", 0));
        assertEquals(AppRun.setting(app, "implicit"), new Gson().fromJson(faiz(app).getString("klein", ""), RemoteSettings.class).cabinet);
        assertTrue(faiz(app).getBoolean("cabaret", false));
        assertFalse(faiz(app).getBoolean("shake", true));
    }

    @Test
    public void anEqualVersionOr999KeepsTheCache() {
        telecoms app = AppRun.launch();
        String cached = faiz(app).getString("klein", "");
        long version = faiz(app).getLong("dharanidhar", 0);
        seed(app, version, config(AppRun.setting(app, "implicit"), 0));
        app = AppRun.relaunch();
        assertEquals(cached, faiz(app).getString("klein", ""));
        assertFalse(faiz(app).getBoolean("cabaret", true));
        // Version 999 is not applied either: the JSON and the version stay as cached.
        seed(app, 999, config(AppRun.setting(app, "implicit"), 0));
        app = AppRun.relaunch();
        assertEquals(cached, faiz(app).getString("klein", ""));
        assertEquals(version, faiz(app).getLong("dharanidhar", 0));
    }

    @Test
    public void withoutNetworkOrPlayServicesTheCacheApplies() {
        telecoms app = AppRun.launch();
        long panel = Long.parseLong(AppRun.setting(app, "panel"));
        seed(app, panel + 1, config(AppRun.setting(app, "implicit"), 100));
        app = AppRun.relaunch();
        seed(app, panel + 2, config(AppRun.setting(app, "macquarie"), 100));
        // panel + 1 was applied on a normal relaunch; panel + 2 is seeded, but the relaunch
        // without Play services keeps panel + 1, with both flags true.
        app = AppRun.relaunch(false);
        assertEquals(panel + 1, faiz(app).getLong("dharanidhar", 0));
        assertTrue(faiz(app).getBoolean("cabaret", false));
        assertTrue(faiz(app).getBoolean("shake", false));
        // With Play services back but no network, the cached panel + 1 still applies.
        networkDown();
        app = AppRun.relaunch();
        assertTrue(app.isPlayServicesAvailable(app));
        assertEquals(panel + 1, faiz(app).getLong("dharanidhar", 0));
        assertTrue(faiz(app).getBoolean("cabaret", false));
    }
}
