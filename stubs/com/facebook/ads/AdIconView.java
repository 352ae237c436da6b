/*
 * Stand-in for the Facebook Audience Network SDK (an ad service that is not rebuilt here): only
 * the members this app calls. Ads load at once on the calling (main) thread as a test ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
