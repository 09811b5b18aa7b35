/*
 * Loads and shows interstitial ads from one of three SDKs (Google Mobile Ads, Facebook Audience
 * Network, Unity Ads). The SDK is picked by comparing the lower-cased currentNetwork with network
 * names read from the "faiz" preferences. There are two paths. loadAdWithCallback loads an ad and
 * shows it from its load callback through showAdAfterLoad. preloadAd fills the pending ads that
 * isAdReady checks and showAd later shows. Both show paths add to daily shown counts, may first
 * open the absolute screen with startActivityForResult, and end in showLoadedAd, which uses the
 * fromLoadCallback flag to pick the callback ad or the pending ad. initialize and
 * setCurrentNetwork need to run before the other calls, because those read currentNetwork and the
 * separator, empty string and request code that initialize sets.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * All state is static, so there is one network and one pair of pending and callback ads per
 * process. The counts live in the "faiz" preferences.
 */
public class AdManager {
    /**
     * Null until initialize sets them; any date-key code that calls replace with them before then
     * throws a NullPointerException.
     */
    private static String emptyString;
    private static String dateSeparator;
    // For Facebook Interstitial Ad
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Filled by preloadAd and shown by showLoadedAd when fromLoadCallback is false; the
     * non-pending Facebook ad above comes from loadAdWithCallback instead.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitialPending;

    // For Admob Interstitial Ad
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialPending;
    /**
     * Replaced on every loadAdWithCallback call for AdMob, so only the most recent callback ad can
     * be shown by showLoadedAd.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;

    // For unity placement and gameID
    public static String unityGameId = "";
    /**
     * unityGameId and unityPlacement hold the two halves of the "gameId#placement" id given to
     * loadAdWithCallback; they are reset to "" before each parse, so a malformed id leaves them
     * empty.
     */
    public static String unityPlacement = "";
    /**
     * The Other pair holds the same two halves for preloadAd; isAdReady and the showAd path of
     * showLoadedAd use unityPlacementOther.
     */
    public static String unityGameIdOther = "";
    public static String unityPlacementOther = "";

    // State shared between loading and showing ads
    /**
     * loadPlacement belongs to loadAdWithCallback and preloadPlacement to preloadAd. Click
     * callbacks read these fields when they fire, not the value at load time.
     */
    public static String loadPlacement, preloadPlacement, placementName, lastPlacement;
    /**
     * hostActivity is set only by showAd; currentActivity is set by both load methods and compared
     * by local class name in isAdReady and showAd.
     */
    private static Activity hostActivity, currentActivity;
    /**
     * Reset to 0 only in the first initialize call and raised by each load or preload call;
     * isAdReady only checks whether it is still zero.
     */
    private static int loadAttempts;
    /**
     * applicationContext is set only in showAd and is used by its toasts and pre-ad screen.
     */
    private static Context activityContext, applicationContext;
    /**
     * showAd sets this to false and showAdAfterLoad sets it to true; showLoadedAd reads it later,
     * including after the pre-ad screen returns, so whichever of the two ran last decides which ad
     * is shown.
     */
    private static boolean fromLoadCallback;

    /**
     * Reassigned by most methods and callbacks to the "faiz" preferences of the activity at hand;
     * showLoadedAd and the listeners use whatever handle was stored last.
     */
    private static SharedPreferences prefs;
    /**
     * Null until setCurrentNetwork runs; the methods that branch on it either check for null first
     * or catch the resulting exception.
     */
    private static String currentNetwork; //network chosen to serve the ads

    //all string for telling the network which has to show the ad will be stored in these variables
    private static String facebookNetworkName,admobNetworkName,unityNetworkName;
    /**
     * A null network throws here; the conversion uses the default locale.
     */
    public static void setCurrentNetwork(String network) {
        currentNetwork = network.toLowerCase();
    } //for converting to lower case

    /**
     * Shared by both AdMob paths and rebuilt before each load.
     */
    private static AdRequest adRequest;

    /**
     * errorSuffix is appended to AdMob error codes and to log lines; defaultRequestCode is only
     * the fallback text for the "appealed" preference.
     */
    private static String errorSuffix, defaultRequestCode;

    /**
     * Passed to startActivityForResult for the absolute screen and matched again in
     * onActivityResult.
     */
    private static int requestCode;

    // Reads the network names and the request code from preferences only once.
    public static void initialize(Activity activity) {
        // Runs only the first time: later calls, even with other activities, change nothing, so
        // preference values written afterwards are not picked up here. A missing "schema" value
        // still sets the name to the empty string, not null.
        if (facebookNetworkName==null) {
            prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE);
            loadAttempts = 0;
            emptyString = "";
            errorSuffix = prefs.getString("flint", emptyString); //suffix appended to error messages
            defaultRequestCode = prefs.getString("roaming", emptyString); //fallback value for the request code
            facebookNetworkName = prefs.getString("schema", emptyString); //putting the facebook network name
            admobNetworkName = prefs.getString("marek", emptyString); //putting the admob network name
            unityNetworkName = prefs.getString("oskar", emptyString); //putting the unity network name
            // If neither "appealed" nor the fallback holds a decimal integer, parseInt throws
            // NumberFormatException. The network names are already set by then, so the guard above
            // skips every retry and dateSeparator stays null.
            requestCode = Integer.parseInt(prefs.getString("appealed", defaultRequestCode)); //putting the request code
            dateSeparator = "-";
        }
    }

    /**
     * java.sql.Date prints the current day in the default time zone as year-month-day with dashes;
     * removing the separator gives eight digits, so the key changes every day and the count starts
     * again from 0. Older day keys stay in the file.
     */
    public static long getShownCount(Activity activity, String placement) {
        //getting how often ads were shown today for the placement.
        String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString); // get the current date and store it in the format yyyyMMdd
        // For placement "home" the key is "amature", then the eight day digits, then "home";
        // showAd and showAdAfterLoad write the same key.
        String key = "amature"+date+placement; //key of the daily shown count
        prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE); //getting the sharedpreference where the shown count is stored
        // Returns 0 when nothing was shown under this placement today.
        return prefs.getLong(key, 0); //get the shown count daily
    }


    /**
     * Reads the same daily key that the click listeners increment: "elian" plus the day digits
     * plus the placement, or 0 when absent.
     */
    public static long getClickCount(Activity activity, String placement) {
        //getting the click count when ever he user will click on the ad.
        String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString); // gets the current date and store it in the format yyyyMMdd
        String clickKey = "elian"+date+placement; //key of the daily click count
        prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE); //getting the sharedpreference
        return prefs.getLong(clickKey, 0); //get the click count from the shared preference
    }

    /**
     * Counts a page view for the placement on every call, even when it returns false, then
     * decides. Example with minimumPageCount 2 and pageIncrement 3: counts 3, 6 and 9 return true,
     * while 1, 2, 4 and 5 return false. A zero pageIncrement makes the modulo throw
     * ArithmeticException, and null arguments throw on unboxing.
     */
    public static Boolean shouldShowAd(Activity activity, String placement, Long minimumPageCount, Long pageIncrement, Long maxShowQuota) {
        prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE); //get the shared preference
        SharedPreferences.Editor editor = prefs.edit(); //call the sharedpreference editor variable
        String pcKey = "chaotic" + placement; //key of the page count
        // The page count has no date in its key, so unlike the shown and click counts it never
        // restarts by day.
        Long pageCount = Long.valueOf(prefs.getLong(pcKey, 0));
        ++pageCount; //increment the pageCount value
        editor.putLong(pcKey, pageCount); //put the pageCount value in sharedpreference using editor
        // apply writes to disk in the background but updates the in-memory values at once, so the
        // next call already reads the new count.
        editor.apply(); //apply editor to make it effective

        prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE);
        String smKey = "planted" + placement; //key of the stored show maximum
        // The quota is compared with the value stored under "planted" plus the placement, not with
        // the daily "amature" shown count.
        Long showMax = prefs.getLong(smKey, 0);

        // All three conditions must hold; a stored maximum equal to maxShowQuota already blocks
        // the ad.
        if ((pageCount > minimumPageCount) && ((pageCount - minimumPageCount - 1) % pageIncrement) == 0 && showMax < maxShowQuota) {
            return true;
        }

        return false;
    }

    /**
     * Loads an ad and shows it as soon as the network reports it loaded. preAdDuration is passed on
     * to showAdAfterLoad.
     */
    public static void loadAdWithCallback(String adNetworkId, Activity activity, Long preAdDuration, String placement) {
        //this method loads an ad and shows it as soon as it is loaded
        prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE); //get the preferences which is previously stored
        // Any exception, including the one from a currentNetwork that was never set, ends in the
        // catch below, which prints the message and toasts it when "cabaret" is true.
        try {

            //remembering the activity and the placement of this request
            currentActivity = activity;
            // Kept in a field because the listener toasts below fire later and read it then.
            activityContext = activity;
            loadPlacement = placement;
            lastPlacement = placement;
            // Counted before the network is checked, so a call that matches no network still
            // counts as a load attempt.
            loadAttempts += 1; //counting the load requests
            // If currentNetwork matches none of the three names, this method loads nothing and
            // shows no message.
            if (currentNetwork.equals(admobNetworkName)) {
                //if the adNetwork is of admob then load the ad of admob
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adNetworkId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitial.setAdListener(new AdListener() {
                    //when the ad will get loaded then we need to show the ad accordingly

                    @Override
                    public void onAdLoaded() {
                        // Runs asynchronously after loadAd; the field is checked because another
                        // load call may have replaced it.
                        if (admobInterstitial != null) {


                                // Uses currentActivity as it is when the callback fires, not the
                                // activity passed in. preAdDuration is unboxed here, outside the
                                // try, so a null duration throws in the callback.
                                showAdAfterLoad(currentActivity, preAdDuration, placement);

                        }
                    }


                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode+errorSuffix);
                        // Error toasts for every network appear only when the "cabaret" preference
                        // is true.
                        if (prefs.getBoolean("cabaret", false)) {
                            Toast.makeText(activityContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    // Both increments go through one editor; getLong reads the saved values, not
                    // the pending edit, so if "eighty" holds the same text as loadPlacement the
                    // shared key rises by one, not two.
                    @Override
                    public void onAdLeftApplication() {
                        //the user left the app through the ad, so count it as a click
                        SharedPreferences.Editor editor = prefs.edit();

                        //put the current date and store it in format yyyyMMdd
                        String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        String clickKey = "elian"+date+loadPlacement;
                        editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));

                        //also count the click under the key stored in "eighty"
                        clickKey = "elian"+date+prefs.getString("eighty", emptyString);
                        editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                        editor.apply(); //apply the editor to save the counts
                        // Points prefs at the same "faiz" file through currentActivity as it
                        // stands now.
                        prefs=currentActivity.getSharedPreferences("faiz",Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() { }

                    @Override
                    public void onAdOpened() {}
                });

                // The request is asynchronous; the listener above shows the ad or reports the
                // error later.
                admobInterstitial.loadAd(adRequest);
            } else if (currentNetwork.equals(facebookNetworkName)) {
                //this is use to show the facebook ads to the user

                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adNetworkId);
                // For Facebook the load callback calls show directly instead of showAdAfterLoad,
                // so this path writes no shown count, opens no pre-ad screen and never uses
                // preAdDuration.
                facebookInterstitial.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onLoggingImpression(Ad ad) {}

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        //if the error happen then we need to display error
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("cabaret", false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        //count the click for the placement and for the key stored in "eighty"
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        String clickKey = "elian"+date+loadPlacement;
                        editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                        clickKey = "elian"+date+prefs.getString("eighty", emptyString);
                        editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                        editor.apply(); //apply the editor to save the counts
                        prefs=currentActivity.getSharedPreferences("faiz",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        //if the ad gets loaded then we need to show ad
                        if (facebookInterstitial != null) {
                            //if the variable is not null then we show the ad
                            facebookInterstitial.show();
                        }
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) { }
                });
                // Loading starts here; the ad is shown from onAdLoaded once the SDK reports it
                // ready.
                facebookInterstitial.loadAd(); //load the ad that is shown once loaded

            }else if(currentNetwork.equals(unityNetworkName)){
                //if the network is of unity then we need to load the ad accordingly
                String[] parts = adNetworkId.split("#");
                unityGameId = "";
                unityPlacement = "";
                if (parts.length == 2){
                    unityGameId=parts[0];
                    unityPlacement=parts[1];
                    // When the placement is already ready, initialize is skipped and this call
                    // shows nothing.
                    if(!UnityAds.isReady(unityPlacement))
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            //if the unityads gets ready then show the ad to the user
                            @Override
                            public void onUnityAdsReady(String s) {
                                // The SDK reports readiness per placement; only the placement held
                                // in unityPlacement when the callback fires is shown.
                                if(s.equals(unityPlacement))
                                    UnityAds.show(currentActivity, unityPlacement);
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            // COMPLETED and ERROR each add one to the click counts of
                            // loadPlacement and of the "eighty" key; SKIPPED adds nothing.
                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                //if the UnityAds gets finished then store the data accordingly.
                                if(finishState == UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    String clickKey = "elian"+date+loadPlacement;
                                    editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                                    clickKey = "elian"+date+prefs.getString("eighty", emptyString);
                                    editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("faiz",Context.MODE_PRIVATE);
                                }else if(finishState == UnityAds.FinishState.SKIPPED){
                                }else if (finishState == UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    String clickKey = "elian"+date+loadPlacement;
                                    editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                                    clickKey = "elian"+date+prefs.getString("eighty", emptyString);
                                    editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("faiz",Context.MODE_PRIVATE);
                                }

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                // The listener's error message is printed, and toasted only when
                                // "cabaret" is true.
                                System.out.println(s);
                                if (prefs.getBoolean("cabaret", false)) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }

                            }
                        }, prefs.getBoolean("cabaret", false));
                }
                else{
                    // Reached only for a Unity id that does not split into exactly two parts; the
                    // message is the "norfolk" preference text.
                    if (prefs.getBoolean("cabaret", false))
                        //if the id is invalid then display the configured message
                        Toast.makeText(activityContext, prefs.getString("norfolk", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Shared catch for all three networks; failures inside the listeners happen later and
            // are not caught here.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("cabaret", false))
                //if there are any error then show the toast message as per the error.
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();        }
}


    /**
     * Loads into the pending fields without showing anything; the ad is shown later by showAd once
     * isAdReady reports it loaded. Clicks are counted under preloadPlacement as it is when they
     * fire.
     */
    public static void preloadAd(String adNetworkId, Activity activity,String placement) {
        // Read before the try, so a null activity throws straight to the caller.
        prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            activityContext = activity;
            preloadPlacement = placement;
            lastPlacement = placement;
            loadAttempts += 1;
            // Same network dispatch as loadAdWithCallback, except that an unknown network shows
            // the "norfolk" toast in the last branch.
            if (currentNetwork.equals(admobNetworkName)) {
                admobInterstitialPending = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitialPending.setAdUnitId(adNetworkId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitialPending.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() { }

                    @Override
                    public void onAdFailedToLoad(int i) {

                        // Errors on this path go to the log under the "warfare" tag rather than to
                        // standard output.
                        Log.e("warfare", i+errorSuffix);
                        if (prefs.getBoolean("cabaret", false)) {

                            Toast.makeText(activityContext, i+errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor = prefs.edit();

                        String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        // Uses preloadPlacement, the field this method set, read when the click
                        // happens.
                        String clickKey = "elian"+date+preloadPlacement;
                        editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));

                        clickKey = "elian"+date+prefs.getString("eighty", emptyString);
                        editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("faiz",Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                // Loading runs asynchronously; isAdReady reports true only after the SDK marks the
                // ad loaded.
                admobInterstitialPending.loadAd(adRequest);
            } else if (currentNetwork.equals(facebookNetworkName)) {

                facebookInterstitialPending = new com.facebook.ads.InterstitialAd(activity, adNetworkId);
                facebookInterstitialPending.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The log line carries errorSuffix, but the toast shows only the SDK
                        // message.
                        Log.e("warfare", adError.getErrorMessage()+errorSuffix);
                        if (prefs.getBoolean("cabaret", false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        String clickKey = "elian"+date+preloadPlacement;
                        editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                        clickKey = "elian"+date+prefs.getString("eighty", emptyString);
                        editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("faiz",Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    // Nothing is shown on load; the pending ad is kept for the showAd path.
                    @Override
                    public void onAdLoaded(Ad ad) { }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                // Starts the asynchronous Facebook load for the pending ad.
                facebookInterstitialPending.loadAd();

            }else if(currentNetwork.equals(unityNetworkName)){
                // Parsed into the Other pair; unlike loadAdWithCallback, a malformed id shows no
                // toast, because the last else belongs to the network check.
                String[] parts = adNetworkId.split("#");
                unityGameIdOther = "";
                unityPlacementOther = "";
                if (parts.length == 2){
                    unityGameIdOther = parts[0];
                    unityPlacementOther = parts[1];
                    if(!UnityAds.isReady(unityPlacementOther))
                        UnityAds.initialize(currentActivity, unityGameIdOther, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) { }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR each add one to the click counts of
                                // loadPlacement and of the "eighty" key; SKIPPED adds nothing.
                                if(finishState == UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    String clickKey = "elian"+date+loadPlacement;
                                    editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));

                                    clickKey = "elian"+date+prefs.getString("eighty", emptyString);
                                    editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("faiz",Context.MODE_PRIVATE);
                                }else if(finishState == UnityAds.FinishState.SKIPPED){
                                }else if (finishState == UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String date = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    String clickKey = "elian"+date+loadPlacement;
                                    editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));

                                    clickKey = "elian"+date+prefs.getString("eighty", emptyString);
                                    editor.putLong(clickKey, 1+prefs.getLong(clickKey,0));
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("faiz",Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                // Printed to standard output, and toasted when "cabaret" is true.
                                System.out.println(s);
                                if (prefs.getBoolean("cabaret", false)) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("cabaret", false));
                }

            }else {
                // The "norfolk" text is read through activityContext, which is the activity passed
                // in by this call.
                if (prefs.getBoolean("cabaret", false))
                    Toast.makeText(activityContext, activityContext.getSharedPreferences("faiz", Context.MODE_PRIVATE).getString("norfolk", emptyString), Toast.LENGTH_LONG).show();            }
        } catch (Exception e) {
            // Exceptions are both printed and logged under "warfare" with errorSuffix appended.
            System.out.println(e.getMessage());
            Log.e("warfare", e.getMessage()+errorSuffix);
            if (prefs.getBoolean("cabaret", false))
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();        }
    }
    /**
     * True only when the caller's activity class matches the one that last loaded, at least one
     * load has run, and the pending ad of the current network reports loaded; callback ads from
     * loadAdWithCallback are never checked.
     */
    public static boolean isAdReady(Activity activity) {
        // Null until some load call has run, so nothing can be ready before that.
        if(currentActivity==null)
            return false;
        else{
            if(activity==null)
                return false;
            else{
                prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE);
                // Compares class names, not instances, so a newly created activity of the same
                // class still counts as the loading activity.
                if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())){
                    return false;
                }else{
                    try{
                        // Zero only before any load call since the first initialize.
                        if(loadAttempts == 0){
                            return false;
                        }else{
                            // A null currentNetwork throws here, and the catch below turns it into
                            // false.
                            if (currentNetwork.equals(admobNetworkName)) {
                                if(admobInterstitialPending==null){
                                    return false;
                                }else{
                                    if(admobInterstitialPending.isLoaded())
                                    {
                                        return true;
                                    }else{
                                        return false;
                                    }
                                }
                            } else if (currentNetwork.equals(facebookNetworkName)) {
                                if(facebookInterstitialPending==null){
                                    return false;
                                }else{
                                    if(facebookInterstitialPending.isAdLoaded())
                                    {
                                        return true;
                                    }else{

                                        return false;
                                    }
                                }
                            }else if(currentNetwork.equals(unityNetworkName)){
                                // Also clears the callback-path Unity ids stored by
                                // loadAdWithCallback before checking readiness.
                                unityGameId = "";
                                unityPlacement = "";
                                // Readiness is asked for the placement that preloadAd stored.
                                if(UnityAds.isReady(unityPlacementOther))
                                    return true;
                                else
                                    return false;
                            }else {
                                // An unknown network shows the "norfolk" text when "cabaret" is
                                // true and reports not ready.
                                if (prefs.getBoolean("cabaret", false))
                                    Toast.makeText(activity, prefs.getString("norfolk", emptyString), Toast.LENGTH_LONG).show();
                                return false;
                            }
                        }
                    }catch(Exception e){
                        // Any failure in the checks is logged and reported as not ready.
                        Log.e("warfare", e.getMessage()+errorSuffix);
                        if (prefs.getBoolean("cabaret", false))
                            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Shows the pending ad from preloadAd. The caller should check isAdReady first, because the
     * shown counts rise even when no pending ad is loaded.
     */
    public static void showAd(Activity activity,long preAdDuration,String placement) {
        prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE);
        // Selects the pending ads in showLoadedAd, including after the pre-ad screen returns.
        fromLoadCallback=false;
        try {
            hostActivity = activity;
            applicationContext = hostActivity.getApplicationContext();
            // If no load has run, currentActivity is null and the exception goes to the catch. A
            // different activity class shows the "suburban" text, counts nothing and shows no ad.
            if(!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName()))
            {
                if (prefs.getBoolean("cabaret", false))
                    Toast.makeText(applicationContext, prefs.getString("suburban", emptyString), Toast.LENGTH_LONG).show();            }
            else
            {
                // Both daily shown counts rise here, before the ad appears, so a cancelled pre-ad
                // screen still leaves them raised.
                placementName = placement;
                SharedPreferences.Editor editor = prefs.edit();
                String dt = new java.sql.Date(System.currentTimeMillis()).toString();
                // Same key format that getShownCount reads, so a show is visible there at once.
                String key = "amature"+dt.replace(dateSeparator, emptyString)+placementName;
                editor.putLong(key,1+prefs.getLong(key,0));
                // Also counted under the placement text stored in "eighty".
                key = "amature"+dt.replace(dateSeparator, emptyString)+prefs.getString("eighty", emptyString);
                editor.putLong(key,1+prefs.getLong(key,0));

                editor.apply();
                prefs=activity.getSharedPreferences("faiz",Context.MODE_PRIVATE);
                // A non-zero preAdDuration opens the absolute screen first. The ad is only shown if
                // onActivityResult later gets the same requestCode with RESULT_OK; with 0 it is
                // shown straight away.
                if(preAdDuration!=0)
                {
                    // Extras: "paving" carries the duration and "originated" carries that
                    // preference's text.
                    Intent intent = new Intent(applicationContext, absolute.class);
                    intent.putExtra("paving",preAdDuration);intent.putExtra("originated",prefs.getString("originated", emptyString));
                    // The result goes to hostActivity; the ad appears only if that result reaches
                    // onActivityResult here with RESULT_OK.
                    hostActivity.startActivityForResult(intent, requestCode);
                }
                else
                {
                // With no pre-ad screen the pending ad is shown at once.
                showLoadedAd();
                }

            }
        }
        catch(Exception e)
        {
            // The catch logs under "warfare" and toasts through the application context.
            Log.e("warfare", e.getMessage()+errorSuffix);
            if (prefs.getBoolean("cabaret", false))
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Called from the AdMob load callback in loadAdWithCallback; the activity argument only
     * supplies the preferences, while the intent uses activityContext and is started on
     * currentActivity.
     */
    public static void showAdAfterLoad(Activity activity,long preAdDuration,String placement) {
        prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE);
        // Selects the callback ads in showLoadedAd, including after the pre-ad screen returns.
        fromLoadCallback=true;
        try {
            placementName = placement;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new java.sql.Date(System.currentTimeMillis()).toString();
            String key = "amature" + date.replace(dateSeparator, emptyString) + placementName;
            // Counted the same way as in showAd, under the placement and under the "eighty" key.
            editor.putLong(key, 1 + prefs.getLong(key, 0));
            key = "amature" + date.replace(dateSeparator, emptyString) + prefs.getString("eighty", emptyString);
            editor.putLong(key, 1 + prefs.getLong(key, 0));

            editor.apply();
            prefs = activity.getSharedPreferences("faiz", Context.MODE_PRIVATE);
            if (preAdDuration != 0) {

                // Copies "turkey" into "inbound" before the pre-ad screen; showLoadedAd overwrites
                // "inbound" with "ignorance" just before the ad shows.
                prefs.edit().putString("inbound", prefs.getString("turkey", emptyString)).apply();
                Intent intent = new Intent(activityContext, absolute.class);
                intent.putExtra("paving", preAdDuration);
                intent.putExtra("originated", prefs.getString("originated", emptyString));
                // Uses the same requestCode as showAd, so onActivityResult cannot tell the two
                // paths apart and relies on fromLoadCallback.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                // Without a pre-ad screen the callback ad is shown at once.
                showLoadedAd();
            }
        } catch (Exception e) {
            // Unlike the other catches, this one only toasts and writes no log.
            if (prefs.getBoolean("cabaret", false))
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();        }
    }
    /**
     * Releases the ads of the current network and does nothing when no network was set.
     */
    public static void destroyAds(Activity activity) {
        try {
            if(currentNetwork!=null){
                // AdMob ads are released by clearing both fields, so isAdReady then returns false
                // for AdMob.
                if (currentNetwork.equals(admobNetworkName))
                {
                    if (admobInterstitialPending != null) {
                        admobInterstitialPending = null;
                    }
                    if(admobInterstitial != null)
                    {
                        admobInterstitial = null;
                    }
                } else if (currentNetwork.equals(facebookNetworkName))
                {
                    if (facebookInterstitialPending != null) {
                        // Facebook ads are destroyed but the fields keep their references.
                        facebookInterstitialPending.destroy();
                    }
                    if(facebookInterstitial != null)
                    {
                        facebookInterstitial.destroy();
                    }

                }else if (!currentNetwork.equals(unityNetworkName))
                {
                    // Unity needs no release here, so only a name matching no network gets the
                    // "norfolk" toast.
                    if (prefs.getBoolean("cabaret",false))
                        Toast.makeText(activity,prefs.getString("norfolk",emptyString),Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Logged without errorSuffix.
            Log.e("warfare", e.getMessage());
            if (prefs.getBoolean("cabaret", false))
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();        }
    }
    // Shows the loaded ad once the pre-ad screen returns successfully.
    static void onActivityResult(int rc,int resultCode,Intent data)
    {
        // Codes other than requestCode are ignored, so a host can pass every result through here.
        if(rc==requestCode)
        {
            // Any other result, such as a cancelled pre-ad screen, drops the ad, while the shown
            // counts stay raised.
            if(resultCode==Activity.RESULT_OK)
            {
                showLoadedAd();
            }
        }
    }
    /**
     * Relies on the shared prefs, fromLoadCallback and ad fields left by the last showAd or
     * showAdAfterLoad; it shows the callback ad when the flag is true and the pending ad
     * otherwise.
     */
    static void showLoadedAd()
    {
        try
        {
            // Read once, then written to "inbound" just before each show call, so the value is
            // stored only when a show is attempted.
            String temp = prefs.getString("ignorance", emptyString);
                        // For AdMob and Facebook, a null ad field skips both the "inbound" write
                        // and the show, without any message.
                        if(currentNetwork.equals(admobNetworkName)) {
                            if(fromLoadCallback){
                            if (admobInterstitial != null) {
                                prefs.edit().putString("inbound", temp).apply();
                                admobInterstitial.show();
                            }}
                            else{
                                if (admobInterstitialPending != null) {
                                    prefs.edit().putString("inbound", temp).apply();
                                    admobInterstitialPending.show();
                                }
                            }
                        }
                        else if(currentNetwork.equals(facebookNetworkName)){
                            if(fromLoadCallback)
                            {
                                if (facebookInterstitial != null)
                                {
                                    prefs.edit().putString("inbound", temp).apply();
                                    facebookInterstitial.show();
                                }
                            }
                            else{
                                if (facebookInterstitialPending != null)
                                {
                                    prefs.edit().putString("inbound", temp).apply();
                                    facebookInterstitialPending.show();
                                }
                            }
                        } else if(currentNetwork.equals(unityNetworkName)){
                            // For Unity there is no null or readiness check: "inbound" is always
                            // written and show is called with the stored placement.
                            if(fromLoadCallback){
                                prefs.edit().putString("inbound", temp).apply();
                                UnityAds.show(currentActivity, unityPlacement);}

                            else{
                                prefs.edit().putString("inbound", temp).apply();
                                UnityAds.show(currentActivity, unityPlacementOther);}

                        }
                        else {
                            // A name matching no network shows the "norfolk" text when "cabaret"
                            // is true.
                            if (prefs.getBoolean("cabaret", false))
                                Toast.makeText(activityContext, prefs.getString("norfolk", emptyString), Toast.LENGTH_LONG).show();
                        }

        }
        catch(Exception e)
        {
            // Exceptions from any show call are logged under "warfare" and toasted through
            // activityContext when "cabaret" is true.
            Log.e("warfare", e.getMessage());
            if (prefs.getBoolean("cabaret", false))
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();        }
    }
}
