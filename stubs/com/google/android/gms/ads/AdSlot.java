/*
 * Stand-in for Play Services Ads, which no registry here serves: there is no ad network, so
 * every request ends by telling its listener that it failed, and no ad ever loads.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** What a banner and an interstitial share: their unit, their listener and their requests. */
final class AdSlot {
    private String adUnitId;
    private AdListener adListener;

    void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Ends the request on the main thread, as the ad service calls back there: no ad to serve. */
    void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }
}
