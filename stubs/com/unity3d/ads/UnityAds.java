// Stand-in for the Unity Ads SDK (ad services are not rebuilt): no network; initialize makes ready the placements
// asked about, and a show is logged under the tag "AdStandIn", started and finished as completed.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final Set<String> asked = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static synchronized boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static synchronized void initialize(Activity activity, String gameId, IUnityAdsListener adsListener,
            boolean testMode) {
        listener = adsListener;
        for (final String placementId : asked) {
            ready.add(placementId);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adsListener.onUnityAdsReady(placementId);
                }
            });
        }
    }

    public static synchronized void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (!ready.contains(placementId)) {
            listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, placementId + " is not ready");
            return;
        }
        Log.i("AdStandIn", "unity " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
