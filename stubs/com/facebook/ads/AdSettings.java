/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not rebuilt here): only
 * the members this app calls. Ads load at once on the calling (main) thread as a test ad.
 */
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdSettings {
    /** Devices registered to receive test ads; every ad of this stand-in is a test ad. */
    public static final Set<String> testDevices = new LinkedHashSet<>();

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
