/*
 * On click, cancels the dialog passed in; unlike a plain dismiss, cancel also runs any cancel
 * listener set on that dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

public class CancelDialogClickListener implements View.OnClickListener {

	public final BLUE_WallpaperSettings settings;
	public final AlertDialog dialog;

	public CancelDialogClickListener(BLUE_WallpaperSettings settings1, AlertDialog dialog1) {
		settings = settings1;
		dialog = dialog1;
	}
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
