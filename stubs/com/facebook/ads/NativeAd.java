/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not rebuilt here): only
 * the members this app calls. Ads load at once on the calling (main) thread as a test ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A native ad whose texts the app lays out itself. */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
            listener.onMediaDownloaded(this);
        }
    }

    public String getAdvertiserName() {
        return loaded ? "Test Ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Test ad for placement " + placementId : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Test mode" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** The clickable views report a click; the impression is logged once the ad is bound. */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        unregisterView();
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
            registeredViews.add(view);
        }
        if (listener != null) listener.onLoggingImpression(this);
    }

    public void destroy() {
        unregisterView();
        loaded = false;
        listener = null;
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
