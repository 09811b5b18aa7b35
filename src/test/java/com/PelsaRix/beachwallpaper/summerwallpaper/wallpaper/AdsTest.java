/*
 * Tests the ad rules end to end: each test launches the app, puts a rule string into one symmetric
 * slot of a live RemoteSettings, seeds it at a newer version and relaunches, so the app downloads
 * and applies it. Shows are read back from log messages under the tag "AdStandIn", and counts and
 * readiness come from AdManager's static methods and fields. AppRun.relaunch clears AdManager's
 * statics and returns a new activity, so each test carries on with the returned instance.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** What the ad stand-ins were asked to show, in order. */
    static List<String> shows() {
        // The log keeps every message of the test, so after a relaunch the list holds the shows of
        // both processes, which lets a size check prove that no second show happened.
        return ShadowLog.getLogsForTag("AdStandIn").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** A rule that allows five shows and five clicks a day, from the first page on. */
    static String rule(Activity app, String network, long preAdDuration, String adUnitId) {
        // In AdRule order, "5,0,5,0,1,101,<network>,unit22" gives maxShown 5, preAdDuration 0,
        // maxClicks 5, minPages 0, pageIncrement 1 and quota 101; the network name is read from
        // the bundled settings under the given key.
        return "5," + preAdDuration + ",5,0,1,101," + AppRun.setting(app, network) + "," + adUnitId;
    }

    /** A live remote config with ads always rolled in. */
    static RemoteSettings live(Activity app) {
        return RemoteSettingsTest.config(AppRun.setting(app, "macquarie"), 100);
    }

    /** The app restarted after the server got this config. */
    static telecoms serve(Activity app, RemoteSettings config) {
        // One above the cached version, since an equal version keeps the cache, so the relaunch
        // downloads this config.
        RemoteSettingsTest.seed(app, RemoteSettingsTest.faiz(app).getLong("dharanidhar", 0) + 1, config);
        return AppRun.relaunch();
    }

    static long shownToday(Activity app, String placementKey) {
        return AdManager.getShownCount(app, AppRun.setting(app, placementKey));
    }

    static ekaaksha followUp(telecoms app) {
        // Setting the wallpaper opens the follow-up screen; the idle runs what that screen posts
        // to the main thread before the caller checks.
        app.findViewById(R.id.checker).performClick();
        ekaaksha screen = GalleryTest.followUp(app);
        AppRun.idle();
        return screen;
    }

    static void scroll(telecoms app) {
        for (int i = 0; i < 4; i++) {
            GalleryTest.select(app, i % 3);
        }
    }

    @Test
    public void ruleStringsParseAndMalformedOnesGiveNothing() {
        // Spaces are stripped, the pageIncrement of 0 is raised to 1, "AdMob" is lowercased while
        // "Unit#1" keeps its case, and the ninth field "extra" is ignored.
        AdRule rule = new AdRule(" 2,3, 4,5,0,60,AdMob,Unit#1,extra");
        assertEquals(2, rule.maxShown);
        assertEquals(3, rule.preAdDuration);
        assertEquals(4, rule.maxClicks);
        assertEquals(5, rule.minPages);
        assertEquals(1, rule.pageIncrement);
        assertEquals(60, rule.quota);
        assertEquals("admob", rule.network);
        assertEquals("Unit#1", rule.adUnitId);
        // Each string fails one check: too few fields (the empty string, and the trailing comma
        // that split drops), a non-number in the first field, an empty fourth, a space-only fifth
        // that is empty once stripped, letters in the fourth or fifth, and an empty sixth.
        for (String malformed : new String[] {"", "1,2,3,4,5,6,7,", "x,2,3,4,5,6,n,id", "1,2,3,,5,6,n,id", "1,2,3,4, ,6,n,id", "1,2,3,x,5,6,n,id", "1,2,3,4,x,6,n,id", "1,2,3,4,5,,n,id"}) {
            AdRule none = new AdRule(malformed);
            assertEquals(0, none.maxShown + none.maxClicks + none.pageIncrement + none.preAdDuration);
            assertEquals("", none.network + none.adUnitId);
        }
    }

    @Test
    public void pagesCountAndPassAfterTheMinimumThenEveryIncrementWithinTheQuota() {
        telecoms app = AppRun.launch();
        String placement = AppRun.setting(app, "observers");
        StringBuilder pages = new StringBuilder();
        for (int page = 1; page <= 7; page++) {
            pages.append(AdManager.shouldShowAd(app, placement, 2L, 2L, 101L) ? 'Y' : '-');
        }
        // With 2, 2 and 101, calls 1 and 2 give no ad, then every second call from the third gives
        // one: Y at 3, 5 and 7.
        assertEquals("--Y-Y-Y", pages.toString());
        // The same placement, whose count the seven calls raised, is refused with 0, 1 and 1.
        assertFalse(AdManager.shouldShowAd(app, placement, 0L, 1L, 1L));
    }

    @Test
    public void rule21LoadsAndShowsOnAdMobWithinTheDailyLimits() {
        telecoms app = AppRun.launch();
        RemoteSettings config = live(app);
        // The first field is 1, so maxShown allows one show a day.
        config.symmetric21 = "1,0,5,0,1,101," + AppRun.setting(app, "marek") + ",unit21";
        app = serve(app, config);
        // The slot-21 rule shows during the relaunch itself and is counted once under both
        // placements.
        assertEquals(List.of("admob unit21"), shows());
        assertEquals(1, shownToday(app, "policing"));
        assertEquals(1, shownToday(app, "eighty"));
        AppRun.relaunch();
        // The second relaunch adds no show, as the daily limit of one is used up.
        assertEquals(1, shows().size());
    }

    @Test
    public void rule31LoadsAndShowsOnFacebook() {
        telecoms app = AppRun.launch();
        RemoteSettings config = live(app);
        config.symmetric31 = rule(app, "schema", 0, "fb31");
        followUp(serve(app, config));
        assertEquals(List.of("facebook fb31"), shows());
    }

    @Test
    public void rule41LoadsAndShowsOnUnityAndCountsTheCompletedView() {
        telecoms app = AppRun.launch();
        RemoteSettings config = live(app);
        // The Unity id has two parts around '#'; the part after it is the one shown.
        config.symmetric41 = rule(app, "oskar", 0, "game41#more41");
        app = serve(app, config);
        // raghav is built directly; its setup and the idle that follows show the ad and count the
        // view as a click under both placements.
        raghav more = Robolectric.buildActivity(raghav.class).setup().get();
        AppRun.idle();
        assertEquals(List.of("unity more41"), shows());
        assertEquals(1, AdManager.getClickCount(more, AppRun.setting(app, "shiv")));
        assertEquals(1, AdManager.getClickCount(more, AppRun.setting(app, "eighty")));
    }

    @Test
    public void rule22PreloadsAndTheGalleryScrollShowsIt() {
        telecoms app = AppRun.launch();
        RemoteSettings config = live(app);
        config.symmetric22 = rule(app, "marek", 0, "unit22");
        app = serve(app, config);
        // The relaunch preloads the slot-22 ad, so it is ready while nothing has been shown;
        // scrolling is what shows it.
        assertTrue(AdManager.isAdReady(app));
        assertEquals(List.of(), shows());
        scroll(app);
        assertEquals(List.of("admob unit22"), shows());
        assertEquals(1, shownToday(app, "dune"));
    }

    @Test
    public void aPreAdDurationShowsThePreAdScreenWhoseOkResultShowsTheAd() {
        telecoms app = AppRun.launch();
        RemoteSettings config = live(app);
        config.symmetric22 = rule(app, "marek", 1500, "unit22");
        app = serve(app, config);
        scroll(app);
        // With a preAdDuration of 1500, the gallery starts absolute for a result instead of
        // showing the ad at once.
        ShadowActivity.IntentForResult preAd = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(absolute.class.getName(), preAd.intent.getComponent().getClassName());
        absolute screen = Robolectric.buildActivity(absolute.class, preAd.intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AppRun.setting(app, "originated"), ((TextView) layout.getChildAt(0)).getText().toString());
        // After 1500 ms of main-looper time the screen finishes itself with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Neither a cancelled result nor a result under another request code shows the ad; the
        // screen's own result, delivered back, does.
        app.onActivityResult(preAd.requestCode, Activity.RESULT_CANCELED, null);
        app.onActivityResult(preAd.requestCode + 1, Activity.RESULT_OK, new Intent());
        assertEquals(List.of(), shows());
        shadowOf(app).receiveResult(preAd.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(List.of("admob unit22"), shows());
    }

    @Test
    public void testModeNamesAnUnknownNetworkABadUnityIdAndAShowFromAnotherScreen() {
        telecoms app = AppRun.launch();
        // One round with the "macquarie" cabinet and one with "implicit", which this test treats
        // as test mode.
        for (String cabinet : new String[] {"macquarie", "implicit"}) {
            RemoteSettings config = live(app);
            config.cabinet = AppRun.setting(app, cabinet);
            // A Unity id with no '#', and slot 32 names an unknown network.
            config.symmetric31 = rule(app, "oskar", 0, "no-hash");
            config.symmetric32 = "5,0,5,0,1,101,nonet,x";
            app = serve(app, config);
            // Cleared each round so the count covers only this round's toasts.
            ShadowToast.reset();
            ekaaksha screen = followUp(app);
            screen.findViewById(R.id.blowjobs).performClick();
            // A show asked for directly from the gallery, not from the screen that loaded the ad.
            AdManager.showAd(app, 0, "x");
            boolean testMode = cabinet.equals("implicit");
            // Test mode raises four toasts, one being the "norfolk" setting and the last the
            // "suburban" one; the other cabinet raises none.
            assertEquals(testMode ? 4 : 0, ShadowToast.shownToastCount());
            if (testMode) {
                assertTrue(ShadowToast.showedToast(AppRun.setting(app, "norfolk")));
                assertEquals(AppRun.setting(app, "suburban"), ShadowToast.getTextOfLatestToast());
            }
            screen.finish();
        }
    }

    @Test
    public void testModeNamesAnUnknownNetworkWhenALoadedAdIsShown() {
        telecoms app = AppRun.launch();
        RemoteSettings config = live(app);
        config.cabinet = AppRun.setting(app, "implicit");
        config.symmetric31 = rule(app, "marek", 0, "unit31");
        config.symmetric32 = "5,0,5,0,1,101,nonet,x";
        followUp(serve(app, config));
        // With a loaded AdMob ad in slot 31 and the unknown network in slot 32, the latest toast
        // is the "norfolk" setting.
        assertEquals(AppRun.setting(app, "norfolk"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheGalleryFreesTheAds() {
        telecoms app = AppRun.launch();
        RemoteSettings config = live(app);
        config.symmetric22 = rule(app, "schema", 0, "fb22");
        app = serve(app, config);
        assertTrue(AdManager.isAdReady(app));
        // Destroying the gallery releases its preloaded ad, so none is ready afterward.
        AppRun.controller.pause().stop().destroy();
        assertFalse(AdManager.isAdReady(app));
    }

    @Test
    public void returningToTheGalleryPreloadsAgainUnlessItsAdIsReady() {
        telecoms app = AppRun.launch();
        RemoteSettings config = live(app);
        config.symmetric22 = rule(app, "marek", 0, "unit22");
        config.symmetric32 = rule(app, "marek", 0, "unit32");
        app = serve(app, config);
        Object ready = AdManager.admobInterstitialPending;
        AppRun.controller.pause().resume();
        // Resuming while the ad is still ready keeps the same pending object instead of preloading
        // again.
        assertSame(ready, AdManager.admobInterstitialPending);
        followUp(app);
        // The follow-up screen preloads for its own placement, the "curb" setting.
        assertEquals(AppRun.setting(app, "curb"), AdManager.preloadPlacement);
        AppRun.controller.pause().resume();
        // Back on the gallery its ad is no longer the pending one, so resume preloads a new object
        // for the "dune" placement.
        assertNotSame(ready, AdManager.admobInterstitialPending);
        assertEquals(AppRun.setting(app, "dune"), AdManager.preloadPlacement);
    }
}
