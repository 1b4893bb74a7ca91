/*
 * Stand-in for Play Services Ads, which no registry here serves: there is no ad network, so
 * every request ends by telling its listener that it failed, and no ad ever loads.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /** Full width, a height that suits the screen. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
