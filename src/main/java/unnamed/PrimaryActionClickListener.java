package unnamed;

import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

/**
 * Sends a click to the settings screen's primary action; the view clicked is ignored.
 */
public class PrimaryActionClickListener implements View.OnClickListener {
	public final BLUE_WallpaperSettings settings;


	public PrimaryActionClickListener(BLUE_WallpaperSettings settings1) {
		settings = settings1;
	}

	@Override
	public void onClick(View v) {
		settings.showSizeDialog();
	}
}
