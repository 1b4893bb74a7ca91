/*
 * Stand-in for Play Services Ads, which no registry here serves: there is no ad network, so
 * every request ends by telling its listener that it failed, and no ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
