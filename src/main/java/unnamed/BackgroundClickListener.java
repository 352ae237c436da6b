package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.bridavel.live.wallpwper.blueroselivewallpaper.BLUE_WallpaperSettings;

public class BackgroundClickListener implements View.OnClickListener {

    public final WallpaperGridAdapter host;
    public final int position;

    public BackgroundClickListener(WallpaperGridAdapter host, int position) {
        this.host = host;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = BLUE_WallpaperSettings.preferences.edit();
        editor.putInt("background", BLUE_WallpaperSettings.backgroundIds[this.position]);
        editor.putInt("position1", this.position);

        // commit() writes synchronously, so the stored values are in place before the background
        // is refreshed below.
        editor.commit();

        BLUE_WallpaperSettings.dialog.dismiss();
        // Refresh only when the host activity is the settings screen; otherwise only the
        // preference changes.
        if (WallpaperGridAdapter.getActivity(this.host) instanceof BLUE_WallpaperSettings) {
            ((BLUE_WallpaperSettings) WallpaperGridAdapter.getActivity(this.host)).refreshBackground();
        }
    }
}
