/*
 * Click handler that closes the given alert dialog. The settings screen it keeps a reference to is
 * not touched by the click.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

public class SettingsDialogDismissListener implements View.OnClickListener {
    public final BLUE_WallpaperSettings settings;
    public final AlertDialog dialog;

    public SettingsDialogDismissListener(final BLUE_WallpaperSettings settings, final AlertDialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
