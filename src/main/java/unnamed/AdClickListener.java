/*
 * Opens the wallpaper chooser at once when no interstitial is loaded. Otherwise it calls
 * showAdDialog and posts AdShowTask to run three seconds later on a new Handler.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;

public class AdClickListener implements View.OnClickListener {
    public final BLUE_MainActivity activity;

    public AdClickListener(final BLUE_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if(!BLUE_MainActivity.getInterstitialAd(activity).isAdLoaded()){
            activity.openWallpaperChooser();
        }
        else {
            activity.showAdDialog();
            new Handler().postDelayed(new AdShowTask(this), 3000);
        }
    }
}
