/*
 * Drives a rate-or-continue screen. onCreate loads every label, key and counter from the "faiz"
 * preferences and parses the "klein" JSON into RemoteSettings. It then builds AdRule objects from
 * the symmetric31 and symmetric32 strings to choose between the rating prompt, loading a rule31 ad
 * and preloading a rule32 ad. The "inbound" preference is shared state: this activity, absolute
 * and RateListener write it, and onResume reads it to decide whether a return keeps the screen or
 * finishes it. The listeners send the user on to the store, a browser, raghav or an interstitial,
 * or finish the activity.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Screen built from layout squirrel whose labels, thresholds and links come from the "faiz"
 * preferences and the JSON stored under "klein". Each creation and each later resume decide
 * whether to show a rating prompt, run the AdManager rules, or finish.
 */
public class ekaaksha extends Activity {
    SharedPreferences.Editor editor;
    RemoteSettings config;
    SharedPreferences prefs;
    /**
     * The "belief" value that is written into "inbound" on create, on destroy and after each later
     * resume; onResume treats finding it as a normal return.
     */
    String defaultInbound;
    String rule31Placement;
    String rule32Placement;
    /**
     * The "turkey" value, which absolute also copies into "inbound", so a return from absolute
     * matches this.
     */
    String preAdInbound;
    String adShownInbound;
    /**
     * Written into "inbound" just before the browser intent is started in RateListener.
     */
    String clickInbound;
    String totalPlacement;
    String marketTag;
    String secondaryKey;
    String targetPackage;
    String flintText;
    String profoundText;
    String permalinkText;
    String equipText;
    String bagsText;
    String kawasakiText;
    String embassyText;
    String viewScheme;
    String fallbackPrefix;
    String viewUriPrefix;
    String biomedicalText;
    String seatDefault;
    String shareKey;
    /**
     * Parsed from preferences in onCreate and added to the browser intent's flags.
     */
    int intentFlags;
    long setsThisRun;
    long savesThisRun;
    long setsTotal;
    long savesTotal;
    /**
     * The counters below mirror long preferences; rateClicks ("malay") and ratePromptCount
     * ("velcro") are also bumped in memory when their stored value is incremented.
     */
    long launchCount;
    long rateClicks;
    long ratePromptCount;
    /**
     * Counts onResume calls since the last onCreate. The first resume always follows creation and
     * is ignored.
     */
    long resumeCount;
    Button primaryButton;
    Button secondaryButton;
    private InterstitialAd interstitialAd;

    String emptyText = "";

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Reset so that the resume that directly follows creation is counted as 1 and skipped.
        resumeCount = 0;
        this.config = new RemoteSettings();
        this.prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
        this.defaultInbound = this.prefs.getString("belief", "");
        this.rule31Placement = this.prefs.getString("chips", "");
        this.rule32Placement = this.prefs.getString("curb", "");
        this.preAdInbound = this.prefs.getString("turkey", "");
        this.adShownInbound = this.prefs.getString("ignorance", "");
        this.clickInbound = this.prefs.getString("aroma", "");
        this.totalPlacement = this.prefs.getString("eighty", "");
        this.marketTag = this.prefs.getString("markets", "");
        this.secondaryKey = this.prefs.getString("benton", "");
        this.targetPackage = this.prefs.getString("frontier", "");
        this.emptyText = "";
        this.flintText = this.prefs.getString("flint", "");
        this.profoundText = this.prefs.getString("profound", "");
        this.permalinkText = this.prefs.getString("permalink", "");
        this.equipText = this.prefs.getString("equip", "");
        this.bagsText = this.prefs.getString("bags", "");
        this.kawasakiText = this.prefs.getString("kawasaki", "");
        this.embassyText = this.prefs.getString("embassy", "");
        this.viewScheme = this.prefs.getString("looks", "");
        this.fallbackPrefix = this.prefs.getString("groovy", "");
        this.viewUriPrefix = this.prefs.getString("lungs", "");
        this.biomedicalText = this.prefs.getString("biomedical", "");
        this.seatDefault = this.prefs.getString("body", "");
        this.shareKey = this.prefs.getString("greatly", "");
        // "murari" falls back to the "body" value; Integer.parseInt throws NumberFormatException
        // unless the chosen string is a decimal integer.
        this.intentFlags = Integer.parseInt(this.prefs.getString("murari", this.seatDefault));
        // Starts each creation with "inbound" at the default marker.
        getSharedPreferences("faiz", Context.MODE_PRIVATE).edit().putString("inbound", this.defaultInbound).apply();
        String settingsJson = this.prefs.getString("klein", "");
        Gson gson = new Gson();
        // This local config shadows the field; the field keeps the empty RemoteSettings made
        // above, and all the rule decisions in onCreate read this parsed copy.
        RemoteSettings config = gson.fromJson(settingsJson, RemoteSettings.class);
        this.setsThisRun = this.prefs.getLong("devanand", 0);
        this.savesThisRun = this.prefs.getLong("dent", 0);
        this.setsTotal = this.prefs.getLong("yadu", 0);
        this.savesTotal = this.prefs.getLong("yielded", 0);
        this.launchCount = this.prefs.getLong("luncheon", 0);
        this.rateClicks = this.prefs.getLong("malay", 0);
        this.ratePromptCount = this.prefs.getLong("velcro", 0);
        setContentView(R.layout.squirrel);
        this.primaryButton = findViewById(R.id.conception);
        this.primaryButton.setText(this.prefs.getString("remarkably", ""));
        this.secondaryButton = findViewById(R.id.blowjobs);
        this.secondaryButton.setText(this.prefs.getString("ramanuja", ""));
        // RateListener parses "klein" in its constructor, so it works from the settings as they
        // were when the screen was created.
        this.primaryButton.setOnClickListener(new RateListener(this));
        this.secondaryButton.setOnClickListener(new ContinueListener(this));
        Button exitButton = findViewById(R.id.kashif);
        RatingBar ratingBar = findViewById(R.id.railway);
        // The bar becomes visible only in the rating branch below.
        ratingBar.setVisibility(View.GONE);
        exitButton.setOnClickListener(new CloseListener(this));
        // AdRule is handed "" rather than null when the JSON lacks symmetric31.
        if (config.symmetric31 == null) {
            config.symmetric31 = "";
        }
        // Runs before any AdManager count or load call below.
        AdManager.initialize(this);
        AdRule rule31 = new AdRule(config.symmetric31);
        // && short-circuits, so AdManager.shouldShowAd runs only when every earlier check has passed.
        boolean showRule31 = AdManager.getShownCount(this, this.rule31Placement) < rule31.maxShown && AdManager.getClickCount(this, this.rule31Placement) < rule31.maxClicks && this.prefs.getLong("malay", 0) < 1 && this.prefs.getBoolean("shake", false) && AdManager.shouldShowAd(this, this.rule31Placement, rule31.minPages, rule31.pageIncrement, rule31.quota);
        // The rating prompt shows only if totalPlacement's count is zero, rule31 was not triggered,
        // no "malay" click is stored and fewer than 5 prompts have been recorded.
        if (AdManager.getShownCount(this, this.totalPlacement) == 0 && !showRule31 && this.rateClicks < 1 && this.ratePromptCount < 5) {
            ((TextView) findViewById(R.id.device)).setText(this.prefs.getString("garages", ""));
            ratingBar.setVisibility(View.VISIBLE);
            String settingsJson2 = this.prefs.getString("klein", "");
            Gson gson2 = new Gson();
            RemoteSettings config2 = gson2.fromJson(settingsJson2, RemoteSettings.class);
            if (config2.symmetric32 == null) {
                config2.symmetric32 = "";
            }
            AdRule rule32 = new AdRule(config2.symmetric32);
            // Inside this branch the totalPlacement count was just tested as zero, so the first
            // group holds unless that count changed. The rest needs setsThisRun+savesThisRun above
            // config2.browser and shilling equal to shareKey; for example, 3 against a browser of
            // 2 passes.
            boolean showRule32 = (!this.prefs.getBoolean("shake", false) || AdManager.getShownCount(this, this.totalPlacement) == 0) && (this.setsThisRun + this.savesThisRun > config2.browser && config2.shilling.equals(this.shareKey));
            // This uses either the remote rule or a usage heuristic. For example, setsTotal 10
            // plus savesTotal 6 gives 16, which is above 15; with setsThisRun+savesThisRun at 2,
            // above 1, the branch runs.
            if (showRule32 || (this.setsTotal + this.savesTotal > 15 && this.setsThisRun + this.savesThisRun > 1)) {
                ((Button) findViewById(R.id.blowjobs)).setVisibility(View.GONE);
                Button button = findViewById(R.id.conception);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
                // ALIGN_PARENT_RIGHT is cleared with 0 and CENTER_IN_PARENT is set, so the lone
                // primary button is centred once the secondary is hidden.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                button.setLayoutParams(layoutParams);
                this.editor = this.prefs.edit();
                // Bumps the stored "velcro" count and mirrors it in ratePromptCount; once it reaches
                // 5, the rating branch is no longer taken.
                this.editor.putLong("velcro", this.prefs.getLong("velcro", 0) + 1);
                this.editor.apply();
                // Re-reads the preference handle after the apply.
                this.prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
                this.ratePromptCount++;
            }
        } else {
            ((TextView) findViewById(R.id.device)).setText(this.prefs.getString("manners", ""));
        }
        ((TextView) findViewById(R.id.contingent)).setText(this.prefs.getString("sparse", ""));
        ((TextView) findViewById(R.id.qasim)).setText(this.prefs.getString("fern", ""));
        // showRule31 already folds in AdManager.shouldShowAd, so the load with callback runs only
        // when every rule31 limit allows it.
        if (showRule31) {
            AdManager.setCurrentNetwork(rule31.network);
            AdManager.loadAdWithCallback(rule31.adUnitId, this, rule31.preAdDuration, this.rule31Placement);
        }
        if (config.symmetric32 == null) {
            config.symmetric32 = "";
        }
        // Built from the parsed config again, separately from the copy read inside the rating
        // branch.
        AdRule rule32b = new AdRule(config.symmetric32);
        // Same limits as rule31 without the shouldShowAd check. This only preloads;
        // ContinueListener or onResume decides later whether the ad is shown.
        boolean showRule32b = AdManager.getShownCount(this, this.rule32Placement) < rule32b.maxShown && AdManager.getClickCount(this, this.rule32Placement) < rule32b.maxClicks && this.prefs.getLong("malay", 0) < 1 && this.prefs.getBoolean("shake", false);
        if (showRule32b) {
            AdManager.setCurrentNetwork(rule32b.network);
            AdManager.preloadAd(rule32b.adUnitId, this, this.rule32Placement);
        }
    }

    @Override
    protected void onDestroy() {
        // Resets "inbound" so a value written while this screen was open does not carry over to
        // the next reader.
        SharedPreferences prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
        prefs.edit().putString("inbound", this.defaultInbound).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the second and later resumes, which follow a return from another screen, run the
        // checks below.
        resumeCount++;
        if (resumeCount > 1) {
            boolean returning = false;
            if (resumeCount > 1) {
                // "inbound" records where the user returned from. absolute writes the "turkey"
                // value, which equals preAdInbound. RateListener writes clickInbound, and other paths
                // reset it to defaultInbound.
                if (getSharedPreferences("faiz", Context.MODE_PRIVATE).getString("inbound", "").equals(this.preAdInbound)) {
                    returning = true;
                } else if (getSharedPreferences("faiz", Context.MODE_PRIVATE).getString("inbound", "").equals(this.adShownInbound)) {
                    // adShownInbound counts as a return only when AdManager.placementName equals
                    // rule31Placement.
                    if (AdManager.placementName.equals(this.rule31Placement)) {
                        returning = true;
                    }
                } else if (getSharedPreferences("faiz", Context.MODE_PRIVATE).getString("inbound", "").equals(this.defaultInbound)) {
                    returning = true;
                }
            }
            // On an accepted return the rule32 ad is made ready again for the next
            // ContinueListener click.
            if (returning) {
                String settingsJson = this.prefs.getString("klein", "");
                Gson gson = new Gson();
                RemoteSettings config = gson.fromJson(settingsJson, RemoteSettings.class);
                if (config.symmetric32 == null) {
                    config.symmetric32 = "";
                }
                AdRule rule32 = new AdRule(config.symmetric32);
                // Mirrors the rule32 preload check in onCreate: shown and click counts under the
                // rule limits, no stored "malay" click and "shake" true.
                boolean showRule32 = AdManager.getShownCount(this, this.rule32Placement) < rule32.maxShown && AdManager.getClickCount(this, this.rule32Placement) < rule32.maxClicks && this.prefs.getLong("malay", 0) < 1 && this.prefs.getBoolean("shake", false);
                if (showRule32) {
                    if (AdManager.isAdReady(this)) {
                        // When AdManager.isAdReady is true, nothing is shown if AdManager.preloadPlacement already
                        // equals rule32Placement.
                        if (!AdManager.preloadPlacement.equals(this.rule32Placement)) {
                            // A loaded ad for another placement is discarded first so the ready ad
                            // belongs to rule32Placement.
                            AdManager.destroyAds(this);
                            AdManager.setCurrentNetwork(rule32.network);
                            AdManager.preloadAd(rule32.adUnitId, this, this.rule32Placement);
                        }
                    } else {
                        AdManager.setCurrentNetwork(rule32.network);
                        AdManager.preloadAd(rule32.adUnitId, this, this.rule32Placement);
                    }
                }
            }
            // Both outcomes reset "inbound" to defaultInbound. An unrecognised marker, such as
            // clickInbound after a browser trip unless it equals one of the three compared values,
            // also finishes the screen.
            if (!returning) {
                getSharedPreferences("faiz", Context.MODE_PRIVATE).edit().putString("inbound", this.defaultInbound).apply();
                finish();
            } else {
                getSharedPreferences("faiz", Context.MODE_PRIVATE).edit().putString("inbound", this.defaultInbound).apply();
            }
        }
    }

    /**
     * Close button: finishes with no preference writes.
     */
    class CloseListener implements View.OnClickListener {
        final ekaaksha activity;

        CloseListener(ekaaksha activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Continue button: shows the rule32 interstitial when all its limits pass and one is loaded,
     * otherwise finishes.
     */
    class ContinueListener implements View.OnClickListener {
        final ekaaksha activity;

        ContinueListener(ekaaksha activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            String settingsJson = ekaaksha.this.prefs.getString("klein", "");
            Gson gson = new Gson();
            RemoteSettings config = gson.fromJson(settingsJson, RemoteSettings.class);
            // A missing symmetric32 becomes "" before AdRule parses it.
            if (config.symmetric32 == null) {
                config.symmetric32 = "";
            }
            AdRule rule32 = new AdRule(config.symmetric32);
            // Unlike the check in onResume, this one also requires AdManager.shouldShowAd.
            boolean showRule32 = AdManager.getShownCount(activity, ekaaksha.this.rule32Placement) < rule32.maxShown && AdManager.getClickCount(activity, ekaaksha.this.rule32Placement) < rule32.maxClicks && ekaaksha.this.prefs.getLong("malay", 0) < 1 && ekaaksha.this.prefs.getBoolean("shake", false) && AdManager.shouldShowAd(activity, ekaaksha.this.rule32Placement, rule32.minPages, rule32.pageIncrement, rule32.quota);
            if (showRule32) {
                if (AdManager.isAdReady(activity)) {
                    // The activity is not finished here, so it stays behind the ad and onResume
                    // handles the return.
                    AdManager.showAd(activity, rule32.preAdDuration, ekaaksha.this.rule32Placement);
                    return;
                } else {
                    activity.finish();
                    return;
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Rate button: opens the store page while the prompt is still allowed, otherwise a browser
     * link or raghav.
     */
    class RateListener implements View.OnClickListener {
        RemoteSettings savedSettings;
        final ekaaksha activity;

        RateListener(ekaaksha activity) {
            this.activity = activity;
            String settingsJson = activity.prefs.getString("klein", "");
            Gson gson = new Gson();
            this.savedSettings = gson.fromJson(settingsJson, RemoteSettings.class);
        }

        @Override
        public void onClick(View view) {
            // This holds exactly when onCreate's rating-prompt condition, leaving out showRule31,
            // does not: a shown count, an earlier rate click or five recorded prompts each send
            // the click down this path.
            if (AdManager.getShownCount(activity, ekaaksha.this.totalPlacement) != 0 || activity.rateClicks >= 1 || activity.ratePromptCount >= 5) {
                // && binds tighter than ||. A secondaryKey match alone takes this branch; a
                // marketTag match also needs setsThisRun+savesThisRun to be even (3+1=4 qualifies,
                // 2+1=3 does not).
                if ((activity.setsThisRun + activity.savesThisRun) % 2 == 0 && this.savedSettings.deploying.toLowerCase().equals(ekaaksha.this.marketTag) || this.savedSettings.deploying.toLowerCase().equals(ekaaksha.this.secondaryKey)) {
                    // The link is viewUriPrefix followed by the stored "eternal" value, and
                    // intentFlags from "murari" are added.
                    String url = ekaaksha.this.viewUriPrefix + activity.prefs.getString("eternal", "");
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    browserIntent.addFlags(ekaaksha.this.intentFlags);
                    try {
                        // "inbound" is written before startActivity, so the marker is already in
                        // place when onResume runs on return.
                        ekaaksha.this.getSharedPreferences("faiz", Context.MODE_PRIVATE).edit().putString("inbound", ekaaksha.this.clickInbound).apply();
                        activity.startActivity(browserIntent);

                    } catch (ActivityNotFoundException e) {
                        activity.finish();
                    }
                } else {
                    // Taken when the deploying value matches neither key as the condition
                    // requires; raghav is started and this activity stays open.
                    Intent nextIntent = new Intent(activity, raghav.class);
                    activity.startActivity(nextIntent);
                }
            } else {
                try {
                    // If openStorePage's startActivity throws ActivityNotFoundException, the counter
                    // below is never incremented.
                    ekaaksha.this.openStorePage(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // After this increment "malay" is at least 1, which blocks the rating prompt
                    // and the rule31 and rule32 ad checks, since each requires "malay" below 1.
                    activity.editor.putLong("malay", 1 + activity.prefs.getLong("malay", 0));
                    activity.editor.apply();
                    ekaaksha.this.prefs = ekaaksha.this.getSharedPreferences("faiz", Context.MODE_PRIVATE);
                    activity.rateClicks++;
                } catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Resolves the viewScheme+pkg intent and launches it explicitly in targetPackage when that
     * package handles it. Otherwise it sends an implicit view of fallbackPrefix+pkg. A failed
     * startActivity propagates to the caller, whose catch finishes the activity.
     */
    public void openStorePage(Context activity, String pkg) {
        String url = this.viewScheme + pkg;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager pManager = activity.getPackageManager();
        List<ResolveInfo> applist = pManager.queryIntentActivities(intent, 0);
        // An empty result list falls straight through to the fallback intent.
        for (ResolveInfo ri : applist) {
            String packageN = ri.activityInfo.applicationInfo.packageName;
            if (packageN.equals(this.targetPackage)) {
                ComponentName cn = new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
                // These flags apply only to the explicit launch, not to the fallback.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(cn);
                activity.startActivity(intent);

                // Stops at the first matching handler so the fallback is not also started.
                return;
            }
        }
        Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.fallbackPrefix + pkg));
        activity.startActivity(fallbackIntent);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // Every result is handed to AdManager.onActivityResult; super.onActivityResult is not called.
        AdManager.onActivityResult(requestCode, resultCode, resultIntent);
    }
}
