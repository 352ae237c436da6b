package unnamed;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;

/**
 * Runs after the delay from the click and shows the interstitial if it is still loaded, otherwise
 * opens the wallpaper preview at once, as a click without a loaded ad does.
 */
public class AdShowTask implements Runnable {
    public final AdClickListener clickListener;

    public AdShowTask(final AdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // The loading dialog is dismissed either way, and before show so it does not stay behind the ad.
        clickListener.activity.dialog.dismiss();
        // Checked again here because the ad may have changed during the delay.
        if (BLUE_MainActivity.getInterstitialAd(clickListener.activity) !=  null && BLUE_MainActivity.getInterstitialAd(clickListener.activity).isAdLoaded()) {
            BLUE_MainActivity.getInterstitialAd(clickListener.activity).setAdListener(new InterstitialDismissListener(this));
            BLUE_MainActivity.getInterstitialAd(clickListener.activity).show();
        } else {
            clickListener.activity.openWallpaperChooser();
        }
    }
}
