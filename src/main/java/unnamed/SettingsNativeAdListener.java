/*
 * Renders a native ad on the settings screen once it loads. The layout is inflated into the
 * screen's native ad container and an AdChoices view is inserted. The text fields and
 * call-to-action are filled from the ad, and the ad is registered for interaction with its media
 * and icon views. Container, inflated view and ad are held by the settings screen and reached
 * through its static accessors. Load errors are logged with message and code.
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
import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;
import com.bridavel.live.wallpwper.blueroselivewallpaper.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsNativeAdListener implements NativeAdListener {
    public final BLUE_WallpaperSettings settings;

    public SettingsNativeAdListener(final BLUE_WallpaperSettings settings) {
        this.settings = settings;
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
        // Returns early unless the loaded ad is the very instance the settings screen holds now,
        // so a late callback from a replaced or cleared request draws nothing.
        if (BLUE_WallpaperSettings.getNativeAd(settings) == null || BLUE_WallpaperSettings.getNativeAd(settings) != ad) {
            return;
        }
        // Clears earlier view registrations for this ad before the layout is rebuilt and
        // registered again.
        BLUE_WallpaperSettings.getNativeAd(settings).unregisterView();

        BLUE_WallpaperSettings.setNativeAdContainer(settings, settings.findViewById(R.id.native_ad_container));
        // Here the settings activity itself is the inflater and AdChoices context, unlike the main
        // screen listener, which uses the application context.
        LayoutInflater inflater = LayoutInflater.from(settings);
        // attachToRoot is false, so the container supplies only layout parameters and the view is
        // attached by the addView call after it.
        BLUE_WallpaperSettings.setAdView(settings, (LinearLayout) inflater.inflate(R.layout.blue_native_ad_layout, BLUE_WallpaperSettings.getNativeAdContainer(settings), false));
        BLUE_WallpaperSettings.getNativeAdContainer(settings).addView(BLUE_WallpaperSettings.getAdView(settings));

        LinearLayout choicesContainer = settings.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(settings, BLUE_WallpaperSettings.getNativeAd(settings), true);
        // Inserting at index 0 places AdChoices ahead of any existing children of the container.
        choicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = BLUE_WallpaperSettings.getAdView(settings).findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = BLUE_WallpaperSettings.getAdView(settings).findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = BLUE_WallpaperSettings.getAdView(settings).findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = BLUE_WallpaperSettings.getAdView(settings).findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = BLUE_WallpaperSettings.getAdView(settings).findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = BLUE_WallpaperSettings.getAdView(settings).findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = BLUE_WallpaperSettings.getAdView(settings).findViewById(R.id.native_ad_call_to_action);
        // Setting the Text
        nativeAdTitle.setText(BLUE_WallpaperSettings.getNativeAd(settings).getAdvertiserName());
        nativeAdBody.setText(BLUE_WallpaperSettings.getNativeAd(settings).getAdBodyText());
        nativeAdSocialContext.setText(BLUE_WallpaperSettings.getNativeAd(settings).getAdSocialContext());
        // Without a call to action the button turns INVISIBLE and keeps its space, and its text is
        // still set.
        nativeAdCallToAction.setVisibility(BLUE_WallpaperSettings.getNativeAd(settings).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(BLUE_WallpaperSettings.getNativeAd(settings).getAdCallToAction());
        sponsoredLabel.setText(BLUE_WallpaperSettings.getNativeAd(settings).getSponsoredTranslation());

        // The title and the button are the views that react to clicks on the ad.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        BLUE_WallpaperSettings.getNativeAd(settings).registerViewForInteraction(BLUE_WallpaperSettings.getAdView(settings), nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }
}
