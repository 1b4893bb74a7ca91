/*
 * Stand-in for Play Services Ads, which no registry here serves: there is no ad network, so
 * every request ends by telling its listener that it failed, and no ad ever loads.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    /** The code a request ends with when no ad is there to serve. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
