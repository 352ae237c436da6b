package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_MainActivity;

/**
 * Opens this app's store page, as the Rate menu item does.
 */
public class RateAppClickListener implements View.OnClickListener {
    public final BLUE_MainActivity activity;

    public RateAppClickListener(final BLUE_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAppPage();
    }
}
