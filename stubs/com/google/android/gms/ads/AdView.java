/*
 * Stand-in for Play Services Ads, which no registry here serves: there is no ad network, so
 * every request ends by telling its listener that it failed, and no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final AdSlot slot = new AdSlot();
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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

    public void destroy() {
        slot.setAdListener(null);
    }
}
