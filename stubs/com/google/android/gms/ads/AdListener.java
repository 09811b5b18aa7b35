// Stand-in for the AdMob SDK (ad services are not rebuilt): the callbacks of an interstitial.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
