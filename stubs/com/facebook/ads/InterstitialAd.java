// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): no network; a load succeeds unless
// the placement id is empty, and a show, once a load, is logged under the tag "AdStandIn" and reported as displayed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(InterstitialAd.this, new AdError("No placement id"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("AdStandIn", "facebook " + placementId);
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
