/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not rebuilt here): only
 * the members this app calls. Ads load at once on the calling (main) thread as a test ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The "AdChoices" mark shown beside a native ad. */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
