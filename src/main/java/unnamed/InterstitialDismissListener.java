/*
 * Interstitial listener that AdShowTask sets just before showing the ad. Once the user closes the
 * ad, it continues to the wallpaper chooser. It ignores every other callback, errors included.
 */
package unnamed;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;

public class InterstitialDismissListener implements InterstitialAdListener {
    public final AdShowTask owner;

    public InterstitialDismissListener(final AdShowTask owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        // The activity is reached through the task's click listener, the only path to it held
        // here.
        owner.clickListener.activity.openWallpaperChooser();
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }
}
