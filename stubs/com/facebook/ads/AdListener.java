/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not rebuilt here): only
 * the members this app calls. Ads load at once on the calling (main) thread as a test ad.
 */
package com.facebook.ads;

/** The events every ad reports. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
