/*
 * Robolectric tests that drive the ekaaksha follow-up screen and the raghav screen by clicking
 * their views, then check the texts shown against AppRun.setting values and the Intents the clicks
 * start. They also check counters kept in the preferences that RemoteSettingsTest.faiz returns.
 * The helper next consumes one started Intent at a time from the Robolectric shadow, so each
 * click's Intent must be read in click order. A recorded rating ("malay" at 1 or more) changes
 * where the rate button (conception) leads, so tests set or reset that counter before clicking.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Fails with a ClassCastException if the id is not a TextView, or a NullPointerException if
     * the screen's layout has no such view.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The store app installed, handling store links. */
    static void storeApp(Activity app, String link) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = AppRun.setting(app, "frontier");
        // The ResolveInfo matches only a VIEW Intent with exactly this link, so a rate or store
        // click resolves to an activity in the "frontier" package only when it builds that same
        // link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
    }

    /**
     * Each call removes one Intent from Robolectric's queue of started activities, so two calls
     * give two different Intents; it returns null once the queue is empty.
     */
    static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Set as wallpaper, rate from the follow-up screen, then press Rate again as a rated user. */
    static raghav moreApps(telecoms app) {
        ekaaksha followUp = AdsTest.followUp(app);
        followUp.findViewById(R.id.conception).performClick();
        // Throws away the Intent from the first click, which records the rating, so the next read
        // gets the Intent from the second click.
        next(followUp);
        followUp.findViewById(R.id.conception).performClick();
        Intent more = next(followUp);
        assertEquals(raghav.class.getName(), more.getComponent().getClassName());
        // The Intent from the click is passed in, so raghav is built with whatever extras the
        // click put on it.
        return Robolectric.buildActivity(raghav.class, more).setup().get();
    }

    @Test
    public void followUpShowsItsTextsAndTheRatingPromptUntilRated() {
        telecoms app = AppRun.launch();
        ekaaksha screen = AdsTest.followUp(app);
        assertEquals(AppRun.setting(app, "sparse"), text(screen, R.id.contingent));
        assertEquals(AppRun.setting(app, "mayur"), text(screen, R.id.qasim));
        assertEquals(AppRun.setting(app, "garages"), text(screen, R.id.device));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.railway).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blowjobs).getVisibility());
        // This click records the rating, so the new screen built below shows the "manners" text
        // and hides railway.
        screen.findViewById(R.id.conception).performClick();
        screen = AdsTest.followUp(app);
        assertEquals(AppRun.setting(app, "manners"), text(screen, R.id.device));
        assertEquals(View.GONE, screen.findViewById(R.id.railway).getVisibility());
    }

    @Test
    public void heavyUseHidesContinueAndCentresRate() {
        telecoms app = AppRun.launch();
        // The threshold comes from the JSON held in the "klein" setting, parsed as RemoteSettings.
        long browser = new com.google.gson.Gson().fromJson(AppRun.setting(app, "klein"), RemoteSettings.class).browser;
        ekaaksha screen = null;
        // Opens the screen browser+1 times: with browser 3, the first three openings see the view
        // visible and the fourth sees it gone.
        for (long uses = 0; uses <= browser; uses++) {
            screen = AdsTest.followUp(app);
            assertEquals(uses < browser ? View.VISIBLE : View.GONE, screen.findViewById(R.id.blowjobs).getVisibility());
        }
        // Once that view is hidden, the rate button is no longer aligned to the parent's right and
        // is centred instead.
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.conception).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        // Although the screen opened browser+1 times, "velcro" holds 1, not the number of
        // openings.
        assertEquals(1, RemoteSettingsTest.faiz(app).getLong("velcro", 0));
    }

    @Test
    public void rateOpensTheStorePageInTheStoreAppElseOnTheWebAndRecordsTheRating() {
        telecoms app = AppRun.launch();
        ekaaksha screen = AdsTest.followUp(app);
        screen.findViewById(R.id.conception).performClick();
        // With no store app registered, the click starts an Intent whose data is the "groovy"
        // setting plus the package name, and the rating counter becomes 1.
        assertEquals(AppRun.setting(app, "groovy") + app.getPackageName(), next(screen).getDataString());
        assertEquals(1, RemoteSettingsTest.faiz(app).getLong("malay", 0));
        String link = AppRun.setting(app, "looks") + app.getPackageName();
        storeApp(app, link);
        // The rating is reset first because a recorded rating sends the rate click elsewhere, as
        // the next test shows.
        RemoteSettingsTest.faiz(app).edit().putLong("malay", 0).apply();
        screen = AdsTest.followUp(app);
        screen.findViewById(R.id.conception).performClick();
        Intent store = next(screen);
        assertEquals(link, store.getDataString());
        assertEquals(AppRun.setting(app, "frontier"), store.getComponent().getPackageName());
    }

    @Test
    public void rateOnceRatedOpensTheBrowserPageWhenDeployingMatchesElseMoreApps() {
        telecoms app = AppRun.launch();
        RemoteSettings config = AdsTest.live(app);
        // With the rating recorded and deploying set from "benton", the click must open the page
        // built from "lungs" and "eternal".
        config.deploying = AppRun.setting(app, "benton").toUpperCase();
        app = AdsTest.serve(app, config);
        RemoteSettingsTest.faiz(app).edit().putLong("malay", 1).apply();
        ActivityController<ekaaksha> controller = Robolectric.buildActivity(ekaaksha.class).setup();
        ekaaksha screen = controller.get();
        screen.findViewById(R.id.conception).performClick();
        Intent page = next(screen);
        assertEquals(AppRun.setting(app, "lungs") + AppRun.setting(app, "eternal"), page.getDataString());
        // Masking keeps only the "murari" bits, so the Intent may carry other flags besides these.
        assertEquals(Integer.parseInt(AppRun.setting(app, "murari")), page.getFlags() & Integer.parseInt(AppRun.setting(app, "murari")));
        // Pausing and resuming after the page opens is what makes the screen finish.
        controller.pause().resume();
        assertTrue(screen.isFinishing());
        // With deploying taken from "markets", the outcome depends on "devanand". At 1 the Intent
        // names a component; at 2, where uses % 2 == 0, it names none.
        for (long uses = 1; uses <= 2; uses++) {
            config.deploying = AppRun.setting(app, "markets");
            app = AdsTest.serve(app, config);
            RemoteSettingsTest.faiz(app).edit().putLong("malay", 1).putLong("devanand", uses).apply();
            screen = Robolectric.buildActivity(ekaaksha.class).setup().get();
            screen.findViewById(R.id.conception).performClick();
            Intent opened = next(screen);
            assertEquals(uses % 2 == 0, opened.getComponent() == null);
        }
    }

    @Test
    public void continueShowsAReadyAdAndStaysElseCloses() {
        telecoms app = AppRun.launch();
        ekaaksha screen = AdsTest.followUp(app);
        // Without any ad rule, the click closes the screen.
        screen.findViewById(R.id.blowjobs).performClick();
        assertTrue(screen.isFinishing());
        RemoteSettings config = AdsTest.live(app);
        // With this rule, an admob unit becomes ready, so the click shows it once and keeps the
        // screen open; kashif then closes it.
        config.symmetric32 = AdsTest.rule(app, "marek", 0, "unit32");
        screen = AdsTest.followUp(AdsTest.serve(app, config));
        screen.findViewById(R.id.blowjobs).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(java.util.List.of("admob unit32"), AdsTest.shows());
        screen.findViewById(R.id.kashif).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void comingBackStaysForTheScreenMarkersAndClosesForOthers() {
        telecoms app = AppRun.launch();
        AdManager.placementName = AppRun.setting(app, "chips");
        // Writes each setting's value to "inbound" while the screen is paused. The screen keeps
        // running after resume for the first three values and finishes only for "aroma".
        for (String inbound : new String[] {"turkey", "belief", "ignorance", "aroma"}) {
            ActivityController<ekaaksha> controller = Robolectric.buildActivity(ekaaksha.class).setup();
            RemoteSettingsTest.faiz(app).edit().putString("inbound", AppRun.setting(app, inbound)).apply();
            controller.pause().resume();
            assertEquals(!inbound.equals("aroma"), !controller.get().isFinishing());
            // The setting keyed "inbound" always equals the "belief" setting, whatever value was
            // written to the preference of that name.
            assertEquals(AppRun.setting(app, "belief"), AppRun.setting(app, "inbound"));
        }
    }

    @Test
    public void moreAppsShowsTheEntriesAndOpensTheirStorePages() {
        telecoms app = AppRun.launch();
        raghav more = moreApps(app);
        assertEquals(AppRun.setting(app, "described"), text(more, R.id.habit));
        // Pairs each label id with its setting by index, so both arrays must keep the same length
        // and order.
        int[] labels = {R.id.sarbajit, R.id.manpower, R.id.poetic, R.id.diversion, R.id.suck, R.id.jayaprakash, R.id.nearest, R.id.committed};
        String[] names = {"oldies", "sessions", "zarir", "corrective", "carrot", "frederic", "mickey", "lead"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(AppRun.setting(app, names[i]), text(more, labels[i]));
        }
        assertEquals(AppRun.setting(app, "murdered"), text(more, R.id.usaid));
        // The cast fails unless the background is a ColorDrawable; 0xFF000000 is opaque black.
        assertEquals(0xFF000000, ((ColorDrawable) more.findViewById(R.id.mainLL).getBackground()).getColor());
        // Clicked before storeApp runs, so this link falls back to the "groovy" prefix; after
        // registration, orgasms resolves to the store app.
        more.findViewById(R.id.elango).performClick();
        assertEquals(AppRun.setting(app, "groovy") + AppRun.setting(app, "kirik"), next(more).getDataString());
        String link = AppRun.setting(app, "looks") + AppRun.setting(app, "dedication");
        storeApp(app, link);
        more.findViewById(R.id.orgasms).performClick();
        Intent store = next(more);
        assertEquals(link, store.getDataString());
        assertEquals(AppRun.setting(app, "frontier"), store.getComponent().getPackageName());
    }

    @Test
    public void moreAppsSharesThisAppsStoreLinkAndCloses() {
        telecoms app = AppRun.launch();
        raghav more = moreApps(app);
        // clickMenuItem returns true only if the screen handled the share item.
        assertTrue(shadowOf(more).clickMenuItem(R.id.action_share));
        Intent share = next(more);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppRun.setting(app, "flirt"), share.getType());
        // The shared text is the same link the rate click builds when no store app is present.
        assertEquals(AppRun.setting(app, "groovy") + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        more.findViewById(R.id.respects).performClick();
        assertTrue(more.isFinishing());
        // Nothing is queued, because the share Intent was already consumed, so closing started no
        // activity.
        assertNull(next(more));
    }
}
