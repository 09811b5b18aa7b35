package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Starts the app as the device does: a fresh process, Play services installed, the manifest's launcher intent. */
final class AppRun {
    /** Decodes that the gallery started and that have not run yet. */
    static final List<Runnable> decodes = new ArrayList<>();
    /** The lifecycle of the last started gallery. */
    static ActivityController<? extends Activity> controller;

    static Intent device() {
        return device(true);
    }

    static Intent device(boolean playServices) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        if (playServices) {
            shadowOf(app.getPackageManager()).installPackage(gms);
        } else {
            shadowOf(app.getPackageManager()).removePackage(gms.packageName);
        }
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The first start against a database that holds nothing yet. */
    static telecoms launch() {
        try {
            Field tree = FirebaseDatabase.class.getDeclaredField("root");
            tree.setAccessible(true);
            ((JsonObject) tree.get(FirebaseDatabase.getInstance())).entrySet().clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return relaunch();
    }

    /** The app started again in a new process, its data kept. */
    static telecoms relaunch() {
        return relaunch(true);
    }

    static telecoms relaunch(boolean playServices) {
        freshProcess();
        decodes.clear();
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        Intent launcher = device(playServices);
        controller = Robolectric.buildActivity(activityClass(launcher), launcher).setup();
        decode();
        return (telecoms) controller.get();
    }

    /** Runs the pending decodes and what they post to the main thread. */
    static void decode() {
        idle();
        while (!decodes.isEmpty()) {
            decodes.remove(0).run();
        }
        idle();
    }

    /** The remote settings' node, at the path that the settings name. */
    static DatabaseReference remote(Context context) {
        return FirebaseDatabase.getInstance().getReference(setting(context, "jayachand") + setting(context, "arumugan"));
    }

    /** A value of the bundled settings, as the app stored them at start. */
    static String setting(Context context, String key) {
        return context.getSharedPreferences("faiz", 0).getString(key, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Static state starts anew with each process, as on a device. */
    private static void freshProcess() {
        try {
            for (Field field : AdManager.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    field.set(null, type == int.class ? 0 : type == boolean.class ? false
                            : field.getName().startsWith("unity") ? "" : null);
                }
            }
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
