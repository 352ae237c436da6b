package unnamed;

import android.content.DialogInterface;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

/**
 * Cancels the shared static settings dialog rather than the one passed in, then has the settings
 * screen release its banner.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final ChooserClickListener host;

    public CancelDialogListener(final ChooserClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BLUE_WallpaperSettings.chooserDialog.cancel();
        host.settings.destroyBannerAd();
    }
}
