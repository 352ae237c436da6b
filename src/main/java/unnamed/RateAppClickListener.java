package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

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
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
