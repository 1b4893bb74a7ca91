/*
 * Stand-in for Play Services Ads, which no registry here serves: there is no ad network, so
 * every request ends by telling its listener that it failed, and no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final AdSlot slot = new AdSlot();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        slot.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        slot.setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        slot.loadAd(request);
    }

    /** No interstitial ever loads here. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
