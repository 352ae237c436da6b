/*
 * Native ad listener for the main activity. When the activity's current native ad loads, it
 * inflates the native ad layout into the activity's container and adds an AdChoices view. It fills
 * the title, body, social context, call-to-action and sponsored label from the ad, then registers
 * the view for interaction. The ad, container and inflated view live on the activity and are read
 * and set through its static accessors. Errors are only logged.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;
import com.bridavel.live.wallpwper.blueroselivewallpaper.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoadListener implements NativeAdListener {
    public final BLUE_MainActivity activity;

    public NativeAdLoadListener(final BLUE_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        Log.e("Native Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Ignores a callback for a stale or cleared ad. Only the instance the activity holds now
        // is rendered, so an older request that finishes late cannot fill the layout.
        if (BLUE_MainActivity.getNativeAd(activity) == null || BLUE_MainActivity.getNativeAd(activity) != ad) {
            return;
        }
        // Detaches any views registered earlier for this ad before new ones are registered at the
        // end.
        BLUE_MainActivity.getNativeAd(activity).unregisterView();

        BLUE_MainActivity.setNativeAdContainer(activity, activity.findViewById(R.id.native_ad_container));
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // Inflated with attachToRoot false, so the view itself is returned and then added
        // explicitly on the next line.
        BLUE_MainActivity.setAdView(activity, (LinearLayout) inflater.inflate(R.layout.blue_native_ad_layout, BLUE_MainActivity.getNativeAdContainer(activity), false));
        BLUE_MainActivity.getNativeAdContainer(activity).addView(BLUE_MainActivity.getAdView(activity));

        LinearLayout choicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity.getApplicationContext(), BLUE_MainActivity.getNativeAd(activity), true);
        // Index 0 puts the AdChoices view before any children already in that container.
        choicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = BLUE_MainActivity.getAdView(activity).findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = BLUE_MainActivity.getAdView(activity).findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = BLUE_MainActivity.getAdView(activity).findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = BLUE_MainActivity.getAdView(activity).findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = BLUE_MainActivity.getAdView(activity).findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = BLUE_MainActivity.getAdView(activity).findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = BLUE_MainActivity.getAdView(activity).findViewById(R.id.native_ad_call_to_action);
        // Setting the Text
        nativeAdTitle.setText(BLUE_MainActivity.getNativeAd(activity).getAdvertiserName());
        nativeAdBody.setText(BLUE_MainActivity.getNativeAd(activity).getAdBodyText());
        nativeAdSocialContext.setText(BLUE_MainActivity.getNativeAd(activity).getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(BLUE_MainActivity.getNativeAd(activity).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(BLUE_MainActivity.getNativeAd(activity).getAdCallToAction());
        sponsoredLabel.setText(BLUE_MainActivity.getNativeAd(activity).getSponsoredTranslation());

        // Only the title and the call-to-action button are made clickable. The media and icon
        // views are passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        BLUE_MainActivity.getNativeAd(activity).registerViewForInteraction(BLUE_MainActivity.getAdView(activity), nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }
}
