/*
 * Interstitial listener for the main activity. It logs errors with their message and code. When
 * the interstitial is dismissed, it asks for a new ad so a later click can find one loaded. Every
 * other callback is empty.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;

public class InterstitialAdCallback implements InterstitialAdListener {
    public final BLUE_MainActivity activity;

    public InterstitialAdCallback(final BLUE_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        // Reloading here is what lets the isAdLoaded check on the next click come out true again.
        BLUE_MainActivity.getInterstitialAd(activity).loadAd();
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
