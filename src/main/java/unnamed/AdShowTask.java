package unnamed;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;

/**
 * Runs after the delay from the click and shows the interstitial if it is still loaded.
 */
public class AdShowTask implements Runnable {
    public final AdClickListener clickListener;

    public AdShowTask(final AdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // Checked again here because the ad may have changed during the delay.
        if (BLUE_MainActivity.getInterstitialAd(clickListener.activity) !=  null && BLUE_MainActivity.getInterstitialAd(clickListener.activity).isAdLoaded()) {
            BLUE_MainActivity.getInterstitialAd(clickListener.activity).setAdListener(new InterstitialDismissListener(this));
            // The loading dialog is dismissed before show so it does not stay behind the ad.
            clickListener.activity.dialog.dismiss();
            BLUE_MainActivity.getInterstitialAd(clickListener.activity).show();
        }
    }
}
