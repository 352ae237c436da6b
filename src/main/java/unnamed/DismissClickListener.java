/*
 * On click, dismisses the dialog it was built with, which closes it without firing that dialog's
 * cancel listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

public class DismissClickListener implements View.OnClickListener {

	public final BLUE_WallpaperSettings settings;
	public final AlertDialog dialog;

	public DismissClickListener(BLUE_WallpaperSettings settings1, AlertDialog dialog1) {
		settings = settings1;
		dialog = dialog1;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
